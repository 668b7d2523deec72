/*
 * Provides one shared consumer that ignores its argument and only opens and closes an empty trace
 * span named for record update.
 */
package app.ui;

public final class AnchorTextHeaderUpdateConsumer<T>
implements Consumer2 {
    public static final AnchorTextHeaderUpdateConsumer INSTANCE = new AnchorTextHeaderUpdateConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("AnchorTextHeaderModel@d4f6.updateRecord$1");
        TraceLogger.end("AnchorTextHeaderModel@d4f6.updateRecord$1");
    }
}
