/*
 * Supplies the take-the-stage detail row of the co-host history list. getName returns a fixed
 * identifier, and bind inflates layout gr3 and wraps the view in a
 * CoHostHistoryDetailTakeTheStageViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CohostTakeTheStageViewBinder extends BaseUserViewBinder {
   @Override
   public final String getName() {
      return "CoHostHistoryDetailTakeTheStageViewBinder";
   }

   @Override
   public final HistoryViewHolder bind(final LayoutInflater inflater, final ViewGroup container) {
      return new CoHostHistoryDetailTakeTheStageViewHolder(
         ViewInflater.inflate(inflater, R.layout.gr3, container, false));
   }
}
