/*
 * Consumer that ignores its argument and only opens and then closes one fixed trace section.
 */
package app.ui;

public final class ShortenUrlTraceConsumer<T> implements Consumer2 {
    /**
     * Single shared instance, which works because the class holds no state.
     */
    public static final ShortenUrlTraceConsumer INSTANCE = new ShortenUrlTraceConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("InviteFriendsSharePackageV2@4fd5.getShortenUrl$2");
        TraceLogger.end("InviteFriendsSharePackageV2@4fd5.getShortenUrl$2");
    }
}
