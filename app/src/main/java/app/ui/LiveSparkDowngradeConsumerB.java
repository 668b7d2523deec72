/*
 * Stateless singleton consumer that LiveSparkDowngradeReceiver passes as the second subscribe
 * argument; accept ignores its value and records only an empty trace section.
 */
package app.ui;

public final class LiveSparkDowngradeConsumerB<T> implements Consumer2 {
    public static final LiveSparkDowngradeConsumerB instance = new LiveSparkDowngradeConsumerB();

    public final void accept(Object obj) {
        TraceLogger.begin("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$3");
        TraceLogger.end("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$3");
    }
}
