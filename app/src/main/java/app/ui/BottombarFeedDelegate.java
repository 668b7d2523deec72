/*
 * Declares the feed operations a bottombar screen drives: binding rows, loading and paging data,
 * refreshing, exposing the adapter and releasing resources.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public interface BottombarFeedDelegate {
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    boolean canLoadMore();

    RecyclerView.Adapter<?> getAdapter();

    boolean isLoading();

    void loadMore();

    void refresh();

    void startLoad(Context context, Map<String, String> map, String str, String str2, long j, boolean z, FeedCountListener feedCountListener);

    void onDestroy();
}
