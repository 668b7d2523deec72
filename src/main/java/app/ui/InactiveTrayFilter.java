package app.ui;

/**
 * Filter that matches disabled tray targets. The constructor argument is ignored.
 */
public final class InactiveTrayFilter<T> implements MessageFilter4 {
   public InactiveTrayFilter(long value) {
   }

   @Override
   public final boolean matches(CommentTrayTarget trayTarget) {
      return trayTarget.isDisabled();
   }
}
