/*
 * Provides one shared consumer that ignores its argument and only opens and closes an empty trace
 * span named for record deletion.
 */
package app.ui;

public final class AnchorTextHeaderDeleteConsumer<T>
implements Consumer2 {
    public static final AnchorTextHeaderDeleteConsumer INSTANCE = new AnchorTextHeaderDeleteConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("AnchorTextHeaderModel@d4f6.deleteRecord$1");
        TraceLogger.end("AnchorTextHeaderModel@d4f6.deleteRecord$1");
    }
}
