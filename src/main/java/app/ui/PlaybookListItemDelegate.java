/*
 * Row delegate for playbook list items in the polymerization dialog. Each view holder it creates
 * inflates layout h8s and gets the anchor view model, data channel, dialog as lifecycle owner, the
 * polymerization view as tag callback and the event sink.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookListItemDelegate extends EoyBaseAdapter {
   public final PlaybookTagCallback2 polymerizationView;
   public final DataChannel channel;
   public final LifecycleOwner lifecycleOwner;
   public final MultiGuestMode eventSink;
   public final PlaybookAnchorViewModel model;

   public PlaybookListItemDelegate(PlaybookAnchorViewModel model, PlaybookPolymerizationDialog dialog, DataChannel channel, PlaybookPolymerizationDialog2 polymerizationView, MultiGuestMode eventSink) {
      super();
      this.model = model;
      // The dialog is stored only as a LifecycleOwner to pass on to each holder.
      this.lifecycleOwner = dialog;
      this.channel = channel;
      this.polymerizationView = polymerizationView;
      this.eventSink = eventSink;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
      // A fixed true flag is passed to every holder, so all rows from this delegate share that
      // setting.
      return new PlaybookPolymerizationHolder(ViewUtils5.inflate(inflater, R.layout.h8s, group, false), this.model, this.channel, this.lifecycleOwner, this.polymerizationView, true, this.eventSink);
   }
}
