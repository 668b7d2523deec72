/*
 * Stateless singleton consumer that ignores its argument and logs a fixed finish-task message
 * between a trace begin and end.
 */
package app.ui;

public final class FinishTaskConsumer<T> implements Consumer2 {
    public static final FinishTaskConsumer INSTANCE = new FinishTaskConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveCenterMainView@9a36.hide$1");
        Logger20.info("LiveCenterMainView", "finish task");
        TraceLogger.end("LiveCenterMainView@9a36.hide$1");
    }
}
