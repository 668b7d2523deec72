/*
 * Entry points for opening live rooms from many starting points: a feed Aweme with its surrounding
 * list, new or old room structs, a slim room, a user, a bundle, raw room ids, or a map with a
 * callback. It also sets an enter source on a config, reports enter results, creates a live dialog
 * and a search component, and offers two watchLive forms. LiveNoticeEnterHelper calls the
 * three-argument watchLive and SchemeEnterRoomAction calls setEnterSource, each on the navigator
 * it gets from ILiveOuterService.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface LiveRoomNavigator {
    /**
     * Takes the tapped Aweme together with its surrounding list, a listener and the
     * RoomStatusSource.
     */
    void enterFeedLiveRoom(Context context, EnterRoomConfig enterRoomConfig, Aweme aweme,
                           List<Aweme> list, LiveRoomListener liveRoomListener, RoomStatusSource roomStatusSource);

    void enterNewLiveRoom(Context context, NewLiveRoomStruct newLiveRoomStruct, EnterRoomConfig enterRoomConfig);

    void enterLiveRoomWithBundle(final Context context, User user, NewLiveRoomStruct newLiveRoomStruct, Bundle bundle);

    void enterLiveRoom(Context context, LiveRoomStruct liveRoomStruct, EnterRoomConfig enterRoomConfig);

    void enterSlimRoom(Context context, SlimRoom slimRoom, String enterFrom);

    void enterLiveRoomWithUser(Context context, User user, boolean fromFansGroupApply, String applyState, SlimRoom slimRoom, String enterFrom, String enterFromMerge);

    void enterLiveRoomWithLog(Context context, EnterRoomConfig enterRoomConfig, LiveRoomStruct roomStruct,
                              List<Long> list, Map<String, String> map);

    void setEnterSource(EnterRoomConfig enterRoomConfig, String enterSource);

    /**
     * Unlike the enter methods, which all return void, this one reports its outcome as a boolean.
     */
    boolean tryEnterLiveRoom(final Context context, User user, EnterRoomConfig enterRoomConfig);

    /**
     * success and code are boxed, so callers may pass null for either.
     */
    void reportLiveEnter(Boolean success, Integer code, String message, List list);

    void enterLiveRoomList(Context context, EnterRoomConfig enterRoomConfig, LiveRoomStruct liveRoomStruct,
                           List<LiveRoomStruct> roomList, LiveRoomListener liveRoomListener, RoomStatusSource roomStatusSource);

    void enterLiveRoomWithIds(Context context, long roomId, EnterRoomConfig enterRoomConfig, String source, ArrayList<Long> list, String str);

    void enterLiveRoomWithCallback(Context context, Map map, String source, List list, int i, LiveEnterCallback liveEnterCallback);

    DialogFragment createLiveDialog();

    SearchComponent getSearchComponent(String query);

    void watchLive(Context context, EnterRoomConfig enterRoomConfig);

    /**
     * Overload taking a third String and returning a boolean; LiveNoticeEnterHelper ignores that
     * result.
     */
    boolean watchLive(Context context, EnterRoomConfig enterRoomConfig, String liveType);
}
