/*
 * Filter that matches disabled tray targets. The constructor argument is ignored.
 */
package app.ui;

public final class DisabledTrayFilter<T> implements MessageFilter4 {
   public DisabledTrayFilter(long value) {
   }

   @Override
   public final boolean matches(CommentTrayTarget trayTarget) {
      return trayTarget.isDisabled();
   }
}
