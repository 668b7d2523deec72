/*
 * Zero-argument function that returns the same IMChatService singleton on every call instead of
 * creating a service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.impl.IMChatService;

import kotlin.jvm.functions.Function0;

/** Supplies the shared IMChatService instance. */
public final class ChatServiceProvider2 extends LambdaBase implements Function0 {
    public ChatServiceProvider2() {
        // An arity of 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        return IMChatService.INSTANCE;
    }
}
