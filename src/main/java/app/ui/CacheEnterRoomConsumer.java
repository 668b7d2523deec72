package app.ui;

import android.os.Handler;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.common.utility.collection.WeakHandler;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class CacheEnterRoomConsumer implements Consumer2 {
    public final CopyrightNavigator manager;
    public final Handler handler;
    public final long roomId;
    public final String extraSource;
    public final String secondaryEnterType;
    public final String commonLabels;
    public final String mentionId;
    public final String liveReasonValue;
    public final String enterFromValue;
    public final HashMap extraMap;
    public final String enterType;
    public final String enterFromUid;
    public final HashMap sharedMap;
    public final long portalId;
    public final List roomIds;
    public final String mentionMsgId;
    public final HashMap extraParams;
    /**
     * RoomEnterCallback passed through as the last argument; RoomPreFetcher.start passes itself
     * here.
     */
    public final RoomEnterCallback callback;
    public final LiveMode liveMode;
    public final boolean shareFromExternal;
    public final String sortWbcTag;
    public final String enterTag;
    public final String actionType;
    public final boolean fresh;
    public final boolean needTrim;

    /**
     * Runs once per emitted value. start subscribes it after observeOn(MainScheduler.main()), so
     * it runs on that scheduler.
     */
    @Override
    public final void accept(Object value) {
        TraceHelper.begin("RoomManager@6c79.enterRoomWithCache$1");
        // The emitted value must be a kotlin Pair, otherwise this cast throws ClassCastException.
        Pair pair = (Pair)value;
        // Arguments take the same slots as the direct handleEnterRoomResult call in start, with
        // the pair in the cached-room slot.
        this.manager.handleEnterRoomResult(this.handler, this.roomId, this.extraSource, this.secondaryEnterType, this.commonLabels, this.mentionId, this.liveReasonValue, this.enterFromValue, this.extraMap, this.needTrim, this.enterType, this.enterFromUid, this.sharedMap, this.portalId, this.fresh, this.actionType, this.sortWbcTag, this.enterTag, this.liveMode, this.shareFromExternal, this.mentionMsgId, this.extraParams, pair, this.callback);
        TraceHelper.end("RoomManager@6c79.enterRoomWithCache$1");
    }

    /**
     * Each parameter is stored by position, so the field names follow this signature rather than
     * what the caller sends. From RoomPreFetcher.start, extraSource holds the request id,
     * enterType holds epiFeatures, enterFromUid holds featureSource, actionType holds the resolved
     * enter type and mentionMsgId holds enterTag.
     */
    public CacheEnterRoomConsumer(CopyrightNavigator manager, WeakHandler handler, long roomId, String extraSource, String enterType, String commonLabels, String mentionId, String liveReasonValue, String enterFromValue, HashMap extraMap, boolean needTrim, String enterType2, String enterFromUid, HashMap sharedMap, long portalId, List roomIds, boolean fresh, String actionType, String sortWbcTag, String enterTag, LiveMode liveMode, boolean shareFromExternal, String mentionMsgId, HashMap extraParams, RoomEnterCallback callback) {
        this.manager = manager;
        this.handler = handler;
        this.roomId = roomId;
        this.extraSource = extraSource;
        this.secondaryEnterType = enterType;
        this.commonLabels = commonLabels;
        this.mentionId = mentionId;
        this.liveReasonValue = liveReasonValue;
        this.enterFromValue = enterFromValue;
        this.extraMap = extraMap;
        this.needTrim = needTrim;
        this.enterType = enterType2;
        this.enterFromUid = enterFromUid;
        this.sharedMap = sharedMap;
        this.portalId = portalId;
        this.roomIds = roomIds;
        this.fresh = fresh;
        this.actionType = actionType;
        this.sortWbcTag = sortWbcTag;
        this.enterTag = enterTag;
        this.liveMode = liveMode;
        this.shareFromExternal = shareFromExternal;
        this.mentionMsgId = mentionMsgId;
        this.extraParams = extraParams;
        this.callback = callback;
    }
}
