/*
 * Two-argument function that turns a play-tool click, given as item and position, into a
 * ClickPlayToolItem action sent through the panel's action dispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayToolEventListener extends LambdaBase implements Function2 {
    public final PlayToolPanelView eventHost;

    public PlayToolEventListener(PlayToolPanelView playToolPanelView) {
        super(2);
        this.eventHost = playToolPanelView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayToolItem item = (PlayToolItem) obj;
        // The position arrives boxed as a Number and is unboxed to int.
        int toolPosition = ((Number) obj2).intValue();
        this.eventHost.actionDispatcher.dispatch(new ClickPlayToolItem(item, toolPosition));
        return Unit.INSTANCE;
    }
}
