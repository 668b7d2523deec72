/*
 * A recomposition block for the play tool panel. When invoked, it renders the view's content again
 * with the stored flags, with bit 1 set, passed through ChangedFlags.update. The changed argument
 * it receives is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._0niy;

public final class PlayToolPanelContent extends LambdaBase implements Function2 {
    public final PlayToolPanelView view;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        _0niy composerValue = (_0niy) composer;
        ((Number) changed).intValue();
        
        this.view.LIZ(composerValue, ChangedFlags.update(this.flags | 1));
        return Unit.INSTANCE;
    }

    public PlayToolPanelContent(PlayToolPanelView view, int flags) {
        super(2);
        this.view = view;
        this.flags = flags;
    }
}
