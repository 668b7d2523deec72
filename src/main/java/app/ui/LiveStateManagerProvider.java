/*
 * Returns a new LiveStateManager2 instance from each provide call.
 */
package app.ui;

public final class LiveStateManagerProvider extends LazyProvider {
   @Override
   public final Object provide() {
      return new LiveStateManager2();
   }
}
