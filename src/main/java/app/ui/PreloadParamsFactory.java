/*
 * Builds the default preload parameters as a map of three string entries: the current user's sec
 * uid, the current user id and the current room id. The user values come from the user service and
 * the room from the global data channel. Any value that cannot be reached becomes an empty string,
 * never null.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PreloadParamsFactory extends LambdaBase implements Function0 {
    public final PreloadEventDriver params;

    public PreloadParamsFactory(PreloadEventDriver preLoadEnterTypeUtils) {
        super(0);
        this.params = preLoadEnterTypeUtils;
    }

    @Override
    public final Object invoke() {
        this.params.getClass();
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        Pair[] pairArr = new Pair[3];
        UserService instance = UserService.getInstance();
        String str = null;
        // Any link of the user chain may be null, and a null anywhere leaves the sec uid empty.
        UserSession user = instance != null ? instance.user() : null;
        String str2 = "PCS_Default_Preload_Current_Sec_Uid";
        if (user != null) {
            CurrentUser currentUser = user.getCurrentUser();
            if (currentUser != null) {
                str = currentUser.getSecUid();
            }
        }
        if (str == null) {
            str = "";
        }
        pairArr[0] = new Pair<>(str2, str);
        UserService instance2 = UserService.getInstance();
        UserSession user2 = instance2 != null ? instance2.user() : null;
        String str3 = "PCS_Default_Preload_Current_Uid";
        String str4 = "";
        CurrentUser currentUser2;
        // The numeric id becomes decimal text, so 42 becomes "42"; without a user the value is
        // empty.
        if (user2 != null && (currentUser2 = user2.getCurrentUser()) != null) {
            str = Long.valueOf(currentUser2.getId()).toString();
        } else {
            str = str4;
        }
        pairArr[1] = new Pair<>(str3, str);
        String str5 = "PCS_Default_Preload_Current_Room_Id";
        // str4 is still empty here, so with no room in the data channel the room entry is "".
        if (room != null) {
            Long roomId = Long.valueOf(room.getId());
            if (roomId != null) {
                str4 = roomId.toString();
            }
        }
        pairArr[2] = new Pair<>(str5, str4);
        return MapUtilsKt.mapOfPairs(pairArr);
    }
}
