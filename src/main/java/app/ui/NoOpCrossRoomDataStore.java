/*
 * Fallback BattleRoomInfo that stores nothing. Every write is ignored, and the rectangle and A/B
 * getters return null. The last room id is always 0 and the cross-room id set is always empty.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 业务兜底实现，简单放单例什么都不做
 * */
public final class NoOpCrossRoomDataStore implements BattleRoomInfo {
    public static final NoOpCrossRoomDataStore INSTANCE = new NoOpCrossRoomDataStore();

    @Override
    public final Set<Long> getCrossRoomIds() {
        // Returns a new set on each call, so anything a caller adds is lost and the next call is
        // empty again.
        return new LinkedHashSet<>();
    }

    @Override
    public final void setWindowRect(Rect windowRect) {
    }

    @Override
    public final void putAbInfo(long roomId, CohostABInfo abInfo) {
    }

    @Override
    public final long getLastRoomId() {
        return 0L;
    }

    @Override
    public final void resetLastRoomId() {
    }

    @Override
    public final void cacheFirstRect(Rect windowRect) {
    }

    @Override
    public final void addCrossRoomId(long crossRoomId) {
    }

    @Override
    public final Rect getWindowRect() {
        return null;
    }

    @Override
    public final CohostABInfo getAbInfo(long crossRoomId) {
        return null;
    }

    @Override
    public final Rect getCachedRect() {
        return null;
    }

}
