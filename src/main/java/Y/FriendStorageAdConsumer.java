/*
 * Runs one of two async callbacks, chosen by the selector. Selector 0 takes a friend cloud-storage
 * response and records each friend's openId-to-uid mapping in a static cache. It then converts the
 * response into bridge result models and completes the CompletionBlock held in receiver. Selector
 * 1 takes a Boolean browser-open result; when opening failed it reports the ad's details to the
 * click handler in receiver. The roles of receiver, subject and text differ per selector.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.BridgeCallbacks;
import X.PhotoModeConfig3;
import X.AdClickHandler2;
import X.AdLabelUtilsKt;
import X.UserStorageHandler;
import X.StorageResultModel;
import X.FriendStorageResponseModel;
import X.FriendCloudStorageUser;
import X.FriendStorageEntry;
import X.ModelFactory;
import X.EmptyList2;
import X.ServiceLocator31;
import X.AccountUserServiceImpl;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.minis.request.SocialRelationshipApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FriendStorageAdConsumer implements Consumer2 {
    public final int selector;
    public Object receiver;
    public Object subject;
    public String text;

    @Override
    final public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                handleFriendCloudStorage(this, obj);
                return;
            case 1:
                handleBrowserOpenResult(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void handleFriendCloudStorage(FriendStorageAdConsumer consumer, Object obj) {
        TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$getFriendCloudStorageTask$1");
        SocialRelationshipApi.MinisGetFriendCloudStorageResponse minisGetFriendCloudStorageResponse = (SocialRelationshipApi.MinisGetFriendCloudStorageResponse) obj;
        // The current user id is the outermost cache key, so mappings from different signed-in
        // users stay apart.
        String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getAccountUserService()).getCurUserId();
        // With no data nothing is cached, but the bridge call below still completes, with status 0
        // and no data set.
        if (minisGetFriendCloudStorageResponse.data != null) {
            String str = consumer.text;
            UserStorageHandler userStorageHandler = (UserStorageHandler) consumer.subject;
            for (SocialRelationshipApi.FriendCloudStorageData friendCloudStorageData : minisGetFriendCloudStorageResponse.data) {
                String str2 = friendCloudStorageData.openId;
                // An entry is cached only when its openId is non-empty, its uid is non-null and
                // the key in text is non-empty. An empty key therefore caches nothing, yet every
                // entry still appears in the response.
                if (str2 != null && str2.length() != 0 && friendCloudStorageData.uid != null && str != null && str.length() != 0) {
                    String str3 = friendCloudStorageData.openId;
                    String obj2 = friendCloudStorageData.uid.toString();
                    // getClass() throws NullPointerException when subject is null, even though the
                    // cache below is reached statically.
                    userStorageHandler.getClass();
                    // Cache: current user -> key -> openId -> uid
                    LinkedHashMap cache = (LinkedHashMap) UserStorageHandler.openIdUidCache;
                    // Get-or-create at each level. Example: user "u1", key "score", openId "o1",
                    // uid 42 gives cache {u1: {score: {o1: "42"}}}. A repeated openId under the
                    // same user and key replaces the earlier uid.
                    Map map = (Map) cache.get(curUserId);
                    if (map == null) {
                        map = new LinkedHashMap();
                        cache.put(curUserId, map);
                    }
                    Map map2 = (Map) map.get(str);
                    if (map2 == null) {
                        map2 = new LinkedHashMap();
                        map.put(str, map2);
                    }
                    map2.put(str3, obj2);
                }
            }
        }
        StorageResultModel storageResultModel = (StorageResultModel) ModelFactory.create(StorageResultModel.class, null);
        FriendStorageResponseModel friendStorageResponseModel = (FriendStorageResponseModel) ModelFactory.create(FriendStorageResponseModel.class, null);
        // The status code is 0 on this path whether or not any data came back.
        friendStorageResponseModel.setStatusCode(0);
        List<SocialRelationshipApi.FriendCloudStorageData> list = minisGetFriendCloudStorageResponse.data;
        if (list != null) {
            ArrayList arrayList = new ArrayList(EmptyList2.INSTANCE);
            // Converts each response entry, including those the cache step skipped, keeping
            // response order in the output list.
            for (SocialRelationshipApi.FriendCloudStorageData friendCloudStorageData2 : list) {
                FriendCloudStorageUser friendCloudStorageUser = (FriendCloudStorageUser) ModelFactory.create(FriendCloudStorageUser.class, null);
                friendCloudStorageUser.setDisplayName(friendCloudStorageData2.displayName);
                friendCloudStorageUser.setAvatarUrl(friendCloudStorageData2.avatarUrl);
                friendCloudStorageUser.setOpenId(friendCloudStorageData2.openId);
                ArrayList arrayList2 = new ArrayList(EmptyList2.INSTANCE);
                List<SocialRelationshipApi.UserCloudStorageKVData> list2 = friendCloudStorageData2.data;
                // A friend with null key-value data gets an empty list, not null.
                if (list2 != null) {
                    for (SocialRelationshipApi.UserCloudStorageKVData userCloudStorageKVData : list2) {
                        FriendStorageEntry friendStorageEntry = (FriendStorageEntry) ModelFactory.create(FriendStorageEntry.class, null);
                        friendStorageEntry.setKey(userCloudStorageKVData.key);
                        friendStorageEntry.setValue(userCloudStorageKVData.value);
                        arrayList2.add(friendStorageEntry);
                    }
                }
                friendCloudStorageUser.setData(arrayList2);
                arrayList.add(friendCloudStorageUser);
            }
            friendStorageResponseModel.setData(arrayList);
        }
        storageResultModel.setGetFriendCloudStorageResponse(friendStorageResponseModel);
        // Completes the bridge call with the assembled result.
        BridgeCallbacks.complete((CompletionBlock) consumer.receiver, storageResultModel);
        TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$getFriendCloudStorageTask$1");
    }

    public static final void handleBrowserOpenResult(FriendStorageAdConsumer consumer, Object obj) {
        AdClickHandler2 adClickHandler2 = (AdClickHandler2) consumer.receiver;
        Aweme aweme = (Aweme) consumer.subject;
        String str = consumer.text;
        Boolean opened = (Boolean) obj;
        TraceLogger.begin("AdOpenBaseUtils@abbc.useSystemBrowserOpenWebPage$1L");
        // Reports only when the page did not open, a handler exists and the ad has raw ad data. A
        // successful open does nothing beyond the trace calls.
        if (!opened.booleanValue() && adClickHandler2 != null && aweme.getAwemeRawAd() != null) {
            // The values passed are the creative id, the log extra, the formatted count from
            // PhotoModeConfig3 and the string held in text.
            adClickHandler2.onOpenFailed(aweme.getAwemeRawAd().getCreativeIdStr(), aweme.getAwemeRawAd().getLogExtra(), AdLabelUtilsKt.format(PhotoModeConfig3.getInstance().count), str);
        }
        TraceLogger.end("AdOpenBaseUtils@abbc.useSystemBrowserOpenWebPage$1L");
    }

    /**
     * The parameter order (receiver, text, subject, selector) differs from the field order, so
     * callers must match it.
     */
    public FriendStorageAdConsumer(Object receiver, String text, Object subject, int i) {
        this.selector = i;
        this.receiver = receiver;
        this.text = text;
        this.subject = subject;
    }
}
