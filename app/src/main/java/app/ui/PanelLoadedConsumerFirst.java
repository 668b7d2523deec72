/*
 * A Consumer2 that ignores the received value and runs the stored zero-argument action. The call
 * is wrapped in TraceLogger begin and end markers under a fixed label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelLoadedConsumerFirst<T>
implements Consumer2 {
    public final Function0<Unit> $action;

    public PanelLoadedConsumerFirst(Function0<Unit> function0) {
        this.$action = function0;
    }

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("BoardFontStyleManager@c21c.ensurePanelLoadedThen$1");
        this.$action.invoke();
        TraceLogger.end("BoardFontStyleManager@c21c.ensurePanelLoadedThen$1");
    }
}
