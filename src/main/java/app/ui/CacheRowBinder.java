/*
 * Writes one of three cache entities into its own table, with kind choosing the entity type, the
 * SQL and the binder. createQuery returns an INSERT OR REPLACE statement. Its placeholders,
 * counted from 1, line up with the indexes each bind method fills. Nested objects are turned into
 * JSON text through the Gson helper. For the live and feed rows, a null or failed conversion binds
 * SQL NULL, while a null quick-reply list result is stored as an empty string. Other kinds defer
 * to the base adapter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public class CacheRowBinder extends InsertAdapter {
    // selects which table this instance writes to
    public final int kind;
    public Object owner;

    private static final void bindSkylightLive(SqlStatement statement, SkylightLiveEntity entity) {
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        User user = entity.user;
        // userInfo stays null both when the entity has no user and when serialization throws, and
        // either case binds NULL to column 2.
        String userInfo = null;
        if (user != null) {
            try {
                userInfo = GsonHelper2.toJson(user);
            } catch (Exception e) {
                // a user that fails to serialize is stored as null
            }
        }
        if (userInfo == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userInfo);
        }
        statement.bindLong(3, entity.updatedAt);
    }

    private static final void bindFriendsFeed(SqlStatement statement, FriendsV3FeedDBEntity entity) {
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        List<FriendsV3FeedModel> feeds = entity.feeds;
        String feedsJson;
        // Unlike the user field, feeds goes to the helper without a null check; a null result or
        // any Throwable, errors included, leaves feedsJson null and binds NULL.
        try {
            feedsJson = GsonHelper2.toJson(feeds);
        } catch (Throwable e) {
            feedsJson = null;
        }
        if (feedsJson == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, feedsJson);
        }
        // hasMore is stored as an integer, 1 for true and 0 for false, since SQLite has no
        // separate boolean storage.
        statement.bindLong(3, (entity.hasMore ? 1 : 0));

        LogPbBean logPb = entity.logPb;
        String logPbJson;
        // logPb follows the same rule as feeds: a null result or any Throwable binds NULL in
        // column 4.
        try {
            logPbJson = GsonHelper2.toJson(logPb);
        } catch (Throwable e) {
            logPbJson = null;
        }
        if (logPbJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, logPbJson);
        }
        statement.bindLong(5, entity.saveTimeInMills);
    }

    private static final void bindAiQuickReply(SqlStatement statement, AIQuickReply reply) {
        String uid = reply.uid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        String noticeId = reply.noticeId;
        if (noticeId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, noticeId);
        }

        // Here the helper call has no try, so an exception reaches the caller. A null JSON result
        // becomes an empty string, so column 3 is never bound NULL.
        List<String> list = reply.replyList;
        String json = GsonHelper2.toJson(list);
        String replyListJson = "";
        if (json != null) {
            replyListJson = json;
        }
        statement.bindString(3, replyListJson);
        statement.bindLong(4, reply.timestamp);
    }

    @Override
    public final void bind(SqlStatement statement, Object item) {
        // The item is cast to the entity type for kind before any binding, so an item of another
        // type throws ClassCastException with nothing bound.
        switch (this.kind) {
            case 0:
                bindSkylightLive(statement, (SkylightLiveEntity) item);
                return;
            case 1:
                bindFriendsFeed(statement, (FriendsV3FeedDBEntity) item);
                return;
            case 2:
                bindAiQuickReply(statement, (AIQuickReply) item);
                return;
            default:
                super.bind(statement, item);
        }
    }

    @Override
    public final String createQuery() {
        // Each statement lists columns in the same order as the bind indexes; for kind 1 that is
        // uid 1, feeds 2, has_more 3, logPb 4, save_time_in_mills 5. OR REPLACE removes a row that
        // conflicts on a unique key and inserts the new one.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `skylight_live` (`uid`,`user_info`,`updated_at`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `friends_v3_feeds_table` (`uid`,`feeds`,`has_more`,`logPb`,`save_time_in_mills`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `ai_quick_reply` (`uid`,`noticeId`,`replyList`,`timestamp`) VALUES (?,?,?,?)";
            default:
                return super.createQuery();
        }
    }

    public CacheRowBinder(Object owner, AppDatabase db, int kind) {
        super(db);
        this.kind = kind;
        this.owner = owner;
    }
}
