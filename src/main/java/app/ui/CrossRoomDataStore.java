/*
 * BattleRoomInfo backed by the static fields of LinkCrossRoomDataHolder, so every user of INSTANCE
 * shares one process-wide store. That store holds the cross-room ids, A/B info per room id, the
 * window rectangle, a cached rectangle and the last room id. Every method reads or writes exactly
 * one holder field, except cacheFirstRect, which also filters by width.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;

import java.util.Set;

public final class CrossRoomDataStore implements BattleRoomInfo {
    public static final CrossRoomDataStore INSTANCE = new CrossRoomDataStore();

    @Override
    public final Set<Long> getCrossRoomIds() {
        return LinkCrossRoomDataHolder.crossRoomIds;
    }


    @Override
    public final void setWindowRect(Rect windowRect) {
        LinkCrossRoomDataHolder.windowRect = windowRect;
    }

    @Override
    public final void putAbInfo(long roomId, CohostABInfo abInfo) {
        LinkCrossRoomDataHolder.abInfoMap.put(roomId, abInfo);
    }

    @Override
    public final Rect getWindowRect() {
        return LinkCrossRoomDataHolder.windowRect;
    }

    @Override
    public final long getLastRoomId() {
        return LinkCrossRoomDataHolder.lastRoomId;
    }

    @Override
    public final void resetLastRoomId() {
        // Resetting writes 0L, the same value NoOpCrossRoomDataStore always reports.
        LinkCrossRoomDataHolder.lastRoomId = 0L;
    }

    @Override
    public final void cacheFirstRect(Rect windowRect) {
        // 只缓存第一个宽度在允许范围内的窗口
        if (LinkCrossRoomDataHolder.cachedRect == null) {
            int width = windowRect.width();
            int minWidth = WindowRectBounds.MIN_WIDTH;
            // Both bounds are inclusive: a width equal to MIN_WIDTH or MAX_WIDTH is cached. Once
            // cachedRect is set, later calls change nothing, and this class has no method that
            // clears it.
            if (width <= WindowRectBounds.MAX_WIDTH && minWidth <= width) {
                LinkCrossRoomDataHolder.cachedRect = windowRect;
            }
        }
    }

    @Override
    public final void addCrossRoomId(long roomId) {
        LinkCrossRoomDataHolder.crossRoomIds.add(roomId);
    }

    @Override
    public final CohostABInfo getAbInfo(long crossRoomId) {
        return LinkCrossRoomDataHolder.abInfoMap.get(crossRoomId);
    }

    @Override
    public final Rect getCachedRect() {
        return LinkCrossRoomDataHolder.cachedRect;
    }

}
