/*
 * Stateless error consumer that logs each received Throwable under the live_new_gift_bottom_widget
 * tag, between a matching begin and end marker.
 */
package app.ui;

public final class LiveWalletErrorHandler<T> implements Consumer2 {
   public static final LiveWalletErrorHandler INSTANCE = new LiveWalletErrorHandler<>();

   @Override
   public final void accept(Object error) {
      IronMan.begin("LiveNewGiftBottomWidget@e9ff.initWalletInfo$2");
      Logger.error("live_new_gift_bottom_widget", (Throwable) error);
      IronMan.end("LiveNewGiftBottomWidget@e9ff.initWalletInfo$2");
   }
}
