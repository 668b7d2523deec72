/*
 * Shared ItemSelectionListener whose onItemSelected ignores its arguments, for callers that need a
 * listener that does nothing.
 */
package app.ui;

public final class NoOpPageListener implements ItemSelectionListener {
   public static final NoOpPageListener INSTANCE = new NoOpPageListener();

   public NoOpPageListener() {
   }

   @Override
   public final void onItemSelected(TabItem10 var1, int var2) {
   }
}
