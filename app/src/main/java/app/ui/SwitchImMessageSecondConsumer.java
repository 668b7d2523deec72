/*
 * Stateless singleton consumer that ignores its argument and only opens and immediately closes a
 * trace span, doing no other work.
 */
package app.ui;

public final class SwitchImMessageSecondConsumer<T> implements Consumer2 {
    public static final SwitchImMessageSecondConsumer INSTANCE = new SwitchImMessageSecondConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveCenterMainView@9a36.switchImMessage$2");
        TraceLogger.end("LiveCenterMainView@9a36.switchImMessage$2");
    }
}
