/*
 * Shared callback whose onEvent ignores every TabItem it receives.
 */
package app.ui;

public final class NoOpEventListener implements EffectCallback {
   public static final NoOpEventListener INSTANCE = new NoOpEventListener();

   @Override
   public final void onEvent(TabItem item) {
   }
}
