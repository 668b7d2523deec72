/*
 * Keeps the arguments of one CenterView call so the call can be re-run as a two-argument callback.
 * invoke takes the composer from its first argument, reads the second as an int and discards it,
 * then renders with the stored state, scale and visibility.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda extends LambdaBase implements Function2 {
    public final CenterViewState state;
    public final float scale;
    public final boolean visible;
    public final int flags;
    public final int changed;

    public ComposeRenderLambda(final CenterViewState state, final float scale, final boolean visible, final int flags, final int changed) {
        super(2);
        this.state = state;
        this.scale = scale;
        this.visible = visible;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposerHandle composer = (ComposerHandle) o;
        ((Number) o2).intValue();
        // The stored flags get 0x1 ORed in before updateChangedFlags, while changed passes through
        // as stored.
        RecordComposables.CenterView(this.state, this.scale, this.visible, composer, ChangedFlags.updateChangedFlags(this.flags | 0x1), this.changed);
        return Unit.INSTANCE;
    }
}
