/*
 * Contract for loading co-host history pages and reporting load results and errors, with a flag
 * that tells refreshes apart from later pages.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostHistoryResponse;

import java.util.List;

public interface CohostHistoryListener {
    List<BaseListItem> getItems();

    boolean hasMoreData();

    void onDataLoadError(Throwable th, boolean isRefresh);

    void onDataLoaded(CohostHistoryResponse.ResponseData data, boolean isRefresh);

    void release();
}
