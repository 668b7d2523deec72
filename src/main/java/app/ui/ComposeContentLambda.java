/*
 * Two-argument callback that renders a section again with the state, index and change flags
 * captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda extends LambdaBase implements Function2 {
    public final Modifier2 state;
    public final int changed;
    public final int index;

    public ComposeContentLambda(int i, int i2, Modifier2 aVEffectItemUIState) {
        super(2);
        this.state = aVEffectItemUIState;
        this.changed = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the arguments and returns Unit, since Function2 must return an Object.
        invoke((ComposerHandle) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ComposerHandle composer, int i) {
        // The int passed at call time is ignored; the stored flags get their lowest bit set by
        // changed | 1 before ChangedFlags.withChanged.
        SectionContent.render(ChangedFlags.withChanged(this.changed | 1), this.index, composer, this.state);
    }
}
