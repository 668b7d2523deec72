/*
 * Counter that always reports zero pending tasks and ignores clearPending.
 */
package app.ui;

public final class DefaultGroupTaskCounter implements GroupTaskCounter {

   @Override
   public final int getPendingCount() {
      return 0;
   }

    @Override
    public void clearPending() {

    }
}
