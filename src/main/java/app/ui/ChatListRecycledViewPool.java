/*
 * Recycled view pool that sets the capacity for a view type the first time it receives a
 * BaseViewHolder10 of that type, using the chat list API's max recycled count for the holder's
 * class.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;

import java.util.LinkedHashSet;
import java.util.Set;

import X._0zLX;

public final class ChatListRecycledViewPool extends RecyclerView.RecycledViewPool {

    /**
     * View types whose limit has already been set, so each is configured at most once per pool.
     */
    public final Set<Integer> reportedViewTypes = new LinkedHashSet<>();

    @Override
    public void putRecycledView(RecyclerView.ViewHolder holder) {
        if ((holder instanceof BaseViewHolder10) && !this.reportedViewTypes.contains(holder.getItemViewType())) {
            this.reportedViewTypes.add(holder.getItemViewType());
            int itemViewType = holder.getItemViewType();
            IMChatListApi.Companion.getClass();
            setMaxRecycledViews(itemViewType, ChatListApiHolder.getApi().getMaxRecycledCount(_0zLX.LIZ(holder.getClass())));
        }
        // Every holder, whether or not it triggered configuration, is still handed to the base
        // pool.
        super.putRecycledView(holder);
    }
}
