/*
 * Stateless shared consumer that ignores its argument and only opens and closes a named trace
 * section around the callback.
 */
package app.ui;

public final class FollowGuideLoadConsumer<T> implements Consumer2 {
    public static final FollowGuideLoadConsumer INSTANCE = new FollowGuideLoadConsumer();

    @Override
    public final void accept(Object centralTransform) {
        TraceLogger.begin("FollowGuideAbsWidget@5608.onLoad$2");
        TraceLogger.end("FollowGuideAbsWidget@5608.onLoad$2");
    }
}
