/*
 * Consumer that ignores whatever value it accepts and calls the stored config callback with null,
 * inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoursePinCardConfigConsumer<T> implements Consumer {
    public final Function1<PinCardConfig, Unit> onConfig;

    public CoursePinCardConfigConsumer(CoursePinCardConfigHandler handler) {
        this.onConfig = handler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PinCardConfigFactory@7960.getCoursePinCardConfig$2");
        // With CoursePinCardConfigHandler as the callback, a null config is skipped, so no render
        // happens.
        this.onConfig.invoke(null);
        TraceLogger.end("PinCardConfigFactory@7960.getCoursePinCardConfig$2");
    }
}
