/*
 * Declares an edit-state component. Commands bind an event item, retry, clear the selection,
 * refresh and reset. Per-tab setters and LiveData getters are keyed by an integer tab id. Streams
 * cover the count, a two-flag selection pair, loading, error, empty and toast events.
 * runWithConfirm takes a required count and a cached-selection flag before running its block.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditStateContract extends ComponentMarker {
    void bindItem(AILivePhotoEvent item);
    void retry();
    void clearSelection();
    void refresh();
    void runWithConfirm(int requiredCount, boolean useCachedSelection, Function0<Unit> block);

    LiveData<Integer> getCount();
    LiveData<Pair<Boolean, Boolean>> getSelectionState();
    LiveData<Boolean> getLoadingState();
    LiveData<Boolean> getErrorState();
    LiveData<Unit> getEmptyEvent();
    LiveData<Boolean> getTabEnabled(int tabId);
    LiveEvent<Unit> getToastEvent();
    void setRefreshing(boolean refreshing);

    void setSearchEnabled(boolean enabled);
    void setTabVisible(int tabId, boolean visible);
    void setTabState(int tabId, boolean visible);
    void setTabIndex(int index);

    void setDualFlags(boolean flag1, boolean flag2);
    void reset();

    LiveData<Boolean> getTabVisible(int tabId);

    LiveData<Boolean> getTabLoading(int tabId);
}
