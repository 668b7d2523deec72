/*
 * Adapter piece that creates the polymerization header holder and refreshes its sections when it
 * is attached. onCreateViewHolder inflates the header layout and passes in the stored view model,
 * data channel, lifecycle owner and callbacks; onViewAttachedToWindow then reloads live show,
 * guest showdown, countdown and notice board state each time the view appears, and detaching does
 * nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PolymerizationHeaderDelegate extends EoyBaseAdapter {
    public final PlaybookAnchorViewModel anchorViewModel;
    public final LifecycleOwner lifecycleOwner;
    public final DataChannel dataChannel;
    public final PolymerizationActions callbacks;

    /**
     * Both owner and actions are typed as the dialog, which supplies the lifecycle owner and the
     * callbacks.
     */
    public PolymerizationHeaderDelegate(PlaybookAnchorViewModel anchorViewModel, PlaybookPolymerizationDialog owner,
                                        DataChannel channel,
                                        PlaybookPolymerizationDialog actions) {
        this.anchorViewModel = anchorViewModel;
        this.lifecycleOwner = owner;
        this.dataChannel = channel;
        this.callbacks = actions;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        PlaybookPolymerizationHeaderTopViewHolder headerHolder;
        // The cast assumes only header holders reach this adapter; any other holder type throws
        // ClassCastException.
        headerHolder = (PlaybookPolymerizationHeaderTopViewHolder)holder;

        // 刷新各个UI组件
        headerHolder.refreshLiveShow();
        headerHolder.refreshGuestShowdown();
        headerHolder.refreshCountdownForAll();
        headerHolder.refreshNoticeBoard();
    }

    /**
     * No cleanup on detach; the sections are refreshed again at the next attach.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each created holder receives the same shared view model, channel, owner and callbacks.
        View view = ViewUtils5.inflate(inflater, R.layout.h8t, parent, false);
        return new PlaybookPolymerizationHeaderTopViewHolder(view,
                this.anchorViewModel,
                this.dataChannel,
                this.lifecycleOwner,
                this.callbacks
        );
    }
}
