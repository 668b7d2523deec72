/*
 * Shared, stateless task whose run only writes one debug log line noting that a badge sync
 * subscription completed.
 */
package app.ui;

public final class BadgeSyncLogRunnable implements Task5 {
   public static final BadgeSyncLogRunnable INSTANCE = new BadgeSyncLogRunnable();

   @Override
   public final void run() {
      Logger16.d("ShopByteSync BadgeTask===== subscribe onComplete");
   }
}
