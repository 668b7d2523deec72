/*
 * Completes a shared user lookup. When the query for a user id succeeds or fails, every callback
 * registered for that id in CoHostUserInfoQueryHelper.callbacksByUserId is notified and the id's
 * entry is removed, so a later query registers and notifies afresh. Kind 0 takes the fetched User,
 * kind 1 handles the failure, and tag only prefixes log lines.
 */
package Y;

import X.CoHostUserInfoQueryHelper;
import X.Consumer2;
import X.Logger26;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UserQueryCallback3;

import com.bytedance.android.live.base.model.user.User;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Consumer that runs one of the callbacks below, chosen by kind.
public class UserQueryConsumer implements Consumer2 {
    public final int kind;
    public String tag;
    public long userId;

    public UserQueryConsumer(String str, long j, int kind) {
        this.kind = kind;
        this.tag = str;
        this.userId = j;
    }

    /**
     * The success path looks up callbacks by the returned user's id, whereas the failure path uses
     * userId.
     */
    public static final void onUserQueried(UserQueryConsumer userQueryConsumer, Object obj) {
        TraceLogger.begin("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$1");
        User user = (User) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder().append(userQueryConsumer.tag).append(" queryUserWithId ").append(userQueryConsumer.userId).append(" success, displayId = ").append(user.getDisplayId()).append(", nickName = ").append(user.getNickName()).append(", callBackSize:");
        Map<Long, Set<UserQueryCallback3>> map = CoHostUserInfoQueryHelper.callbacksByUserId;
        Long id = user.getId();
        // The shared map must be a LinkedHashMap, because any other Map type fails this cast.
        LinkedHashMap<Long, Set<UserQueryCallback3>> linkedHashMap = (LinkedHashMap) map;
        Set<UserQueryCallback3> set = linkedHashMap.get(id);
        // The callback count is logged before notification, and it is logged as null when no set
        // is registered for the id.
        Logger26.info("CoHostUserInfoQueryHelper", StringBuilderUtils.build(builder.append(set != null ? Integer.valueOf(set.size()) : null)));
        Set<UserQueryCallback3> set2 = linkedHashMap.get(user.getId());
        if (set2 != null) {
            for (UserQueryCallback3 callback : set2) {
                callback.onSuccess(user);
            }
        }
        // Removal follows notification, so each registered callback is called once per completed
        // query.
        CoHostUserInfoQueryHelper.callbacksByUserId.remove(Long.valueOf(user.getId()));
        TraceLogger.end("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$1");
    }

    public static final void onUserQueryFailed(UserQueryConsumer userQueryConsumer, Object obj) {
        TraceLogger.begin("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$2");
        Logger26.error("CoHostUserInfoQueryHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(userQueryConsumer.tag).append(" queryUserWithId ").append(userQueryConsumer.userId).append(" failed")));
        // Failure callbacks get no error details, and obj is not read.
        Set<UserQueryCallback3> set = ((LinkedHashMap<Long, Set<UserQueryCallback3>>) CoHostUserInfoQueryHelper.callbacksByUserId).get(Long.valueOf(userQueryConsumer.userId));
        if (set != null) {
            for (UserQueryCallback3 callback : set) {
                callback.onFailed();
            }
        }
        CoHostUserInfoQueryHelper.callbacksByUserId.remove(Long.valueOf(userQueryConsumer.userId));
        TraceLogger.end("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$2");
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onUserQueried(this, obj);
                return;
            case 1:
                onUserQueryFailed(this, obj);
                return;
            default:
                return;
        }
    }
}
