/*
 * Supplies the match detail row of the co-host history list. getName returns a fixed identifier,
 * and bind inflates layout gr3 and wraps the view in a CoHostHistoryDetailMatchViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CohostMatchViewBinder extends BaseUserViewBinder {
   @Override
   public final String getName() {
      return "CoHostHistoryDetailMatchViewBinder";
   }

   @Override
   public final HistoryViewHolder bind(final LayoutInflater inflater, final ViewGroup container) {
      return new CoHostHistoryDetailMatchViewHolder(
         ViewInflater.inflate(inflater, R.layout.gr3, container, false));
   }
}
