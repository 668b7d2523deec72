/*
 * Runs one of twenty-eight database or network tasks through a single Callable, with the task
 * chosen by the integer given to the constructor. The call method switches on that index and hands
 * the instance to a static method, which casts mDb to the receiver it needs and mInput to its
 * argument. Write tasks run an insert, update or delete inside a transaction and return
 * Unit.INSTANCE or an updated-row count. Read tasks run the query held in mInput, map each cursor
 * row to an entity, and close the cursor and release the query in a finally block; task 1 leaves
 * its query for finalize to release. Task 27 builds a red-dot request and returns the API's
 * observable without touching a database.
 */
package Y;

import X.ResultFailure;
import X.Result2;
import X.GsonHelper2;
import X.StringListWildcardToken13;
import X.FeedEntrySource;
import X.TraceLogger;
import X.Item2;
import X.ExplosionCheckItem;
import X.VideoRainCheckItem;
import X.AwemeMessageKvEntity;
import X.SkylightLiveEntity;
import X.AIQuickReply;
import X.FriendsV3FeedDao2;
import X.FriendsV3FeedTypeHolder;
import X.RuleHitCacheDao;
import X.RuleHitCacheEntity;
import X.AiQuickReplyDao;
import X.SearchDislikeDao;
import X.AwemeMessageKvDao;
import X.ComponentConverter;
import X.OutreachRecordDao;
import X.CachedOutreachRecord;
import X.SkylightLiveDao;
import X.RedDotSource;
import X.RedDotRequestBuilder;
import X.Social2TabApiHolder;
import X.CursorUtil;
import X.Observable4;
import X.DbUtil;
import X.SqlPlaceholders;
import X.RoomSqlQuery;
import X.SqlStatement;
import X.StoryThoughtDraftDao;

import android.database.Cursor;

import com.ss.android.ugc.aweme.api.MultiRedDotRequest;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Every task method takes the instance as an explicit parameter and reads only mDb and mInput from
 * it, so adding a task means adding a static method plus a case in call, and checking whether
 * finalize needs a matching release.
 */
public class RoomCallable implements Callable {
    /**
     * Fixed at construction. It selects the branch in call and decides in finalize whether the
     * held query is released (only index 1) or the superclass finalizer runs.
     */
    public final int taskIndex;
    /**
     * Receiver of the task, untyped on purpose: each task method casts it to its own DAO type, or
     * to FeedEntrySource for task 27, so a mismatched index and object fails with
     * ClassCastException only when call runs.
     */
    public Object mDb;
    /**
     * Argument of the task: a RoomSqlQuery for reads, an entity or list for writes, a list of ids
     * for the IN-list updates and deletes, or a RedDotSource for task 27. For every read except
     * task 1 it is released at the end of a single run, so such an instance is not meant to be
     * called twice.
     */
    public Object mInput;

    /**
     * No check is made here; an index outside 0 to 27 is accepted and only shows up later as a
     * null result from call.
     */
    public RoomCallable(Object db, Object input, int i) {
        taskIndex = i;
        mDb = db;
        mInput = input;
    }

