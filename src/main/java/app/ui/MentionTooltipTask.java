/*
 * Runnable that shows a tooltip over one row of the mention list, inside named trace markers. It
 * finds the view holder at the stored adapter position and passes its item view and the text to
 * the tooltip operator from the fragment's config.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class MentionTooltipTask implements Runnable {
   public final MentionListFragment mentionListScene;
   public final int position;
   public final String text;

   public MentionTooltipTask(MentionListFragment mentionListScene, int position, String text) {
      this.mentionListScene = mentionListScene;
      this.position = position;
      this.text = text;
   }

   @Override
   public final void run() {
      TraceLogger.begin("MentionListScene@9cb4.initObservers$2$1$3$1");

      try {
         RecyclerView recyclerView = this.mentionListScene.getRecyclerView();
         // Nothing is shown if the list view is missing, no holder is laid out at that position,
         // or no operator is configured.
         if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(this.position);
            if (holder != null) {
               TooltipOperator operator = this.mentionListScene.config.getToolTipOperator$tools_ai_uikit_release();
               if (operator != null) {
                  String value = this.text;
                  // A null text is shown as an empty string.
                  String tooltipText = value == null ? "" : value;
                  operator.showTooltip(1100, holder.itemView, tooltipText);
               }
            }
         }
      } catch (Throwable e) {
         // Ignorable throwables are swallowed; others are rethrown and skip the end marker.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("MentionListScene@9cb4.initObservers$2$1$3$1");
   }
}
