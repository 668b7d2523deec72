/*
 * Adds room-entry fields to an EventParamsBuilder when invoked as a Kotlin Function1 with that
 * builder. The BooleanRef and IntRef element values are read only at invoke time, so updates made
 * after construction still appear. Results go into the builder's params map, which must be a
 * HashMap, and they overwrite any keys already there.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class RoomEnterParamsBuilder extends LambdaBase implements Function1 {
    public final long roomId;
    public final String roomIds;
    public final String enterFromMerge;
    public final String enterMethod;
    public final String streamData;
    public final String owner;
    public final String playerTag;
    public final BooleanRef reusePlayer;
    public final IntRef reusePlayerErrorCode;

    public RoomEnterParamsBuilder(long roomId, String roomIds, String enterFromMerge, String enterMethod, String streamData, String owner, String playerTag, BooleanRef reusePlayer, IntRef reusePlayerErrorCode) {
        super(1);
        this.roomId = roomId;
        this.roomIds = roomIds;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.streamData = streamData;
        this.owner = owner;
        this.playerTag = playerTag;
        this.reusePlayer = reusePlayer;
        this.reusePlayerErrorCode = reusePlayerErrorCode;
    }

    @Override
    public Object invoke(Object p1) {
        EventParamsBuilder builder = (EventParamsBuilder) p1;
        Map<Object, Object> extra = new LinkedHashMap<>();
        extra.put("room_id", roomId);
        extra.put("room_ids", roomIds);
        extra.put("enter_from_merge", enterFromMerge);
        extra.put("enter_method", enterMethod);
        // The flag is 1 when a0.LJJJ(streamData) returns false and 0 when it returns true;
        // has_owner follows the same rule with owner.
        extra.put("has_stream_data", a0.LJJJ(streamData) ^ true ? 1 : 0);
        extra.put("has_owner", a0.LJJJ(owner) ^ true ? 1 : 0);
        // playerTag and the other strings are stored as given, including null.
        extra.put("player_tag", playerTag);
        extra.put("reuse_player", reusePlayer.element ? 1 : 0);
        extra.put("reuse_player_error_code", reusePlayerErrorCode.element);
        ((HashMap) builder.params).putAll(extra);
        return Unit.INSTANCE;
    }
}