    /**
     * Inserts the single Item2 held in mInput. The transaction is opened before the try, and
     * setTransactionSuccessful comes after the insert inside it, so if the insert throws, success
     * is never marked and endTransaction in finally closes the transaction without committing the
     * row.
     */
    public static final Object insertSearchDislike(RoomCallable callable) {
        TraceLogger.begin("SearchDislikeDao_Impl@b8d2.insert$1");
        ((SearchDislikeDao) callable.mDb).__db.beginTransaction();
        // Declared outside the try so it can be returned after the finally block; it is only
        // assigned on the success path.
        Unit unit;
        try {
            ((SearchDislikeDao) callable.mDb).__insertAdapterOfItem2.insert((Item2) callable.mInput);
            ((SearchDislikeDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((SearchDislikeDao) callable.mDb).__db.endTransaction();
        }
        // Placed after the try block, so it runs only when the insert and the transaction end have
        // both completed without throwing.
        TraceLogger.end("SearchDislikeDao_Impl@b8d2.insert$1");
        return unit;
    }

    /**
     * Returns the first column of every row as a string list, in cursor order. Unlike the other
     * read tasks, the finally block only closes the cursor and leaves the RoomSqlQuery in mInput
     * unreleased, so the same instance can run the query again; finalize releases it.
     */
    public static final Object getAllDislikeAidList(RoomCallable callable) {
        TraceLogger.begin("SearchDislikeDao_Impl@b8d2.getAllDislikeAidListFlow$1");
        Cursor cursor = DbUtil.query(((SearchDislikeDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            // Presized from the row count so the list is filled without regrowing; an empty result
            // returns an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL cells are kept as null entries rather than skipped, so the list length
                // always equals the row count, for example three rows with the middle one NULL
                // give [a, null, b].
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        TraceLogger.end("SearchDislikeDao_Impl@b8d2.getAllDislikeAidListFlow$1");
        return list;
    }

    /**
     * Inserts every entity of the list in mInput through one adapter call inside one transaction,
     * so the batch commits together or not at all; an empty list commits an empty transaction and
     * still returns Unit.
     */
    public static final Object insertOrReplaceAllAwemeMessages(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.insertOrReplaceAll$1");
        ((AwemeMessageKvDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((AwemeMessageKvDao) callable.mDb).__insertAdapterOfAwemeMessageKvEntity.insert((List) callable.mInput);
            ((AwemeMessageKvDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((AwemeMessageKvDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.insertOrReplaceAll$1");
        return unit;
    }

    /**
     * Maps every returned row to a full AwemeMessageKvEntity; the filtering implied by the name
     * lives entirely in the query passed in mInput, and this method applies no filter of its own.
     */
    public static final Object queryUnconsumedByAwemeIdForExplosion(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedByAwemeIdForExplosion$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            // Indexes are looked up by column name once, before the loop, so the query may select
            // these columns in any order, but each named column must be present or the lookup
            // throws before any row is read.
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID");
            int msgUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_UUID");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CONVERSATION_ID");
            int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AWEME_ID");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            int senderIsMyselfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SENDER_IS_MYSELF");
            int videoCoverComponentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VIDEO_COVER_COMPONENT");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "COVER_URL");
            int consumedForExplosionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int consumedForVideoRainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "INDEX");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Read without a NULL check, unlike the string columns below; the nullable columns
                // are exactly those guarded by isNull.
                long msgId = cursor.getLong(msgIdIndex);
                String coverUrl = null;
                String msgUuid = cursor.isNull(msgUuidIndex) ? null : cursor.getString(msgUuidIndex);
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String awemeId = cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                // Stored integers become booleans by comparing with zero: 0 gives false, and 1 or
                // any other non-zero value gives true.
                boolean senderIsMyself = cursor.getInt(senderIsMyselfIndex) != 0;
                String componentJson = cursor.isNull(videoCoverComponentIndex) ? null : cursor.getString(videoCoverComponentIndex);
                // The stored column holds the component as JSON text; ComponentConverter turns it
                // into the object, and it receives null when the cell is NULL.
                VideoCoverComponent component = ComponentConverter.fromJsonToComponent(componentJson);
                if (!cursor.isNull(coverUrlIndex)) {
                    coverUrl = cursor.getString(coverUrlIndex);
                }
                boolean consumedForExplosion = cursor.getInt(consumedForExplosionIndex) != 0;
                boolean consumedForVideoRain = cursor.getInt(consumedForVideoRainIndex) != 0;
                long position = cursor.getLong(positionIndex);
                // The constructor order differs from the column order: it takes msgId, createTime
                // and position first, then the component, the four strings, and the three
                // booleans, so swapping two adjacent same-typed arguments would compile and
                // silently mix fields.
                list.add(new AwemeMessageKvEntity(msgId, createTime, position, component, msgUuid, conversationId, awemeId, coverUrl, senderIsMyself, consumedForExplosion, consumedForVideoRain));
            }
        } finally {
            // Both cleanup steps sit in finally, so the cursor is closed and the query released
            // even when a lookup or a converter throws mid-loop, in which case the partial list is
            // discarded.
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedByAwemeIdForExplosion$1");
        return list;
    }

    /**
     * Deletes every draft row whose task_id is in the list held in mInput. The SQL is assembled
     * per call because the number of placeholders depends on the list size, so the statement
     * cannot be prepared once and reused.
     */
    public static final Object deleteStoryThoughtDrafts(RoomCallable callable) {
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.deleteAll$1");
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM story_thought_drafts WHERE task_id in (");
        // Appends one placeholder per list element; the binding loop below fills them in order, so
        // the two counts must match or binding fails.
        SqlPlaceholders.appendPlaceholders(builder, ((List) callable.mInput).size());
        String sql = builder.append(")").toString();
        SqlStatement statement = ((StoryThoughtDraftDao) callable.mDb).__db.compileStatement(sql);
        // Statement parameters are numbered from 1, so with ids [a, null, b] the loop binds a at
        // 1, NULL at 2 and b at 3.
        int argIndex = 1;
        for (String taskId : (List<String>) callable.mInput) {
            // A null id is bound as SQL NULL, and because an equality test against NULL is never
            // true, that slot matches no row rather than deleting rows with a NULL task_id.
            if (taskId == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, taskId);
            }
            argIndex++;
        }
        ((StoryThoughtDraftDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            // The affected-row count is discarded here; callers receive Unit.INSTANCE, unlike the
            // mark-as-consumed updates, which return their count.
            statement.executeUpdateDelete();
            ((StoryThoughtDraftDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((StoryThoughtDraftDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.deleteAll$1");
        return unit;
    }

    /**
     * Maps every row to a RuleHitCacheEntity, with all columns resolved by name before the loop.
     */
    public static final Object getAllRuleHitCaches(RoomCallable callable) {
        TraceLogger.begin("StrategyRuleHitCacheDao_Impl@9a97.getAll$1");
        Cursor cursor = DbUtil.query(((RuleHitCacheDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int outreachKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_key");
            int isHitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_hit");
            int hitRuleIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hit_rule_ids");
            int ruleStrategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rule_strategy");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String ruleStrategy = null;
                String uniqueKey = cursor.isNull(uniqueKeyIndex) ? null : cursor.getString(uniqueKeyIndex);
                String outreachKey = cursor.isNull(outreachKeyIndex) ? null : cursor.getString(outreachKeyIndex);
                // is_hit is read as a nullable Integer so that a NULL cell can be told apart from
                // 0.
                Integer isHitValue;
                if (cursor.isNull(isHitIndex)) {
                    isHitValue = null;
                } else {
                    isHitValue = cursor.getInt(isHitIndex);
                }
                // Three outcomes: NULL gives null, 0 gives FALSE, and any other value, for example
                // 5, gives TRUE.
                Boolean isHit = isHitValue == null ? null : Boolean.valueOf(isHitValue.intValue() != 0);
                String hitRuleIds = cursor.isNull(hitRuleIdsIndex) ? null : cursor.getString(hitRuleIdsIndex);
                if (!cursor.isNull(ruleStrategyIndex)) {
                    ruleStrategy = cursor.getString(ruleStrategyIndex);
                }
                long createTime = cursor.getLong(createTimeIndex);
                // The constructor takes createTime first and isHit second, ahead of the four
                // strings, which is not the column order.
                list.add(new RuleHitCacheEntity(createTime, isHit, uniqueKey, outreachKey, hitRuleIds, ruleStrategy));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("StrategyRuleHitCacheDao_Impl@9a97.getAll$1");
        return list;
    }

    /**
     * Reads a single integer from the first column of the first row.
     */
    public static final Object getRuleHitCacheCount(RoomCallable callable) {
        TraceLogger.begin("StrategyRuleHitCacheDao_Impl@9a97.getCount$1");
        Cursor cursor = DbUtil.query(((RuleHitCacheDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        Integer count;
        try {
            // With no rows moveToFirst returns false and the count is 0; with a row holding 42 the
            // result is 42.
            count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("StrategyRuleHitCacheDao_Impl@9a97.getCount$1");
        return count;
    }

    /**
     * Batch insert of RuleHitCacheEntity values in one transaction, committed only if every row
     * goes in.
     */
    public static final Object insertAllRuleHitCaches(RoomCallable callable) {
        TraceLogger.begin("StrategyRuleHitCacheDao_Impl@9a97.insertAll$1");
        ((RuleHitCacheDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((RuleHitCacheDao) callable.mDb).__insertAdapterOfRuleHitCacheEntity.insert((List) callable.mInput);
            ((RuleHitCacheDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((RuleHitCacheDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("StrategyRuleHitCacheDao_Impl@9a97.insertAll$1");
        return unit;
    }

    /**
     * Despite the name, this delegates to the insert adapter like the other batch writes; how an
     * existing uid is handled is decided by that adapter, not here.
     */
    public static final Object upsertAllSkylightLives(RoomCallable callable) {
        TraceLogger.begin("SkylightLiveDao_Impl@6e67.upsertAll$1");
        ((SkylightLiveDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((SkylightLiveDao) callable.mDb).__insertAdapterOfSkylightLiveEntity.insert((List) callable.mInput);
            ((SkylightLiveDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((SkylightLiveDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("SkylightLiveDao_Impl@6e67.upsertAll$1");
        return unit;
    }

    /**
     * Each row must yield a User decoded from the user_info JSON; the uid and updated_at columns
     * are copied as they are.
     */
    public static final Object readSkylightLivesByUidList(RoomCallable callable) {
        TraceLogger.begin("SkylightLiveDao_Impl@6e67.readByUidList$1");
        Cursor cursor = DbUtil.query(((SkylightLiveDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int userInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_info");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                User user = null;
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String userInfo;
                if (cursor.isNull(userInfoIndex)) {
                    userInfo = null;
                } else {
                    userInfo = cursor.getString(userInfoIndex);
                }
                // A NULL or empty user_info skips parsing entirely, leaving user null, so the row
                // hits the exception below.
                if (userInfo != null && userInfo.length() != 0) {
                    try {
                        user = (User) GsonHelper2.fromJson(userInfo, User.class);
                    } catch (Exception e) {
                        // unparsable user info is reported as a missing user below
                    }
                }
                // Thrown inside the try, so one bad row aborts the whole read; finally still
                // closes the cursor and releases the query, and no partial list is returned.
                if (user == null) {
                    throw new IllegalStateException("Expected non-null com.ss.android.ugc.aweme.profile.model.User, but it was null.");
                }
                // updated_at is read only after the user check, so a failing row never reaches
                // this column.
                long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new SkylightLiveEntity(updatedAt, user, uid));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("SkylightLiveDao_Impl@6e67.readByUidList$1");
        return list;
    }

    /**
     * Writes the one FriendsV3FeedDBEntity in mInput inside a transaction; a failure leaves the
     * transaction uncommitted and propagates to the caller.
     */
    public static final Object updateUserFeeds(RoomCallable callable) {
        TraceLogger.begin("FriendsV3FeedDao_Impl@6b3b.updateUserFeeds$1");
        ((FriendsV3FeedDao2) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((FriendsV3FeedDao2) callable.mDb).__insertionAdapterOfFriendsV3FeedDBEntity.insert((FriendsV3FeedDBEntity) callable.mInput);
            ((FriendsV3FeedDao2) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((FriendsV3FeedDao2) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("FriendsV3FeedDao_Impl@6b3b.updateUserFeeds$1");
        return unit;
    }

    /**
     * Maps every row to a FriendsV3FeedDBEntity, decoding the feeds and logPb JSON columns.
     * Decoding failures become null fields instead of exceptions, so unlike the Skylight read a
     * bad row never aborts the query.
     */
    public static final Object getUserFeeds(RoomCallable callable) {
        TraceLogger.begin("FriendsV3FeedDao_Impl@6b3b.getUserFeeds$1");
        Cursor cursor = DbUtil.query(((FriendsV3FeedDao2) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int feedsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feeds");
            int hasMoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_more");
            int logPbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logPb");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "save_time_in_mills");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Object logPbValue = null;
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String feedsJson = cursor.isNull(feedsIndex) ? null : cursor.getString(feedsIndex);
                // The element type used to decode the feed list comes from the DAO's typeHolder,
                // so the generic list type is defined once there and not per query.
                FriendsV3FeedTypeHolder typeHolder = ((FriendsV3FeedDao2) callable.mDb).typeHolder;
                // unparsable feeds or log_pb are stored as null instead of failing the query
                Object feedsResult;
                try {
                    Type type = typeHolder.feedListType;
                    feedsResult = (List) GsonHelper2.fromJsonByType(feedsJson, type);
                    Result2.constructor_impl(feedsResult);
                } catch (Throwable e) {
                    feedsResult = new ResultFailure(e);
                    Result2.constructor_impl(feedsResult);
                }
                // A failure value is replaced with null here, so the cast below never sees a
                // ResultFailure.
                if (Result2.isFailure_impl(feedsResult)) {
                    feedsResult = null;
                }
                List feeds = (List) feedsResult;
                // has_more is stored as an integer and read as true for any non-zero value.
                boolean hasMore = cursor.getInt(hasMoreIndex) != 0;
                String logPbJson = cursor.isNull(logPbIndex) ? null : cursor.getString(logPbIndex);
                Object logPbResult;
                try {
                    logPbResult = (LogPbBean) GsonHelper2.fromJson(logPbJson, LogPbBean.class);
                    Result2.constructor_impl(logPbResult);
                } catch (Throwable e) {
                    logPbResult = new ResultFailure(e);
                    Result2.constructor_impl(logPbResult);
                }
                // logPbValue starts as null and is only overwritten on success, which gives the
                // same null-on-failure result as the feeds branch with the check inverted.
                if (!Result2.isFailure_impl(logPbResult)) {
                    logPbValue = logPbResult;
                }
                LogPbBean logPb = (LogPbBean) logPbValue;
                long saveTime = cursor.getLong(saveTimeIndex);
                // Each entity is built with the same uid, feeds, hasMore, logPb and saveTime order
                // as the columns, with feeds and logPb possibly null.
                list.add(new FriendsV3FeedDBEntity(uid, feeds, hasMore, logPb, saveTime));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("FriendsV3FeedDao_Impl@6b3b.getUserFeeds$1");
        return list;
    }

    /**
     * Reads columns by position rather than by name, so the query must select the message uuid,
     * the consumed flag, the aweme id and the creation time in that order; renaming a column does
     * not matter, but reordering it would.
     */
    public static final Object queryUnconsumedCheckItemsForExplosion(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForExplosion$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String awemeId = null;
                String msgUuid = cursor.isNull(0) ? null : cursor.getString(0);
                // Column 1 is the explosion-consumed flag, where 0 means false and any other value
                // means true.
                boolean hasConsumed = cursor.getInt(1) != 0;
                if (!cursor.isNull(2)) {
                    awemeId = cursor.getString(2);
                }
                long createTime = cursor.getLong(3);
                // ExplosionCheckItem takes createTime first, then the uuid, the aweme id and the
                // flag, which is not the column order.
                list.add(new ExplosionCheckItem(createTime, msgUuid, awemeId, hasConsumed));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForExplosion$1");
        return list;
    }

    /**
     * Inserts the one AIQuickReply held in mInput, with the same commit-only-on-success
     * transaction handling as the other single-entity writes.
     */
    public static final Object insertAIQuickReply(RoomCallable callable) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.insert$1");
        ((AiQuickReplyDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((AiQuickReplyDao) callable.mDb).__insertAdapterOfAIQuickReply.insert((AIQuickReply) callable.mInput);
            ((AiQuickReplyDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((AiQuickReplyDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.insert$1");
        return unit;
    }

    /**
     * Maps every row to an AIQuickReply, decoding replyList from JSON into a list.
     */
    public static final Object getAllRepliesByUid(RoomCallable callable) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.getAllRepliesByUid$1");
        Cursor cursor = DbUtil.query(((AiQuickReplyDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int noticeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noticeId");
            int replyListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyList");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String replyJson = null;
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String noticeId = cursor.isNull(noticeIdIndex) ? null : cursor.getString(noticeIdIndex);
                if (!cursor.isNull(replyListIndex)) {
                    replyJson = cursor.getString(replyListIndex);
                }
                // A new type token is created for each row to obtain the list type; the result is
                // the same on every iteration.
                Type type = new StringListWildcardToken13().getType();
                // No exception handling wraps this parse, so unlike getUserFeeds, malformed JSON
                // propagates out of call, after finally has closed the cursor and released the
                // query.
                List replyList = (List) GsonHelper2.fromJsonByType(replyJson, type);
                long timestamp = cursor.getLong(timestampIndex);
                // The constructor takes timestamp first, then uid, the reply list and noticeId.
                list.add(new AIQuickReply(timestamp, uid, replyList, noticeId));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.getAllRepliesByUid$1");
        return list;
    }

    /**
     * Same single-value count read as the other count tasks: 0 when no row comes back, otherwise
     * the first column of the first row.
     */
    public static final Object getAIQuickReplyCount(RoomCallable callable) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.getCount$1");
        Cursor cursor = DbUtil.query(((AiQuickReplyDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        Integer count;
        try {
            count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.getCount$1");
        return count;
    }

    /**
     * Maps every row to a CachedOutreachRecord with nine columns resolved by name; the selection
     * is whatever the query in mInput asks for.
     */
    public static final Object getAllOutreachRecords(RoomCallable callable) {
        TraceLogger.begin("OutreachRecordDao_Impl@9b4d.getAll$1");
        Cursor cursor = DbUtil.query(((OutreachRecordDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int outreachKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_key");
            int outreachTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_type");
            int triggerSceneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trigger_scene");
            int triggerSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trigger_session");
            int showReportInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_report_info");
            int clickReportInfoListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "click_report_info_list");
            int outreachInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_info");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String outreachInfo = null;
                String uniqueKey = cursor.isNull(uniqueKeyIndex) ? null : cursor.getString(uniqueKeyIndex);
                String outreachKey = cursor.isNull(outreachKeyIndex) ? null : cursor.getString(outreachKeyIndex);
                String outreachType = cursor.isNull(outreachTypeIndex) ? null : cursor.getString(outreachTypeIndex);
                String triggerScene = cursor.isNull(triggerSceneIndex) ? null : cursor.getString(triggerSceneIndex);
                String triggerSession = cursor.isNull(triggerSessionIndex) ? null : cursor.getString(triggerSessionIndex);
                String showReportInfo = cursor.isNull(showReportInfoIndex) ? null : cursor.getString(showReportInfoIndex);
                String clickReportInfoList = cursor.isNull(clickReportInfoListIndex) ? null : cursor.getString(clickReportInfoListIndex);
                if (!cursor.isNull(outreachInfoIndex)) {
                    outreachInfo = cursor.getString(outreachInfoIndex);
                }
                long createTime = cursor.getLong(createTimeIndex);
                // The constructor places createTime second, right after uniqueKey, while the seven
                // remaining strings follow in column order.
                list.add(new CachedOutreachRecord(uniqueKey, createTime, outreachKey, outreachType, triggerScene, triggerSession, showReportInfo, clickReportInfoList, outreachInfo));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("OutreachRecordDao_Impl@9b4d.getAll$1");
        return list;
    }

    /**
     * Row mapping is identical to getAllOutreachRecords; only the query in mInput, which carries
     * the type filter, and the trace label differ, so a column change must be made in both
     * methods.
     */
    public static final Object getOutreachRecordsByTypes(RoomCallable callable) {
        TraceLogger.begin("OutreachRecordDao_Impl@9b4d.getByOutreachTypes$1");
        Cursor cursor = DbUtil.query(((OutreachRecordDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int uniqueKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_key");
            int outreachKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_key");
            int outreachTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_type");
            int triggerSceneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trigger_scene");
            int triggerSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trigger_session");
            int showReportInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_report_info");
            int clickReportInfoListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "click_report_info_list");
            int outreachInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outreach_info");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String outreachInfo = null;
                String uniqueKey = cursor.isNull(uniqueKeyIndex) ? null : cursor.getString(uniqueKeyIndex);
                String outreachKey = cursor.isNull(outreachKeyIndex) ? null : cursor.getString(outreachKeyIndex);
                String outreachType = cursor.isNull(outreachTypeIndex) ? null : cursor.getString(outreachTypeIndex);
                String triggerScene = cursor.isNull(triggerSceneIndex) ? null : cursor.getString(triggerSceneIndex);
                String triggerSession = cursor.isNull(triggerSessionIndex) ? null : cursor.getString(triggerSessionIndex);
                String showReportInfo = cursor.isNull(showReportInfoIndex) ? null : cursor.getString(showReportInfoIndex);
                String clickReportInfoList = cursor.isNull(clickReportInfoListIndex) ? null : cursor.getString(clickReportInfoListIndex);
                if (!cursor.isNull(outreachInfoIndex)) {
                    outreachInfo = cursor.getString(outreachInfoIndex);
                }
                long createTime = cursor.getLong(createTimeIndex);
                list.add(new CachedOutreachRecord(uniqueKey, createTime, outreachKey, outreachType, triggerScene, triggerSession, showReportInfo, clickReportInfoList, outreachInfo));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("OutreachRecordDao_Impl@9b4d.getByOutreachTypes$1");
        return list;
    }

    /**
     * Returns the first integer of the first row, or 0 when the query returns nothing.
     */
    public static final Object getOutreachCountByType(RoomCallable callable) {
        TraceLogger.begin("OutreachRecordDao_Impl@9b4d.getCountByOutreachType$1");
        Cursor cursor = DbUtil.query(((OutreachRecordDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        Integer count;
        try {
            count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("OutreachRecordDao_Impl@9b4d.getCountByOutreachType$1");
        return count;
    }

    /**
     * Batch insert of CachedOutreachRecord values, committed as one transaction.
     */
    public static final Object insertAllOutreachRecords(RoomCallable callable) {
        TraceLogger.begin("OutreachRecordDao_Impl@9b4d.insertAll$1");
        ((OutreachRecordDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((OutreachRecordDao) callable.mDb).__insertAdapterOfCachedOutreachRecord.insert((List) callable.mInput);
            ((OutreachRecordDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((OutreachRecordDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("OutreachRecordDao_Impl@9b4d.insertAll$1");
        return unit;
    }

    /**
     * Builds the red-dot request and returns the API observable; this task does no database work,
     * and the traced span covers only building the request and obtaining the observable.
     */
    public static final Object requestRedDot(RoomCallable callable) {
        TraceLogger.begin("FriendsTabApi@4678.requestRedDot$1");
        // Here the fields carry other roles than in the database tasks: mInput is the RedDotSource
        // and mDb is the FeedEntrySource.
        MultiRedDotRequest request = RedDotRequestBuilder.createRedDotRequest((RedDotSource) callable.mInput, (FeedEntrySource) callable.mDb);
        // The cold-start flag is 1 only when the source is COLD_START and 0 for every other
        // source.
        int coldStart = (RedDotSource) callable.mInput == RedDotSource.COLD_START ? 1 : 0;
        // The scene comes from RedDotRequestBuilder, not from either field, so two tasks with
        // equal inputs send the same scene.
        Observable4<NewContentResponse> observable = Social2TabApiHolder.API.requestRedDotEnhanceQuery(coldStart, RedDotRequestBuilder.getScene(), request);
        TraceLogger.end("FriendsTabApi@4678.requestRedDot$1");
        return observable;
    }

    /**
     * Returns at most one entity: only the first row is mapped, and any further rows are ignored.
     */
    public static final Object getAwemeMessageEntityByUuid(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntityByUuid$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        Object entity;
        try {
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID");
            int msgUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_UUID");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CONVERSATION_ID");
            int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AWEME_ID");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            int senderIsMyselfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SENDER_IS_MYSELF");
            int videoCoverComponentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VIDEO_COVER_COMPONENT");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "COVER_URL");
            int consumedForExplosionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int consumedForVideoRainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "INDEX");
            // An empty result leaves entity null, so callers must handle a null return for an
            // unknown uuid.
            boolean moveToFirst = cursor.moveToFirst();
            String coverUrl = null;
            entity = null;
            if (moveToFirst) {
                long msgId = cursor.getLong(msgIdIndex);
                String msgUuid = cursor.isNull(msgUuidIndex) ? null : cursor.getString(msgUuidIndex);
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String awemeId = cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                boolean senderIsMyself = cursor.getInt(senderIsMyselfIndex) != 0;
                String componentJson = cursor.isNull(videoCoverComponentIndex) ? null : cursor.getString(videoCoverComponentIndex);
                VideoCoverComponent component = ComponentConverter.fromJsonToComponent(componentJson);
                if (!cursor.isNull(coverUrlIndex)) {
                    coverUrl = cursor.getString(coverUrlIndex);
                }
                boolean consumedForExplosion = cursor.getInt(consumedForExplosionIndex) != 0;
                boolean consumedForVideoRain = cursor.getInt(consumedForVideoRainIndex) != 0;
                long position = cursor.getLong(positionIndex);
                entity = new AwemeMessageKvEntity(msgId, createTime, position, component, msgUuid, conversationId, awemeId, coverUrl, senderIsMyself, consumedForExplosion, consumedForVideoRain);
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntityByUuid$1");
        // Either the mapped entity or null; the cursor and the query are already released at this
        // point in both cases.
        return entity;
    }

    /**
     * Reads columns by position, expecting uuid, msg id, aweme id and creation time; column 1 is a
     * long id here, where the explosion check reads a flag at the same position.
     */
    public static final Object queryUnconsumedCheckItemsForVideoRain(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForVideoRain$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String awemeId = null;
                String msgUuid = cursor.isNull(0) ? null : cursor.getString(0);
                long msgId = cursor.getLong(1);
                if (!cursor.isNull(2)) {
                    awemeId = cursor.getString(2);
                }
                long createTime = cursor.getLong(3);
                // VideoRainCheckItem takes msgId and createTime first, then the two strings.
                list.add(new VideoRainCheckItem(msgId, createTime, msgUuid, awemeId));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForVideoRain$1");
        return list;
    }

    /**
     * Same full-entity mapping as getEntities; the uuid filter lives in the query in mInput, so
     * rows come back in the query's order, not in the order of the requested uuids.
     */
    public static final Object getAwemeMessageEntitiesByUuids(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntitiesByUuids$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID");
            int msgUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_UUID");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CONVERSATION_ID");
            int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AWEME_ID");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            int senderIsMyselfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SENDER_IS_MYSELF");
            int videoCoverComponentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VIDEO_COVER_COMPONENT");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "COVER_URL");
            int consumedForExplosionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int consumedForVideoRainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "INDEX");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long msgId = cursor.getLong(msgIdIndex);
                String coverUrl = null;
                String msgUuid = cursor.isNull(msgUuidIndex) ? null : cursor.getString(msgUuidIndex);
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String awemeId = cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                boolean senderIsMyself = cursor.getInt(senderIsMyselfIndex) != 0;
                String componentJson = cursor.isNull(videoCoverComponentIndex) ? null : cursor.getString(videoCoverComponentIndex);
                VideoCoverComponent component = ComponentConverter.fromJsonToComponent(componentJson);
                if (!cursor.isNull(coverUrlIndex)) {
                    coverUrl = cursor.getString(coverUrlIndex);
                }
                boolean consumedForExplosion = cursor.getInt(consumedForExplosionIndex) != 0;
                boolean consumedForVideoRain = cursor.getInt(consumedForVideoRainIndex) != 0;
                long position = cursor.getLong(positionIndex);
                list.add(new AwemeMessageKvEntity(msgId, createTime, position, component, msgUuid, conversationId, awemeId, coverUrl, senderIsMyself, consumedForExplosion, consumedForVideoRain));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntitiesByUuids$1");
        return list;
    }

    /**
     * Sets the explosion flag to 1 on every message whose uuid is in the list in mInput. The SQL
     * and the bindings are built before the transaction starts, and only the execution runs inside
     * it.
     */
    public static final Object markAsConsumedForExplosion(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.markAsConsumedForExplosion$1");
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE AWEME_MESSAGE_KV SET HAS_CONSUMED_FOR_EXPLOSION_EFFECT = 1 WHERE MSG_UUID IN (");
        // One placeholder per uuid; for three uuids the loop below binds parameters 1 to 3.
        SqlPlaceholders.appendPlaceholders(builder, ((List) callable.mInput).size());
        String sql = builder.append(")").toString();
        SqlStatement statement = ((AwemeMessageKvDao) callable.mDb).__db.compileStatement(sql);
        int argIndex = 1;
        for (String uuid : (List<String>) callable.mInput) {
            // A null uuid binds SQL NULL, which matches no row, so it adds nothing to the update
            // count.
            if (uuid == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, uuid);
            }
            argIndex++;
        }
        ((AwemeMessageKvDao) callable.mDb).__db.beginTransaction();
        Integer updated;
        try {
            // The count reported by executeUpdateDelete is boxed and returned, letting callers see
            // how many rows changed; uuids with no matching row are not counted.
            updated = statement.executeUpdateDelete();
            ((AwemeMessageKvDao) callable.mDb).__db.setTransactionSuccessful();
        } finally {
            ((AwemeMessageKvDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.markAsConsumedForExplosion$1");
        return updated;
    }

    /**
     * Same as markAsConsumedForExplosion but sets the video-rain flag; the two flags are
     * independent columns, so marking one never changes the other.
     */
    public static final Object markAsConsumedForVideoRain(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.markAsConsumedForVideoRain$1");
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE AWEME_MESSAGE_KV SET HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT = 1 WHERE MSG_UUID IN (");
        SqlPlaceholders.appendPlaceholders(builder, ((List) callable.mInput).size());
        String sql = builder.append(")").toString();
        SqlStatement statement = ((AwemeMessageKvDao) callable.mDb).__db.compileStatement(sql);
        int argIndex = 1;
        for (String uuid : (List<String>) callable.mInput) {
            if (uuid == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, uuid);
            }
            argIndex++;
        }
        ((AwemeMessageKvDao) callable.mDb).__db.beginTransaction();
        Integer updated;
        try {
            // Returned as the task result; if the update throws, no value is returned and the
            // transaction ends uncommitted.
            updated = statement.executeUpdateDelete();
            ((AwemeMessageKvDao) callable.mDb).__db.setTransactionSuccessful();
        } finally {
            ((AwemeMessageKvDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.markAsConsumedForVideoRain$1");
        return updated;
    }

    /**
     * Single-entity counterpart of insertOrReplaceAllAwemeMessages, using the same adapter with
     * one AwemeMessageKvEntity instead of a list.
     */
    public static final Object insertOrReplaceAwemeMessage(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.insertOrReplace$1");
        ((AwemeMessageKvDao) callable.mDb).__db.beginTransaction();
        Unit unit;
        try {
            ((AwemeMessageKvDao) callable.mDb).__insertAdapterOfAwemeMessageKvEntity.insert((AwemeMessageKvEntity) callable.mInput);
            ((AwemeMessageKvDao) callable.mDb).__db.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((AwemeMessageKvDao) callable.mDb).__db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.insertOrReplace$1");
        return unit;
    }

    /**
     * Maps every row of the query in mInput to a full AwemeMessageKvEntity, using the same
     * column-by-name mapping and constructor order as the other full-entity reads.
     */
    public static final Object getAwemeMessageEntities(RoomCallable callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntities$1");
        Cursor cursor = DbUtil.query(((AwemeMessageKvDao) callable.mDb).__db, (RoomSqlQuery) callable.mInput, false);
        ArrayList list;
        try {
            int msgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_ID");
            int msgUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MSG_UUID");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CONVERSATION_ID");
            int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AWEME_ID");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CREATE_TIME");
            int senderIsMyselfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SENDER_IS_MYSELF");
            int videoCoverComponentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VIDEO_COVER_COMPONENT");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "COVER_URL");
            int consumedForExplosionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int consumedForVideoRainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "INDEX");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long msgId = cursor.getLong(msgIdIndex);
                String coverUrl = null;
                String msgUuid = cursor.isNull(msgUuidIndex) ? null : cursor.getString(msgUuidIndex);
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String awemeId = cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                boolean senderIsMyself = cursor.getInt(senderIsMyselfIndex) != 0;
                String componentJson = cursor.isNull(videoCoverComponentIndex) ? null : cursor.getString(videoCoverComponentIndex);
                VideoCoverComponent component = ComponentConverter.fromJsonToComponent(componentJson);
                if (!cursor.isNull(coverUrlIndex)) {
                    coverUrl = cursor.getString(coverUrlIndex);
                }
                boolean consumedForExplosion = cursor.getInt(consumedForExplosionIndex) != 0;
                boolean consumedForVideoRain = cursor.getInt(consumedForVideoRainIndex) != 0;
                long position = cursor.getLong(positionIndex);
                list.add(new AwemeMessageKvEntity(msgId, createTime, position, component, msgUuid, conversationId, awemeId, coverUrl, senderIsMyself, consumedForExplosion, consumedForVideoRain));
            }
        } finally {
            cursor.close();
            ((RoomSqlQuery) callable.mInput).release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntities$1");
        return list;
    }

    /**
     * Releases the RoomSqlQuery held in mInput; it is called only from finalize, for task 1.
     */
    public static final void releaseQuery(RoomCallable callable) {
        ((RoomSqlQuery) callable.mInput).release();
    }

    @Override
    public final Object call() {
        // The case numbers do not follow the order in which the methods are declared, so the
        // mapping must be read from this switch; the constructor's index must match the type of
        // object passed as mDb and mInput.
        switch (taskIndex) {
            case 0:
                return insertSearchDislike(this);
            case 1:
                return getAllDislikeAidList(this);
            case 2:
                return queryUnconsumedCheckItemsForExplosion(this);
            case 3:
                return getAwemeMessageEntityByUuid(this);
            case 4:
                return queryUnconsumedCheckItemsForVideoRain(this);
            case 5:
                return getAwemeMessageEntitiesByUuids(this);
            case 6:
                return markAsConsumedForExplosion(this);
            case 7:
                return markAsConsumedForVideoRain(this);
            case 8:
                return insertOrReplaceAwemeMessage(this);
            case 9:
                return getAwemeMessageEntities(this);
            case 10:
                return insertOrReplaceAllAwemeMessages(this);
            case 11:
                return queryUnconsumedByAwemeIdForExplosion(this);
            case 12:
                return deleteStoryThoughtDrafts(this);
            case 13:
                return getAllRuleHitCaches(this);
            case 14:
                return getRuleHitCacheCount(this);
            case 15:
                return insertAllRuleHitCaches(this);
            case 16:
                return upsertAllSkylightLives(this);
            case 17:
                return readSkylightLivesByUidList(this);
            case 18:
                return updateUserFeeds(this);
            case 19:
                return getUserFeeds(this);
            case 20:
                return insertAIQuickReply(this);
            case 21:
                return getAllRepliesByUid(this);
            case 22:
                return getAIQuickReplyCount(this);
            case 23:
                return getAllOutreachRecords(this);
            case 24:
                return getOutreachRecordsByTypes(this);
            case 25:
                return getOutreachCountByType(this);
            case 26:
                return insertAllOutreachRecords(this);
            case 27:
                return requestRedDot(this);
            // Indexes outside 0 to 27 run no task and return null rather than throwing.
            default:
                return null;
        }
    }

    // The flow query (task 1) does not release its query after each run, so it is released here.
    @Override
    public final void finalize() throws Throwable {
        // 1 minus taskIndex is zero only when taskIndex is 1; every other index runs the
        // superclass finalizer and returns without releasing anything.
        if (1 - taskIndex != 0) {
            super.finalize();
            return;
        }
        // For task 1 the held query is released instead, and the superclass finalizer is not
        // called on this path.
        releaseQuery(this);
    }
}
