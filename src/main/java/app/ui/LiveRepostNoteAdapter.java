/*
 * Declares an abstract adapter contract for a repost panel list: replace the whole item list,
 * update one PanelItem, and bind an add-note channel at a position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.share.improve.channel.LiveRepostAddNoteChannel;

import java.util.List;

public abstract class LiveRepostNoteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public abstract void bindNoteChannel(LiveRepostAddNoteChannel liveRepostAddNoteChannel, int i);

    public abstract void updateItem(PanelItem panelItem);

    public abstract void setData(List<? extends PanelItem> list);
}
