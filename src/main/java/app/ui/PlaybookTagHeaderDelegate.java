/*
 * Row delegate for the header at the top of the polymerization list. Each holder it creates
 * inflates layout h_f and gets the anchor view model, data channel, the dialog as lifecycle owner
 * and the dialog again as action listener. The attach and detach callbacks are overridden with
 * empty bodies and do not call super, so the base adapter's handling does not run for this header.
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

public final class PlaybookTagHeaderDelegate extends EoyBaseAdapter {
   public final PolymerizationActions listener;
   public final DataChannel channel;
   public final LifecycleOwner lifecycleOwner;
   public final PlaybookAnchorViewModel model;

   /**
    * dialog and listener are both PlaybookPolymerizationDialog; the fields keep them as
    * LifecycleOwner and PolymerizationActions.
    */
   public PlaybookTagHeaderDelegate(PlaybookAnchorViewModel model, PlaybookPolymerizationDialog dialog, DataChannel channel, PlaybookPolymerizationDialog listener) {
      super();
      this.model = model;
      this.lifecycleOwner = dialog;
      this.channel = channel;
      this.listener = listener;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
      return new PlaybookHeaderTopViewHolder(ViewUtils5.inflate(inflater, R.layout.h_f, group, false), this.model, this.channel, this.lifecycleOwner, this.listener);
   }

   // Nothing to do when the header is attached.
   @Override
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
   }

   // Nothing to do when the header is detached.
   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
   }
}
