/*
 * Provides one shared consumer that ignores its argument and only opens and closes an empty trace
 * span named for record creation.
 */
package app.ui;

public final class AnchorTextHeaderCreateConsumer<T>
implements Consumer2 {
    public static final AnchorTextHeaderCreateConsumer INSTANCE = new AnchorTextHeaderCreateConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("AnchorTextHeaderModel@d4f6.createRecord$1");
        TraceLogger.end("AnchorTextHeaderModel@d4f6.createRecord$1");
    }
}
