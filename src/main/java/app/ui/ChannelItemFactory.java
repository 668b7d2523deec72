/*
 * Creates reserved-user list rows: each new row is inflated from layout hcf and wrapped in a
 * ReservedUserViewHolder that receives the data channel, handler, count and event handler stored
 * here, so every holder made by one factory shares those same instances.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChannelItemFactory extends EoyBaseAdapter {
    public final DataChannel channel;

    public final ReservedUserHandler handler;

    public final int count;

    public final EmoteAdapter3 eventHandler;

    /**
     * The handler arrives as a ReservedUserChannelHandler but is kept under the
     * ReservedUserHandler field type.
     */
    public ChannelItemFactory(final DataChannel channel, final ReservedUserChannelHandler handler, final int count, final EmoteAdapter3 eventHandler) {
        this.channel = channel;
        this.handler = handler;
        this.count = count;
        this.eventHandler = eventHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = ViewUtils5.inflate(inflater, R.layout.hcf, parent, false);
        final DataChannel channel = this.channel;
        final ReservedUserHandler handler = this.handler;
        final EmoteAdapter3 eventHandler = this.eventHandler;
        return new ReservedUserViewHolder(itemView, channel, handler, this.count, eventHandler);
    }
}
