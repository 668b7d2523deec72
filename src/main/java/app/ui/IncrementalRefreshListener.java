/*
 * Refresh listener for ChooseAiContentFragment that only logs: cancellation and completion each
 * write a ToolsLog entry with the fragment's name as source, and start does nothing.
 */
package app.ui;

public final class IncrementalRefreshListener implements RefreshListener3 {
   public final ChooseAiContentFragment owner;

   @Override
   public final void onRefreshCancel() {
      ToolsLog.logWithSource(ChooseMediaLogTag.DEFAULT, "ChooseAiContentFragment", "handleIncrementalRefreshTriggered: refresh completed");
   }

   public IncrementalRefreshListener(ChooseAiContentFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onRefreshComplete() {
      ToolsLog.logWithSource(ChooseMediaLogTag.DEFAULT, "ChooseAiContentFragment", "handleIncrementalRefreshTriggered: refresh completed");
   }

   @Override
   public final void onRefreshStart() {
   }
}
