/*
 * Provides one shared consumer that ignores the value it gets and only records an empty trace span
 * named for the stylized step.
 */
package app.ui;

public final class AvatarDataManagerStylizedConsumer<T>
implements Consumer2 {
    public static final AvatarDataManagerStylizedConsumer INSTANCE = new AvatarDataManagerStylizedConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("AvatarDataManager@42e9.stylized$2");
        TraceLogger.end("AvatarDataManager@42e9.stylized$2");
    }
}
