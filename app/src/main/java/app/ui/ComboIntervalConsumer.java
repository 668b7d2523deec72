/*
 * Shared singleton consumer whose accept discards the value it gets and records nothing but an
 * empty begin and end trace section.
 */
package app.ui;

public final class ComboIntervalConsumer<T> implements Consumer2 {
    public static final ComboIntervalConsumer INSTANCE = new ComboIntervalConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("ComboEffectAnimationView@67c7.updateInterval$2");
        TraceLogger.end("ComboEffectAnimationView@67c7.updateInterval$2");
    }
}
