package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ConversationSingletonListProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Fresh one-element immutable list per call; add or remove throws
        // UnsupportedOperationException.
        return Collections.singletonList(ConversationIdKey.INSTANCE);
    }

    public ConversationSingletonListProvider() {
        super(0);
    }
}
