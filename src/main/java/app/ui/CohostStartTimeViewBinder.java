/*
 * Supplies the start-time row of the co-host history list. getName returns a fixed identifier, and
 * bind inflates layout gr4 and wraps the view in a CoHostHistoryStartTimeViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CohostStartTimeViewBinder extends BaseUserViewBinder {
   @Override
   public final String getName() {
      return "CoHostHistoryStartTimeViewBinder";
   }

   @Override
   public final HistoryViewHolder bind(final LayoutInflater inflater, final ViewGroup container) {
      return new CoHostHistoryStartTimeViewHolder(
         ViewInflater.inflate(inflater, R.layout.gr4, container, false));
   }
}
