/*
 * A single shared consumer whose accept ignores its argument and only opens and closes one trace
 * section under a fixed label.
 */
package app.ui;

public final class ScoreUpdateConsumer2<T> implements Consumer2 {

    public static final ScoreUpdateConsumer2 INSTANCE = new ScoreUpdateConsumer2();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.scoreUpdateRunnable$1$3");
        TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.scoreUpdateRunnable$1$3");
    }
}
