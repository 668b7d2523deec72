/*
 * Row delegate for detail tasks. Each holder it creates inflates layout h9j and sends task actions
 * to the given detail view, which is held only as a TaskActionListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookStatusDelegate extends EoyBaseAdapter {
   public final TaskActionListener listener;

   public PlaybookStatusDelegate(PlaybookDetailView detailView) {
      super();
      this.listener = detailView;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
      return new PlaybookDetailTaskViewHolder2(ViewUtils5.inflate(inflater, R.layout.h9j, group, false), this.listener);
   }
}
