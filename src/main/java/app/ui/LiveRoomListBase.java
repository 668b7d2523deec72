/*
 * Base for a paged room list: subclasses supply the rooms, counts, page loading, fetching and
 * removal, while this class keeps two listener sets and fans events out to them. notifyDataChanged
 * calls every data-change listener, and dispatchSwipeResult calls onSuccess or onFailure on every
 * swipe listener. Most optional hooks default to no-ops, false, zero, empty strings or null. Two
 * static helpers build a cached per-config pager item id and send a load-more analytics event
 * built from a map.
 */
package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class LiveRoomListBase implements LiveRoomDataSource {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    /**
     * Sets hold each listener once, so adding one twice still gives a single call, and the call
     * order is unspecified.
     */
    public final Set<GuideLifecycle> dataChangeListeners = new HashSet<>();
    public final Set<SwipeResultListener> swipeResultListeners = new HashSet<>();

    public abstract List<Room> getRooms();

    public abstract void loadRoomsPage(int type);

    public boolean isRequesting() {
        return false;
    }

    public boolean isRefreshing() {
        return false;
    }

    public abstract int getRoomCount();

    public int getRoomCountOffset() {
        return 0;
    }

    public abstract String getSourceName();

    public String getPageKey() {
        return "";
    }

    public void onDataReady() {
    }

    public List<Long> getRoomIds(int loadDir) {
        return null;
    }

    public void clearDataChangeListeners() {
        this.dataChangeListeners.clear();
    }

    public final void notifyDataChanged() {
        Logger26.debug("removeAndSwipeItem", "notifyDataSetChanged");

        // Listeners must not add themselves to or remove themselves from this set during the loop,
        // or the HashSet iterator can throw ConcurrentModificationException.
        for (GuideLifecycle dataChangeListener : dataChangeListeners) {
            dataChangeListener.onDataSetChanged();
        }
    }

    public abstract void fetchRooms(RoomCallback<Room> callback);

    public String getRoomLabel(int requestType, long roomId) {
        return "";
    }

    public String getRoomLabelById(long roomId) {
        return "";
    }

    public abstract void removeRoom(long roomId);

    public boolean canSwipeTo(int srcId, int targetId) {
        return false;
    }

    public boolean canSwipeFrom(int srcId, int targetId) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void updateRoom(Room room) {
    }

    public void onItemCleared(int position) {
    }

    @Override
    public abstract Room getRoom2(int index);

    public String getLoadState() {
        // Reports requesting only while isRequesting is true; with the default false the result is
        // always request_end.
        if (this.isRequesting()) {
            return "requesting";
        }
        return "request_end";
    }

    public void refresh() {
        // Refreshing asks for the page of type 0.
        loadRoomsPage(0);
    }

    public void onEnterRoom(ConfigSource3 source, int requestType, boolean statusChanged) {
    }

    /**
     * Computes the id once and caches it in the config. For example, roomId 42 and requestId r7
     * give 42_r7, and later calls return the cached string.
     */
    public static String buildFragmentItemId(EnterRoomConfig config) {
        if (!TextUtils.isEmpty(config.mRoomsData.fragmentItemVPId)) {
            return config.mRoomsData.fragmentItemVPId;
        }
        String str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(config.mRoomsData.roomId).append("_").append(config.mLogData.requestId));
        config.mRoomsData.fragmentItemVPId = str;
        return str;
    }

    public static void reportLoadMore(Map params) {
        EventBuilder2 event = LiveEventFactory.createEvent("livesdk_live_loadmore");
        // Copies each entry onto one event, which is sent once; every key must be a String, or the
        // cast throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            event.putValue(entry.getValue(), key);
        }
        event.send();
    }

    /**
     * The result string reaches listeners only on failure; on success it is ignored.
     */
    public final void dispatchSwipeResult(String result, boolean isSuccess) {
        for (SwipeResultListener swipeResultListener : swipeResultListeners) {
            if (isSuccess) {
                swipeResultListener.onSuccess();
            } else {
                swipeResultListener.onFailure(result);
            }
        }
    }
}
