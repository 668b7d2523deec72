/*
 * Logs a failed background bitmap load through one shared, stateless instance, with the call
 * wrapped between matching TraceLogger begin and end calls.
 */
package app.ui;

public final class BgBitmapErrorConsumer<T> implements RxConsumer {

   public static final BgBitmapErrorConsumer INSTANCE = new BgBitmapErrorConsumer<>();

   @Override
   public final void accept(Object throwable) {
      TraceLogger.begin("MultiTopLiveRandomMatchFragment@6014.loadGeckoLottieAnimator$2");
      // The cast requires every value passed in to be a Throwable; any other object throws
      // ClassCastException before the log is written.
      MultiLiveEnterHelper.logError("MultiTopLiveRandomMatchFragment", "load bg bitmap fail", (Throwable) throwable);
      TraceLogger.end("MultiTopLiveRandomMatchFragment@6014.loadGeckoLottieAnimator$2");
   }
}
