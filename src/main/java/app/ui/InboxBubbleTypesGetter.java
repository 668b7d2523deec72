package app.ui;

import kotlin.jvm.functions.Function0;

// Supplies the lazily computed inbox bubble type priority list.
public final class InboxBubbleTypesGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Every call reads the same lazy value built by BubbleTypesInitializer.
        return InboxBubbleConfig.bubbleTypesLazy.getValue();
    }

    public InboxBubbleTypesGetter() {
        super(0);
    }
}
