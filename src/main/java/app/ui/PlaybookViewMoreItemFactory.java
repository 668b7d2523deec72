/*
 * Creates the view-more item holders. Each call inflates layout e26 against the parent and wraps
 * it in a PlaybookViewMoreViewHolder that shares this factory's data channel and count provider,
 * which is a PlaybookCountProvider reading the active stage index.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PlaybookViewMoreItemFactory extends ItemViewHolderFactory {
    public final DataChannel channel;
    public final Function0<Integer> countProvider;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookViewMoreViewHolder(ViewUtils5.inflate(inflater, R.layout.e26, parent, false), this.channel, this.countProvider);
    }

    public PlaybookViewMoreItemFactory(DataChannel channel, PlaybookCountProvider countProvider) {
        this.channel = channel;
        this.countProvider = countProvider;
    }
}
