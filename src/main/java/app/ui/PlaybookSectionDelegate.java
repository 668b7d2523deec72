/*
 * Row delegate for the entrance section. Each view holder it creates inflates layout h8u and
 * receives the polymerization dialog twice: once as its action handler and once as its lifecycle
 * owner.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookSectionDelegate extends EoyBaseAdapter {
   public final PolymerizationActions actions;
   public final LifecycleOwner lifecycleOwner;

   /**
    * Both parameters are typed as the dialog. The fields keep only their PolymerizationActions and
    * LifecycleOwner views, and the same instance may be passed for both.
    */
   public PlaybookSectionDelegate(PlaybookPolymerizationDialog actions, PlaybookPolymerizationDialog lifecycleOwner) {
      super();
      this.actions = actions;
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
      return new PlaybookEntranceViewHolder(ViewUtils5.inflate(inflater, R.layout.h8u, group, false), this.actions, this.lifecycleOwner);
   }
}
