/*
 * Provides one shared consumer that ignores the value it gets and only records an empty trace span
 * named for the create step.
 */
package app.ui;

public final class AvatarDataManagerCreateConsumer<T>
implements Consumer2 {
    public static final AvatarDataManagerCreateConsumer INSTANCE = new AvatarDataManagerCreateConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("AvatarDataManager@42e9.create$1");
        TraceLogger.end("AvatarDataManager@42e9.create$1");
    }
}
