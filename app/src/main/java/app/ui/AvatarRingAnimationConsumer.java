/*
 * Shared consumer that ignores its argument and only opens and immediately closes a trace section,
 * so each call is just a trace marker.
 */
package app.ui;

public final class AvatarRingAnimationConsumer<T> implements Consumer2 {
    public static final AvatarRingAnimationConsumer INSTANCE = new AvatarRingAnimationConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarRingView@35dc.controlAnimation$2");
        TraceLogger.end("AvatarRingView@35dc.controlAnimation$2");
    }
}
