/*
 * A shared single instance whose accept ignores its argument and only reads the common parameter
 * map inside an opened and closed trace section.
 */
package app.ui;

import java.util.Map;

public final class LayoutChangedConsumer<T> implements EventConsumer {
    public static final LayoutChangedConsumer INSTANCE = new LayoutChangedConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiGuestV3AnchorPresenter@b85a.onLayoutChanged$1$onQueried$1$2");
        Map<String, Object> params = CommonParams.params;
        TraceLogger.end("MultiGuestV3AnchorPresenter@b85a.onLayoutChanged$1$onQueried$1$2");
    }
}
