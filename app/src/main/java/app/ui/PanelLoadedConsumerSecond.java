/*
 * A Consumer2 that discards its argument and invokes the stored action between TraceLogger
 * markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelLoadedConsumerSecond<T>
implements Consumer2 {
    public final Function0<Unit> $action;

    public PanelLoadedConsumerSecond(Function0<Unit> function0) {
        this.$action = function0;
    }

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("BoardFontStyleManager@c21c.ensurePanelLoadedThen$2");
        this.$action.invoke();
        TraceLogger.end("BoardFontStyleManager@c21c.ensurePanelLoadedThen$2");
    }
}
