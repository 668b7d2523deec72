/*
 * Supplies the date row of the co-host history list. getName returns a fixed identifier, and bind
 * inflates layout gr1 against the container and wraps the view in a CoHostHistoryDateViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class CohostDateViewBinder extends BaseUserViewBinder {
   @Override
   public final String getName() {
      return "CoHostHistoryDateViewBinder";
   }

   @Override
   public final HistoryViewHolder bind(final LayoutInflater inflater, final ViewGroup container) {
      return new CoHostHistoryDateViewHolder(
         ViewInflater.inflate(inflater, R.layout.gr1, container, false));
   }
}
