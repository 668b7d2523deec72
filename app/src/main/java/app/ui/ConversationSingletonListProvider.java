/*
 * Kotlin zero-argument function whose invoke returns a new immutable one-element list holding
 * ConversationIdKey.INSTANCE; super(0) declares that arity.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConversationSingletonListProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Collections.singletonList(ConversationIdKey.INSTANCE);
    }

    public ConversationSingletonListProvider() {
        super(0);
    }
}
