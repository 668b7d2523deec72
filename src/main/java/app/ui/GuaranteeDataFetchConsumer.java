/*
 * Shared consumer that, whatever value it receives, sets the global guarantee-shown flag inside a
 * trace section; GuaranteedFeedDelegate reads that flag to decide whether to forward results.
 */
package app.ui;

public final class GuaranteeDataFetchConsumer<T> implements ValueConsumer {
   public static final GuaranteeDataFetchConsumer INSTANCE = new GuaranteeDataFetchConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("GuaranteeDataManager@ff64.realFetchData$3");
      BottomTabGuaranteeHolder.isGuaranteeShown = true;
      TraceLogger.end("GuaranteeDataManager@ff64.realFetchData$3");
   }
}
