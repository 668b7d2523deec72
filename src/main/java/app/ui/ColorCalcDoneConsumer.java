/*
 * Shared stateless callback whose accept ignores the value it gets and releases
 * Forward2StoryEnvironment.forwardLock between trace begin and end markers.
 */
package app.ui;

public final class ColorCalcDoneConsumer<T> implements ValueConsumer {
    public static final ColorCalcDoneConsumer instance = new ColorCalcDoneConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("Forward2StoryEnvironment@d506.calculateSingleImageBackgroundColor$1$2");
        Forward2StoryEnvironment.forwardLock.release();
        TraceLogger.end("Forward2StoryEnvironment@d506.calculateSingleImageBackgroundColor$1$2");
    }
}
