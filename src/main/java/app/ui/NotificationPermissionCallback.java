/*
 * Permission callback for notification access on the preview page that only logs: a cancellation,
 * an empty result set, or the state of the first result.
 */
package app.ui;

public final class NotificationPermissionCallback implements PermissionCallback2 {
   @Override
   public final void onCanceled() {
      Logger20.log("notification permissions apply onCanceled on preview page");
   }

   @Override
   public final void onPermissionResult(PermissionResult2... results) {
      if (results.length == 0) {
         Logger20.log("notification permissions apply results isEmpty on preview page");
      } else {
         // Only the first result is logged; any further results are ignored.
         PermissionState state = ((PermissionResult2)ArrayUtils.first(results)).state;
         StringBuilder builder = StringBuilderPool.newBuilder().append("notification permissions apply resultType(");
         builder.append(state);
         builder = builder.append(") on preview page");
         // release turns the pooled builder into the final string before it is logged.
         Logger20.log(StringBuilderPool.release(builder));
      }
   }
}
