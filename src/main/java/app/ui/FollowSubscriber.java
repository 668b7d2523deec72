/*
 * Supplies OnSubscribeHandler bodies that push results into a SourceEmitter; type picks the body
 * and target holds its input. Type 0 reads a JSONObject and calls followUser on the user service,
 * emitting the FollowStatus if one comes back. Type 1 fetches details for a List target and emits
 * a list even on failure. Type 2 launches ContactModelCoroutine over a ContactRepository3 target.
 * Each body opens and closes a TraceLogger section, and unknown types do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.DetailFeedService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.api.IUserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class FollowSubscriber implements OnSubscribeHandler {
    // Selects which subscribe body runs in subscribe().
    public final int type;
    public Object target;

    public FollowSubscriber(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public static final void handleFollow(FollowSubscriber specActFollowMethod$handle$1, SourceEmitter k) throws InterruptedException, ExecutionException {
        TraceLogger.begin("SpecActFollowMethod@7eba.handle$1");
        JSONObject jSONObject = (JSONObject) specActFollowMethod$handle$1.target;
        // A null target leaves all three values null, so nothing is followed. On a present object,
        // optString and optInt return defaults for missing keys instead of throwing.
        String uid = jSONObject != null ? jSONObject.optString("uid") : null;
        JSONObject jSONObject2 = (JSONObject) specActFollowMethod$handle$1.target;
        String secUid = jSONObject2 != null ? jSONObject2.optString("sec_uid") : null;
        JSONObject jSONObject3 = (JSONObject) specActFollowMethod$handle$1.target;
        Integer followType = jSONObject3 != null ? jSONObject3.optInt("type") : null;
        if (uid != null && secUid != null && followType != null) {
            // Three numeric arguments are -1, two strings are empty and the map is new. A null
            // status emits nothing, and neither path calls onComplete or onError here.
            FollowStatus status = ServiceManager.get().getService(IUserService.class).followUser(followType, -1, -1, -1, uid, secUid, "", "", null, new HashMap<>());
            if (status != null) {
                k.onNext(status);
            }
        }
        TraceLogger.end("SpecActFollowMethod@7eba.handle$1");
    }

    public static final void requestDataReal(FollowSubscriber noticeVideoManager$InnerManager$requestDataReal$1, SourceEmitter k) {
        TraceLogger.begin("NoticeVideoManager$InnerManager@6dab.requestDataReal$1");
        try {
            // The request id is the List's toString. For example, a list of 12 and 34 gives "[12,
            // 34]", which is fetched with type 4. A null items field becomes an empty list.
            String id = ((List) noticeVideoManager$InnerManager$requestDataReal$1.target).toString();
            List<Aweme> items = ((DetailFeedService) DetailBatchFetcher.detailFeedService.getValue()).fetchBatchDetailListByType(4, id).items;
            if (items == null) {
                items = new ArrayList<>();
            }
            BooleanCallbacks.emit(k, items);
        } catch (Throwable th) {
            int level = InstrumentSDK.level;
            Logger3.error("NoticeVideoManager", "requestDataReal error", th);
            BooleanCallbacks.emit(k, new ArrayList<>());
        }
        TraceLogger.end("NoticeVideoManager$InnerManager@6dab.requestDataReal$1");
    }

    public static final void getContactModel(FollowSubscriber followStatusObservable, SourceEmitter k) {
        TraceLogger.begin("SocialFriendsHelper@b1e6.getContactModel$1");
        // ContactModelCoroutine receives the repository and the emitter, so any emission happens
        // there rather than in this method.
        CoroutineLauncher6.launch(new ContactModelCoroutine((ContactRepository3) followStatusObservable.target, k, null));
        TraceLogger.end("SocialFriendsHelper@b1e6.getContactModel$1");
    }

    @Override
    public final void subscribe(SourceEmitter<FollowStatus> k) throws InterruptedException, ExecutionException {
        switch (this.type) {
            case 0:
                handleFollow(this, k);
                return;
            case 1:
                requestDataReal(this, k);
                return;
            case 2:
                getContactModel(this, k);
                return;
            default:
                return;
        }
    }
}
