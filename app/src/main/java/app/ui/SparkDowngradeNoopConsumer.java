/*
 * Stateless singleton that SparkDowngradeReceiver subscribes as its first consumer; accept ignores
 * the value and only records an empty trace section.
 */
package app.ui;

public final class SparkDowngradeNoopConsumer<T> implements Consumer2 {
   public static final SparkDowngradeNoopConsumer instance = new SparkDowngradeNoopConsumer();

   public final void accept(Object obj) {
      TraceLogger.begin("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$2");
      TraceLogger.end("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$2");
   }
}
