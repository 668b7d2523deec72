/*
 * Reads and writes the current room owner's co-host link settings through CoHostApi. Both methods
 * take the current Room from DataChannelGlobal, send its id and the owner's secUid, and attach a
 * "cohost-arch-version" header holding the CohostServerOptVersionSetting value. fetchAnchorSetting
 * subscribes to the request itself and routes the result to the given callback. updateSetting
 * hands back the observable without subscribing, so nothing is sent until the caller subscribes.
 * It picks the endpoint and the boolean slot from the numeric setting type.
 */
package app.ui;

import Y.LinkSettingsConsumer;
import Y.CallbackConsumer6;

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostServerOptVersionSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public final class CoHostSettingApi {

    /**
     * Takes no action at all when there is no current room, so the callback is never invoked in
     * that case and callers must not wait on it.
     */
    public static void fetchAnchorSetting(ResultCallback callback) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room == null) return;

        long roomId = room.getId();
        // A room without an owner still sends the request, with an empty secUid.
        String secId = room.getOwner() != null ? room.getOwner().getSecUid() : "";
        java.util.HashMap<String, String> hashMap = new java.util.HashMap<>();
        hashMap.put("cohost-arch-version", String.valueOf(CohostServerOptVersionSetting.INSTANCE.getValue()));

        CoHostApi coHostApi = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class);
        // The call is composed with IoMainSchedulerTransformer before subscribing. Success values
        // go to a CallbackConsumer6 built from the caller's callback and 201, and errors go to
        // LinkSettingsConsumer(9).
        coHostApi.getAnchorLinkMicUserSetting(roomId, secId, hashMap)
            .compose(new IoMainSchedulerTransformer<>())
            .subscribe(
                new CallbackConsumer6(callback, 201),
                new LinkSettingsConsumer(9)
            );
    }

    /**
     * Returns null either when there is no current room or when the type is not one of 5 to 17, so
     * callers must null-check before subscribing.
     */
    public static ApiObservable<ApiResponse<Void>> updateSetting(int type, boolean value) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (room == null) return null;

        long roomId = room.getId();
        String secId = room.getOwner() != null ? room.getOwner().getSecUid() : "";
        java.util.HashMap<String, String> hashMap = new java.util.HashMap<>();
        hashMap.put("cohost-arch-version", String.valueOf(CohostServerOptVersionSetting.INSTANCE.getValue()));
        CoHostApi api;
        // The type is passed through as an argument as well as choosing the call. Types 5 to 11
        // use the multi co-host endpoint, where value fills exactly one of seven boolean positions
        // and the rest are false: 7 fills the first, 8 the second, 5 the third, 6 the fourth, 9
        // the fifth, 10 the sixth and 11 the seventh.
        switch (type) {
            case 5: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 5, false, false, value, false, false, false, false, hashMap);
            case 6: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 6, false, false, false, value, false, false, false, hashMap);
            case 7: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 7, value, false, false, false, false, false, false, hashMap);
            case 8: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 8, false, value, false, false, false, false, false, hashMap);
            case 9: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 9, false, false, false, false, value, false, false, hashMap);
            case 10: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 10, false, false, false, false, false, value, false, hashMap);
            case 11: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateMultiCoHostLinkSetting(roomId, secId, 11, false, false, false, false, false, false, value, hashMap);
            // updateBlockFriends takes two booleans: type 12 puts value in the second and type 13
            // in the first, with the other false.
            case 12: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateBlockFriends(roomId, secId, 12, false, value, hashMap);
            case 13: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateBlockFriends(roomId, secId, 13, value, false, hashMap);
            // Types 14 to 17 each map to their own single-flag endpoint.
            case 14: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateAllowFriendsConnectionSetting(roomId, secId, 14, value, hashMap);
            case 15: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateAllowSuggestedConnectionSetting(roomId, secId, 15, value, hashMap);
            case 16: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateAllowOffliveFriendsConnectionSetting(roomId, secId, 16, value, hashMap);
            case 17: api = (CoHostApi) ServiceLocator12.getInstance().getService(CoHostApi.class); return api.updateAllowCoHostSuggestionsFromAudienceSetting(roomId, secId, 17, value, hashMap);
            // Any other type, including 0 to 4, sends nothing.
            default: return null;
        }
    }
}
