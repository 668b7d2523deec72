/*
 * Stateless singleton consumer: accept ignores its argument and only opens and closes one trace
 * section, which leaves a timing marker with no other effect.
 */
package app.ui;

public final class LiveSparkDowngradeConsumer<T> implements Consumer2 {
    public static final LiveSparkDowngradeConsumer instance = new LiveSparkDowngradeConsumer();

    public final void accept(Object obj) {
        TraceLogger.begin("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$2");
        TraceLogger.end("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$2");
    }
}
