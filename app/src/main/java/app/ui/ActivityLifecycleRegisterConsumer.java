/*
 * A shared consumer, reached through INSTANCE, that reads the wall clock inside a named trace
 * section and ignores the value it is given.
 */
package app.ui;

public final class ActivityLifecycleRegisterConsumer<T> implements Consumer2 {
    public static final ActivityLifecycleRegisterConsumer INSTANCE = new ActivityLifecycleRegisterConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("LifecycleRegisterKt@46ae.registerActivityLifecycle$2");
        System.currentTimeMillis();
        TraceSection.end("LifecycleRegisterKt@46ae.registerActivityLifecycle$2");
    }
}
