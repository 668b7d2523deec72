/*
 * Creates holders for a second item type of the anchor playbook list. Each call inflates layout
 * e23 against the parent and wraps it in a PlaybookDetailTaskViewHolder that shares this factory's
 * data channel and anchor view model.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookAnchorSecondaryFactory extends ItemViewHolderFactory {
    public final DataChannel channel;
    public final PlaybookAnchorViewModel model;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookDetailTaskViewHolder(ViewUtils5.inflate(inflater, R.layout.e23, parent, false), this.channel, this.model);
    }

    public PlaybookAnchorSecondaryFactory(DataChannel channel, PlaybookAnchorViewModel model) {
        this.channel = channel;
        this.model = model;
    }
}
