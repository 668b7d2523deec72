/*
 * Zero-argument function object standing for the TakoChatRootFragment constructor; every invoke
 * builds and returns a new fragment, never an earlier one.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment;

import kotlin.jvm.functions.Function0;

public final class ChatRootFragmentFactory extends FunctionReferenceBase implements Function0 {
    public static final ChatRootFragmentFactory INSTANCE = new ChatRootFragmentFactory();

    public ChatRootFragmentFactory() {
        super(0, TakoChatRootFragment.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new TakoChatRootFragment();
    }
}
