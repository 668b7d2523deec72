/*
 * Stateless singleton that SparkDowngradeReceiver subscribes as its second consumer; accept
 * ignores its argument and only opens and closes a trace section.
 */
package app.ui;

public final class SparkDowngradeReportConsumerB<T> implements Consumer2 {
   public static final SparkDowngradeReportConsumerB instance = new SparkDowngradeReportConsumerB();

   public final void accept(Object obj) {
      TraceLogger.begin("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$3");
      TraceLogger.end("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$3");
   }
}
