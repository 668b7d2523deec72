/*
 * Row delegate for favorite playbooks. Each view holder it creates inflates layout h8o and
 * receives the favorite-action callback and data channel given at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookContentDelegate extends EoyBaseAdapter {
   public final PlaybookActionCallback callback;
   public final DataChannel channel;

   /**
    * The favorite action is stored as a PlaybookActionCallback, so holders only see that
    * interface.
    */
   public PlaybookContentDelegate(PlaybookFavoriteAction callback, DataChannel channel) {
      super();
      this.callback = callback;
      this.channel = channel;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
      return new PlaybookFavoritesViewHolder(ViewUtils5.inflate(inflater, R.layout.h8o, group, false), this.callback, this.channel);
   }
}
