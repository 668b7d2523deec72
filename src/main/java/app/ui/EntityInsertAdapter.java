/*
 * Supplies SQL INSERT text and parameter binding for twenty-three row types, selected by the
 * integer kind fixed at construction. createQuery returns the statement text for that kind, and
 * bind fills that statement's placeholders from one entity object. The two switches must therefore
 * agree on kind numbers, column order and placeholder count. Most static helpers cast the object
 * to their entity type, bind SQL NULL where a reference field is null, and store booleans as 1 or
 * 0. Kinds outside 0 to 22 fall through to the superclass in both methods. The work-spec helper
 * also maps enums to stored integers and serializes content triggers into a blob.
 */
package app.ui;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only the kind selector itself; the database handle passed in goes straight to the
 * superclass constructor, and no other state is kept between calls.
 */
public class EntityInsertAdapter extends InsertAdapter {
    /**
     * Chooses both the SQL text and the binder. Values 0 to 22 have their own cases in bind and
     * createQuery, and any other value defers to InsertAdapter for both.
     */
    public final int kind;

    public EntityInsertAdapter(AppDatabase db, int k) {
        super(db);
        kind = k;
    }

    /**
     * Fills the four placeholders of the kind-0 USER_INTERACTION insert in column order: id,
     * target type, business type, then data. Parameter indices are 1-based, matching the order of
     * the question marks in createRuntimeBehaviorQuery.
     */
    public static final void bindUserInteraction(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        UserInteractionEntity entity = (UserInteractionEntity) o;
        String id = entity.id;
        // A null id becomes SQL NULL, so bindString is only ever reached with a non-null value;
        // the same guard pattern repeats for every nullable string below.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindLong(2, entity.targetType);
        statement.bindLong(3, entity.businessType);
        String data = entity.data;
        if (data == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, data);
        }
    }

    /**
     * Binds the kind-1 runtimeBehaviorEntity row. The id lands in the nullif(?, 0) slot of that
     * query, so an item with id 0 inserts NULL there, while an item with id 7 inserts 7; type and
     * msg are nullable strings.
     */
    public static final void bindOffsetItem(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        OffsetItem item = (OffsetItem) o;
        statement.bindLong(1, item.id);
        String name = item.type;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        statement.bindLong(3, item.time);
        String tag = item.msg;
        if (tag == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tag);
        }
    }

    /**
     * Binds all 25 placeholders of the kind-10 WorkSpec insert. The state goes through
     * WorkStateConverter, the two policy enums through local switches, and the optional
     * constraints fill columns 18 to 25. Any throwable, including checked ones from serialization,
     * leaves unchanged through rethrow, so the method needs no throws clause.
     */
    public static final void bindWorkSpec(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        try {
            WorkSpec workSpec = (WorkSpec) o;
            String id = workSpec.id;
            // Starts at 1, the code used for CONNECTED, which is why that case in the network
            // switch assigns nothing.
            int networkTypeValue = 1;
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            statement.bindLong(2, WorkStateConverter.stateToInt(workSpec.state));
            String workerClassName = workSpec.workerClassName;
            if (workerClassName == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, workerClassName);
            }
            String inputMergerClassName = workSpec.inputMergerClassName;
            if (inputMergerClassName == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, inputMergerClassName);
            }
            // Input and output data are converted with WorkData.toByteArray; a null result is
            // stored as SQL NULL in column 5 or 6 rather than as an empty blob.
            byte[] input = WorkData.toByteArray(workSpec.input);
            if (input == null) {
                statement.bindNull(5);
            } else {
                statement.bindBlob(5, input);
            }
            byte[] output = WorkData.toByteArray(workSpec.output);
            if (output == null) {
                statement.bindNull(6);
            } else {
                statement.bindBlob(6, output);
            }
            statement.bindLong(7, workSpec.initialDelay);
            statement.bindLong(8, workSpec.intervalDuration);
            statement.bindLong(9, workSpec.flexDuration);
            statement.bindLong(10, workSpec.runAttemptCount);
            BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
            int backoffPolicyValue;
            // Switching on a null policy throws NullPointerException before any case runs, and an
            // unlisted constant reaches default and throws IllegalArgumentException. Stored codes
            // are EXPONENTIAL 0 and LINEAR 1.
            switch (backoffPolicy) {
                case EXPONENTIAL:
                    backoffPolicyValue = 0;
                    break;
                case LINEAR:
                    backoffPolicyValue = 1;
                    break;
                default:
                    // The message reads "Could not convert", then the policy, then "to int",
                    // assembled through the StringBuilderUtils acquire and release pair.
                    throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.acquire().append("Could not convert ").append(backoffPolicy)
                            .append(" to int")));
            }
            statement.bindLong(11, backoffPolicyValue);
            statement.bindLong(12, workSpec.backoffDelayDuration);
            statement.bindLong(13, workSpec.periodStartTime);
            statement.bindLong(14, workSpec.minimumRetentionDuration);
            statement.bindLong(15, workSpec.scheduleRequestedAt);
            // Booleans are stored as 1 for true and 0 for false, the same encoding used for the
            // constraint flags in columns 19 to 22.
            statement.bindLong(16, (long) (workSpec.runInForeground ? 1 : 0));
            OutOfQuotaPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
            int outOfQuotaValue;
            // Same pattern as the backoff switch: RUN_AS_NON_EXPEDITED_WORK_REQUEST maps to 0,
            // DROP_WORK_REQUEST maps to 1, and anything else throws IllegalArgumentException
            // naming the value.
            switch (outOfQuotaPolicy) {
                case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                    outOfQuotaValue = 0;
                    break;
                case DROP_WORK_REQUEST:
                    outOfQuotaValue = 1;
                    break;
                default:
                    throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.acquire().append("Could not convert ").append(outOfQuotaPolicy)
                            .append(" to int")));
            }
            statement.bindLong(17, outOfQuotaValue);
            Constraints constraints = workSpec.constraints;
            // With constraints present, columns 18 to 25 are filled from them and the method
            // returns from inside this block; without constraints, control drops to the run of
            // NULL bindings after it.
            if (constraints != null) {
                NetworkType networkType = constraints.requiredNetworkType;
                // Stored codes are NOT_REQUIRED 0, CONNECTED 1 (kept from the initial value),
                // UNMETERED 2, NOT_ROAMING 3, METERED 4 and TEMPORARILY_UNMETERED 5.
                switch (networkType) {
                    case NOT_REQUIRED:
                        networkTypeValue = 0;
                        break;
                    case CONNECTED:
                        break;
                    case UNMETERED:
                        networkTypeValue = 2;
                        break;
                    case NOT_ROAMING:
                        networkTypeValue = 3;
                        break;
                    case METERED:
                        networkTypeValue = 4;
                        break;
                    default:
                        // TEMPORARILY_UNMETERED is accepted only on API level 30 or higher; on
                        // lower levels, or for any other unlisted value, this throws. For example,
                        // SDK_INT 29 with TEMPORARILY_UNMETERED throws, while SDK_INT 30 stores 5.
                        if (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED) {
                            throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.acquire().append("Could not convert ")
                                    .append(networkType).append(" to int")));
                        }
                        networkTypeValue = 5;
                        break;
                }
                statement.bindLong(18, networkTypeValue);
                statement.bindLong(19, (long) (constraints.requiresCharging ? 1 : 0));
                statement.bindLong(20, (long) (constraints.requiresDeviceIdle ? 1 : 0));
                statement.bindLong(21, (long) (constraints.requiresBatteryNotLow ? 1 : 0));
                statement.bindLong(22, (long) (constraints.requiresStorageNotLow ? 1 : 0));
                // Both trigger delays are plain longs and are bound as given, with no range check
                // or unit conversion here.
                statement.bindLong(23, constraints.triggerContentUpdateDelay);
                statement.bindLong(24, constraints.triggerMaxContentDelay);
                ContentUriTriggers triggers = constraints.contentUriTriggers;
                // An empty trigger set skips serialization and column 25 gets NULL; only a
                // non-empty set is encoded into a blob.
                int size = ((HashSet) triggers.triggers).size();
                // Declared outside the labeled blocks so each failure path can test whether the
                // object stream was actually opened before trying to close it.
                ObjectOutputStream objectStream = null;
                if (size != 0) {
                    // Serialized as the trigger count, then each trigger's uri and descendants flag
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    // The nested labels route outcomes. Reaching the end of "written" means the
                    // bytes are ready to bind. "ioFailed" handles an IOException by logging it,
                    // closing the object stream if open, and still continuing to bind. "failed"
                    // and "writeFailed" handle any other throwable by closing what was opened and
                    // rethrowing it.
                    written: {
                        Throwable e;
                        objectClosed: {
                            writeFailed: {
                                failed: {
                                    IOException e1;
                                    ioFailed: {
                                        try {
                                            try {
                                                // ObjectOutputStream writes its stream header into
                                                // the byte buffer at construction, so the stored
                                                // blob starts with that header ahead of the trigger
                                                // count.
                                                objectStream = new ObjectOutputStream(byteStream);
                                            } catch (IOException e2) {
                                                e1 = e2;
                                                break ioFailed;
                                            }
                                        } catch (Throwable e2) {
                                            e = e2;
                                            break failed;
                                        }
                                        try {
                                            try {
                                                // Layout: an int count, then for each trigger its
                                                // uri string in modified UTF-8 with a length prefix,
                                                // then one boolean. With two triggers this is
                                                // writeInt(2) followed by two uri-and-flag pairs.
                                                // Pair order follows the HashSet's iteration order,
                                                // not insertion order.
                                                objectStream.writeInt(((HashSet) triggers.triggers).size());
                                                for (ContentUriTrigger trigger : (HashSet<ContentUriTrigger>) (HashSet) triggers.triggers) {
                                                    objectStream.writeUTF(trigger.uri.toString());
                                                    objectStream.writeBoolean(trigger.triggerForDescendants);
                                                }
                                            } catch (IOException e2) {
                                                e1 = e2;
                                                break ioFailed;
                                            }
                                        } catch (Throwable e2) {
                                            e = e2;
                                            break writeFailed;
                                        }
                                        try {
                                            // Closing the object stream flushes its buffered block
                                            // data into byteStream, so toByteArray sees everything
                                            // written. If close itself throws, the error is logged
                                            // and the bytes are still bound.
                                            objectStream.close();
                                            break written;
                                        } catch (IOException e2) {
                                            CallProxies.logThrowable(e2);
                                            break written;
                                        }
                                    }
                                    // Reached only after an IOException from construction or
                                    // writing. The error is logged and, if the object stream
                                    // exists, it is closed before continuing to bind the bytes
                                    // gathered so far.
                                    try {
                                        CallProxies.logThrowable(e1);
                                        if (objectStream == null) {
                                            break written;
                                        }
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break failed;
                                    }
                                    try {
                                        objectStream.close();
                                        break written;
                                    } catch (IOException e2) {
                                        CallProxies.logThrowable(e2);
                                        break written;
                                    }
                                }
                                // Reached when construction, or logging an I/O error, threw
                                // something other than IOException. In that case there may be no
                                // object stream to close.
                                if (objectStream == null) {
                                    break objectClosed;
                                }
                            }
                            // On the writeFailed path, the object stream is closed first, then
                            // control falls through to close the buffer and rethrow the pending
                            // throwable.
                            try {
                                objectStream.close();
                            } catch (IOException e1) {
                                CallProxies.logThrowable(e1);
                            }
                        }
                        // ByteArrayOutputStream.close has no effect on its contents; the pending
                        // throwable e is rethrown whether or not this close succeeds.
                        try {
                            byteStream.close();
                        } catch (IOException e1) {
                            CallProxies.logThrowable(e1);
                            throw e;
                        }
                        throw e;
                    }
                    // The success path and the logged-I/O-error path meet here. The buffer keeps
                    // its bytes after close, so toByteArray below still returns them.
                    try {
                        byteStream.close();
                    } catch (IOException e) {
                        CallProxies.logThrowable(e);
                    }
                    byte[] triggerBytes = byteStream.toByteArray();
                    if (triggerBytes != null) {
                        statement.bindBlob(25, triggerBytes);
                        return;
                    }
                }
                // Reached for an empty trigger set, so content_uri_triggers is stored as NULL
                // rather than as an encoded zero count.
                statement.bindNull(25);
                return;
            }
            // No constraints object: all eight constraint columns, 18 to 25, are NULL, including
            // the network type and the trigger blob.
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 11 binds the tag and the work spec id, in that order, matching the WorkTag insert. That
     * query uses OR IGNORE, so a row that already exists is silently skipped.
     */
    public static final void bindWorkTag(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        WorkTagEntity entity = (WorkTagEntity) o;
        String tag = entity.tag;
        if (tag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tag);
        }
        String workSpecId = entity.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindString(2, workSpecId);
    }

    /**
     * Kind 12 binds the two showAd columns. Its query uses OR ABORT, so a constraint conflict
     * fails the statement instead of replacing the existing row.
     */
    public static final void bindShowAd(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        ShowAdEntity entity = (ShowAdEntity) o;
        String awemeId = entity.awemeId;
        if (awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeId);
        }
        String cid = entity.cid;
        if (cid == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindString(2, cid);
    }

    /**
     * Kind 13 fills the five package columns. engineType is a primitive and is always bound as a
     * number, while optionType is boxed and becomes NULL when absent.
     */
    public static final void bindPackage(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        PackageEntity entity = (PackageEntity) o;
        String packageName = entity.packageName;
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        String md5 = entity.md5;
        if (md5 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, md5);
        }
        statement.bindLong(3, entity.engineType);
        Integer optionType = entity.optionType;
        if (optionType == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, optionType.intValue());
        }
        String content = entity.content;
        if (content == null) {
            statement.bindNull(5);
            return;
        }
        statement.bindString(5, content);
    }

    /**
     * Kind 14, the scene insert: uid and sceneType are numbers and the three keys are nullable
     * strings. With OR REPLACE, a row clashing on a uniqueness constraint is deleted and this one
     * inserted in its place.
     */
    public static final void bindScene(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        SceneEntity entity = (SceneEntity) o;
        statement.bindLong(1, entity.uid);
        String sceneKey = entity.sceneKey;
        if (sceneKey == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sceneKey);
        }
        statement.bindLong(3, entity.sceneType);
        String strategyKey = entity.strategyKey;
        if (strategyKey == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, strategyKey);
        }
        String uniqueKey = entity.uniqueKey;
        if (uniqueKey == null) {
            statement.bindNull(5);
            return;
        }
        statement.bindString(5, uniqueKey);
    }

    /**
     * Kind 15 binds seven strategy columns. The query wraps the id in nullif(?, 0), so id 0
     * becomes NULL, while an id of 12 is stored as 12.
     */
    public static final void bindStrategy(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        StrategyEntity entity = (StrategyEntity) o;
        statement.bindLong(1, entity.id);
        String strategyKey = entity.strategyKey;
        if (strategyKey == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, strategyKey);
        }
        statement.bindLong(3, entity.engineType);
        statement.bindLong(4, entity.optType);
        String md5 = entity.md5;
        if (md5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, md5);
        }
        String packageName = entity.packageName;
        if (packageName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, packageName);
        }
        String extraJson = entity.extraJson;
        if (extraJson == null) {
            statement.bindNull(7);
            return;
        }
        statement.bindString(7, extraJson);
    }

    /**
     * Kind 16 binds eighteen t_history_synclog columns, storing enum-like fields as their integer
     * values. Three of them fall back to a fixed constant when null. consumeType has no such
     * fallback, so a null there throws NullPointerException at getValue.
     */
    public static final void bindHistorySyncLog(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        HistorySyncLogEntity entity = (HistorySyncLogEntity) o;
        String syncId = entity.syncId;
        if (syncId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, syncId);
        }
        String did = entity.did;
        if (did == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, did);
        }
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, uid);
        }
        statement.bindLong(4, entity.syncCursor);
        byte[] data = entity.data;
        if (data == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, data);
        }
        String md5 = entity.md5;
        if (md5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, md5);
        }
        statement.bindLong(7, entity.business);
        statement.bindLong(8, entity.consumeType.getValue());
        DataOrigin origin = entity.dataType;
        // A null data type is stored as the value of DataOrigin.ORIGIN, so reads always see a
        // concrete origin code in column 9 instead of NULL.
        statement.bindLong(9, origin == null ? DataOrigin.ORIGIN.getValue() : origin.getValue());
        statement.bindLong(10, entity.publishTs);
        statement.bindLong(11, entity.receiveTs);
        statement.bindLong(12, BucketConverter.toValue(entity.bucket));
        String reqId = entity.reqId;
        if (reqId == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, reqId);
        }
        statement.bindLong(14, TopicTypeConverter.toValue(entity.topicType));
        PacketStatus packetStatus = entity.packetStatus;
        // Same null fallback pattern as column 9: PacketStatus.Full is used here, and
        // PacketCtrl.Noop is used for column 17.
        statement.bindLong(15, packetStatus == null ? PacketStatus.Full.getValue() : packetStatus.getValue());
        statement.bindLong(16, entity.expireTs);
        PacketCtrl packetCtrl = entity.packetCtrl;
        statement.bindLong(17, packetCtrl == null ? PacketCtrl.Noop.getValue() : packetCtrl.getValue());
        Map<String, String> extraMap = entity.extra;
        // Starts as the empty string, so both a null map and a failed JSON conversion store that
        // default instead of NULL. Only a null return from jsonToString leads to SQL NULL.
        String extra = "";
        if (extraMap != null) {
            try {
                // The map is wrapped in an org.json JSONObject and rendered to text; any exception
                // is swallowed, and the default chosen above is kept.
                extra = CallProxies.jsonToString(new JSONObject(extraMap));
            } catch (Exception e) {}
        }
        if (extra == null) {
            statement.bindNull(18);
            return;
        }
        statement.bindString(18, extra);
    }

    /**
     * Kind 17 binds a FriendsRedDotRecord into FRIENDS_RED_DOT_RECORD. The columns are aweme id,
     * read time, the reported flag as 1 or 0, user id, insert time and aweme type.
     */
    public static final void bindContentEvent(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        FriendsRedDotRecord event = (FriendsRedDotRecord) o;
        String id = event.awemeId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindLong(2, event.readTime);
        statement.bindLong(3, (long) (event.reported ? 1 : 0));
        String content = event.userId;
        if (content == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, content);
        }
        statement.bindLong(5, event.insertTime);
        statement.bindLong(6, event.awemeType);
    }

    /**
     * Kind 18 has the same column layout as the red-dot binder, but it takes a FriendsUnreadRecord
     * and targets FRIENDS_UNREAD_RECORD.
     */
    public static final void bindFriendsUnread(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        FriendsUnreadRecord record = (FriendsUnreadRecord) o;
        String awemeId = record.awemeId;
        if (awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeId);
        }
        statement.bindLong(2, record.readTime);
        statement.bindLong(3, (long) (record.reported ? 1 : 0));
        String userId = record.userId;
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        statement.bindLong(5, record.insertTime);
        statement.bindLong(6, record.awemeType);
    }

    /**
     * Kind 19 writes REPOST_DISLIKE_RECORD. Its second column holds the dislike time; otherwise
     * the order matches the two binders above.
     */
    public static final void bindRepostDislike(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        RepostDislikeRecord record = (RepostDislikeRecord) o;
        String awemeId = record.awemeId;
        if (awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeId);
        }
        statement.bindLong(2, record.dislikeTime);
        statement.bindLong(3, (long) (record.reported ? 1 : 0));
        String userId = record.userId;
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        statement.bindLong(5, record.insertTime);
        statement.bindLong(6, record.awemeType);
    }

    /**
     * Kind 2 pairs with an OR FAIL insert: on a conflict the statement stops but keeps changes it
     * already made. The boxed time is bound as NULL when absent.
     */
    public static final void bindLocalHashTag(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        LocalHashTagEntity entity = (LocalHashTagEntity) o;
        String name = entity.name;
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        Long time = entity.time;
        if (time == null) {
            statement.bindNull(2);
            return;
        }
        // Unboxed only after the null check above has returned, so this never unboxes a null Long.
        statement.bindLong(2, time);
    }

    /**
     * Kind 20 binds fourteen history_items columns, mixing longs, doubles for the four rect edges,
     * strings, and nullable boxed values for the photo flag and pause position.
     */
    public static final void bindHistoryItem(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        HistoryItemEntity entity = (HistoryItemEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.timestamp);
        String picUrl = entity.picUrl;
        if (picUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, picUrl);
        }
        statement.bindDouble(entity.rectLeft, 4);
        statement.bindDouble(entity.rectTop, 5);
        statement.bindDouble(entity.rectRight, 6);
        statement.bindDouble(entity.rectBottom, 7);
        String tosKey = entity.tosKey;
        if (tosKey == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, tosKey);
        }
        String hostAid = entity.hostAid;
        if (hostAid == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, hostAid);
        }
        // Tri-state flag: true becomes 1, false becomes 0, and null stays SQL NULL rather than
        // defaulting to false.
        Boolean isPhoto = entity.isPhoto;
        Integer isPhotoValue;
        if (isPhoto == null) {
            isPhotoValue = null;
        } else {
            isPhotoValue = isPhoto.booleanValue() ? 1 : 0;
        }
        if (isPhotoValue == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, isPhotoValue.intValue());
        }
        // The pause position is boxed, so an absent value is stored as NULL rather than 0.
        Long pauseTime = entity.visualPauseTimePos;
        if (pauseTime == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, pauseTime);
        }
        String groupContext = entity.fromGroupContext;
        if (groupContext == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, groupContext);
        }
        String tagModel = entity.tagModel;
        if (tagModel == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, tagModel);
        }
        String extraInfo = entity.extraInfo;
        if (extraInfo == null) {
            statement.bindNull(14);
            return;
        }
        statement.bindString(14, extraInfo);
    }

    /**
     * Kind 21 sends its id through nullif(?, 0), so an id of 0 is stored as NULL. uid and authorId
     * are nullable strings, while status and update time are plain numbers.
     */
    public static final void bindFollowingFrequentUser(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        FollowingFrequentUserNewEntity entity = (FollowingFrequentUserNewEntity) o;
        statement.bindLong(1, entity.id);
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        String authorId = entity.authorId;
        if (authorId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, authorId);
        }
        statement.bindLong(4, entity.status);
        statement.bindLong(5, entity.updateTime);
    }

    /**
     * Kind 22 binds five following_feed_consume columns: two nullable ids, insert time, read
     * status, and a double score in the last slot.
     */
    public static final void bindFollowingFeedConsume(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        FollowingFeedConsumeEntity entity = (FollowingFeedConsumeEntity) o;
        String awemeId = entity.awemeId;
        if (awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeId);
        }
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        statement.bindLong(3, entity.insertTime);
        statement.bindLong(4, entity.readStatus);
        statement.bindDouble(entity.score, 5);
    }

    /**
     * Kind 3 pairs with the OR ABORT insert into t_report_synclog. Its body matches the kind-4
     * binder, and only the conflict clause of the query differs.
     */
    public static final void bindReportSyncLogAbort(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        ReportSyncLogEntity entity = (ReportSyncLogEntity) o;
        statement.bindLong(1, entity.id);
        String syncId = entity.syncId;
        if (syncId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, syncId);
        }
        statement.bindLong(3, entity.business);
        String did = entity.did;
        if (did == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, did);
        }
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, uid);
        }
        // The bucket is turned into its stored number by BucketConverter, the same conversion used
        // for the history sync log.
        statement.bindLong(6, BucketConverter.toValue(entity.bucket));
        statement.bindLong(7, entity.cursor);
        byte[] data = entity.data;
        if (data == null) {
            statement.bindNull(8);
        } else {
            statement.bindBlob(8, data);
        }
        String md5 = entity.md5;
        if (md5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, md5);
        }
        String msgId = entity.msgId;
        if (msgId == null) {
            statement.bindNull(10);
            return;
        }
        statement.bindString(10, msgId);
    }

    /**
     * Kind 4 is the OR REPLACE variant, with the same ten columns in the same order, so a
     * conflicting row is replaced instead of failing the statement.
     */
    public static final void bindReportSyncLogReplace(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        ReportSyncLogEntity entity = (ReportSyncLogEntity) o;
        statement.bindLong(1, entity.id);
        String syncId = entity.syncId;
        if (syncId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, syncId);
        }
        statement.bindLong(3, entity.business);
        String did = entity.did;
        if (did == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, did);
        }
        String uid = entity.uid;
        if (uid == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, uid);
        }
        statement.bindLong(6, BucketConverter.toValue(entity.bucket));
        statement.bindLong(7, entity.cursor);
        byte[] data = entity.data;
        if (data == null) {
            statement.bindNull(8);
        } else {
            statement.bindBlob(8, data);
        }
        String md5 = entity.md5;
        if (md5 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, md5);
        }
        String msgId = entity.msgId;
        if (msgId == null) {
            statement.bindNull(10);
            return;
        }
        statement.bindString(10, msgId);
    }

    /**
     * Kind 5 binds the work spec id, then the prerequisite id. The Dependency insert ignores rows
     * that conflict with existing ones.
     */
    public static final void bindDependency(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        DependencyEntity entity = (DependencyEntity) o;
        String workSpecId = entity.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        String prerequisiteId = entity.prerequisiteId;
        if (prerequisiteId == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindString(2, prerequisiteId);
    }

    /**
     * Kind 6 binds a key plus a nullable long. Because its query uses OR REPLACE, a uniqueness
     * conflict overwrites the old row instead of failing.
     */
    public static final void bindPreference(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        PreferenceEntity entity = (PreferenceEntity) o;
        String key = entity.key;
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        Long longValue = entity.longValue;
        if (longValue == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindLong(2, longValue);
    }

    /**
     * Kind 7 binds the work spec id and the numeric system id; its query replaces a conflicting
     * row.
     */
    public static final void bindSystemIdInfo(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        SystemIdInfoEntity entity = (SystemIdInfoEntity) o;
        String workSpecId = entity.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        statement.bindLong(2, entity.systemId);
    }

    /**
     * Kind 8 binds the name and the work spec id for the WorkName insert, which ignores conflicts.
     */
    public static final void bindWorkName(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        WorkNameEntity entity = (WorkNameEntity) o;
        String name = entity.name;
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        String workSpecId = entity.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindString(2, workSpecId);
    }

    public static final void bindWorkProgress(EntityInsertAdapter adapter, SqlStatement statement, Object o) {
        o.getClass();
        statement.bindNull(1);
        byte[] progress = WorkData.toByteArray(null);
        if (progress == null) {
            statement.bindNull(2);
            return;
        }
        statement.bindBlob(2, progress);
    }

    /**
     * SQL for kind 0; its four placeholders line up with bindUserInteraction's indices 1 to 4.
     */
    public static final String createRuntimeBehaviorQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `USER_INTERACTION` (`ID`,`TARGET_TYPE`,`BUSINESS_TYPE`,`DATA`) VALUES (?,?,?,?)";
    }

    /**
     * SQL for kind 1: nullif(?, 0) maps a bound id of 0 to NULL, while any other id is inserted as
     * given.
     */
    public static final String createRuntimeBehaviorEntityQuery(EntityInsertAdapter adapter) {
        return "INSERT OR ABORT INTO `runtimeBehaviorEntity` (`id`,`type`,`time`,`msg`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * SQL for kind 2, using OR FAIL conflict handling with two columns.
     */
    public static final String createLocalHashTagQuery(EntityInsertAdapter adapter) {
        return "INSERT OR FAIL INTO `localHashTag` (`name`,`time`) VALUES (?,?)";
    }

    /**
     * Kinds 3 and 4 share their columns and binder layout and differ only in ABORT versus REPLACE
     * on conflict.
     */
    public static final String createReportSyncLogAbortQuery(EntityInsertAdapter adapter) {
        return "INSERT OR ABORT INTO `t_report_synclog` (`id`,`sync_id`,`business`,`did`,`uid`,`bucket`,`cursor`,`data`,`md5`,`msg_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public static final String createReportSyncLogReplaceQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `t_report_synclog` (`id`,`sync_id`,`business`,`did`,`uid`,`bucket`,`cursor`,`data`,`md5`,`msg_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    /**
     * OR IGNORE: inserting a dependency pair that conflicts with an existing row leaves the old
     * row in place and raises no error.
     */
    public static final String createDependencyQuery(EntityInsertAdapter adapter) {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    public static final String createPreferenceQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    public static final String createSystemIdInfoQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    public static final String createWorkNameQuery(EntityInsertAdapter adapter) {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    public static final String createWorkProgressQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    /**
     * Twenty-five placeholders, one for each bindWorkSpec index. The column order here must track
     * that method's binding order, with column 25 holding the trigger blob.
     */
    public static final String createWorkSpecQuery(EntityInsertAdapter adapter) {
        return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createWorkTagQuery(EntityInsertAdapter adapter) {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    public static final String createShowAdQuery(EntityInsertAdapter adapter) {
        return "INSERT OR ABORT INTO `showAd` (`awemeId`,`cid`) VALUES (?,?)";
    }

    public static final String createPackageQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `package` (`packageName`,`md5`,`engineType`,`optionType`,`content`) VALUES (?,?,?,?,?)";
    }

    public static final String createSceneQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `scene` (`uid`,`sceneKey`,`sceneType`,`strategyKey`,`uniqueKey`) VALUES (?,?,?,?,?)";
    }

    public static final String createStrategyQuery(EntityInsertAdapter adapter) {
        // The leading nullif(?, 0) matches bindStrategy's id at index 1; the other six
        // placeholders take values as bound.
        return "INSERT OR REPLACE INTO `strategy` (`id`,`strategyKey`,`engineType`,`optType`,`md5`,`packageName`,`extraJson`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public static final String createHistorySyncLogQuery(EntityInsertAdapter adapter) {
        // Eighteen columns, matching bindHistorySyncLog's indices 1 to 18, with extra as the last
        // one.
        return "INSERT OR REPLACE INTO `t_history_synclog` (`sync_id`,`did`,`uid`,`sync_cursor`,`data`,`md5`,`business`,`consume_type`,`data_type`,`publish_ts`,`receive_ts`,`bucket`,`req_id`,`topic_type`,`packet_status`,`expire_ts`,`packet_ctrl`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createFriendsRedDotQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `FRIENDS_RED_DOT_RECORD` (`AWEME_ID`,`READ_TIME`,`REPORTED`,`USER_ID`,`INSERT_TIME`,`AWEME_TYPE`) VALUES (?,?,?,?,?,?)";
    }

    public static final String createFriendsUnreadQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `FRIENDS_UNREAD_RECORD` (`AWEME_ID`,`READ_TIME`,`REPORTED`,`USER_ID`,`INSERT_TIME`,`AWEME_TYPE`) VALUES (?,?,?,?,?,?)";
    }

    public static final String createRepostDislikeQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `REPOST_DISLIKE_RECORD` (`AWEME_ID`,`DISLIKE_TIME`,`REPORTED`,`USER_ID`,`INSERT_TIME`,`AWEME_TYPE`) VALUES (?,?,?,?,?,?)";
    }

    public static final String createHistoryItemQuery(EntityInsertAdapter adapter) {
        // Column is_photo, the tenth placeholder, receives 1, 0 or NULL from bindHistoryItem's
        // tri-state flag.
        return "INSERT OR REPLACE INTO `history_items` (`id`,`timestamp`,`pic_url`,`rect_left`,`rect_top`,`rect_right`,`rect_bottom`,`tos_key`,`host_aid`,`is_photo`,`visual_pause_time_pos`,`from_group_context`,`tag_model`,`extra_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final String createFollowingFrequentUserQuery(EntityInsertAdapter adapter) {
        // Only the id slot is wrapped in nullif, so 0 there is stored as NULL while status values
        // of 0 are kept.
        return "INSERT OR REPLACE INTO `following_frequent_user_new` (`id`,`uid`,`author_id`,`status`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public static final String createFollowingFeedConsumeQuery(EntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `following_feed_consume` (`aweme_id`,`uid`,`insert_time`,`read_status`,`score`) VALUES (?,?,?,?,?)";
    }

    /**
     * Routes to the binder for this adapter's kind, and each case returns right after so exactly
     * one binder runs. The object passed must be the entity type that binder casts to, otherwise a
     * ClassCastException results.
     */
    @Override
    public final void bind(SqlStatement statement, Object o) {
        switch (kind) {
            case 0:
                bindUserInteraction(this, statement, o);
                return;
            case 1:
                bindOffsetItem(this, statement, o);
                return;
            case 2:
                bindLocalHashTag(this, statement, o);
                return;
            case 3:
                bindReportSyncLogAbort(this, statement, o);
                return;
            case 4:
                bindReportSyncLogReplace(this, statement, o);
                return;
            case 5:
                bindDependency(this, statement, o);
                return;
            case 6:
                bindPreference(this, statement, o);
                return;
            case 7:
                bindSystemIdInfo(this, statement, o);
                return;
            case 8:
                bindWorkName(this, statement, o);
                return;
            case 9:
                bindWorkProgress(this, statement, o);
                return;
            case 10:
                bindWorkSpec(this, statement, o);
                return;
            case 11:
                bindWorkTag(this, statement, o);
                return;
            case 12:
                bindShowAd(this, statement, o);
                return;
            case 13:
                bindPackage(this, statement, o);
                return;
            case 14:
                bindScene(this, statement, o);
                return;
            case 15:
                bindStrategy(this, statement, o);
                return;
            case 16:
                bindHistorySyncLog(this, statement, o);
                return;
            case 17:
                bindContentEvent(this, statement, o);
                return;
            case 18:
                bindFriendsUnread(this, statement, o);
                return;
            case 19:
                bindRepostDislike(this, statement, o);
                return;
            case 20:
                bindHistoryItem(this, statement, o);
                return;
            case 21:
                bindFollowingFrequentUser(this, statement, o);
                return;
            case 22:
                bindFollowingFeedConsume(this, statement, o);
                return;
            default:
                super.bind(statement, o);
                return;
        }
    }

    /**
     * Uses the same kind numbering as bind. Kind 10, for example, yields the WorkSpec insert whose
     * 25 placeholders bindWorkSpec fills.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return createRuntimeBehaviorQuery(this);
            case 1:
                return createRuntimeBehaviorEntityQuery(this);
            case 2:
                return createLocalHashTagQuery(this);
            case 3:
                return createReportSyncLogAbortQuery(this);
            case 4:
                return createReportSyncLogReplaceQuery(this);
            case 5:
                return createDependencyQuery(this);
            case 6:
                return createPreferenceQuery(this);
            case 7:
                return createSystemIdInfoQuery(this);
            case 8:
                return createWorkNameQuery(this);
            case 9:
                return createWorkProgressQuery(this);
            case 10:
                return createWorkSpecQuery(this);
            case 11:
                return createWorkTagQuery(this);
            case 12:
                return createShowAdQuery(this);
            case 13:
                return createPackageQuery(this);
            case 14:
                return createSceneQuery(this);
            case 15:
                return createStrategyQuery(this);
            case 16:
                return createHistorySyncLogQuery(this);
            case 17:
                return createFriendsRedDotQuery(this);
            case 18:
                return createFriendsUnreadQuery(this);
            case 19:
                return createRepostDislikeQuery(this);
            case 20:
                return createHistoryItemQuery(this);
            case 21:
                return createFollowingFrequentUserQuery(this);
            case 22:
                return createFollowingFeedConsumeQuery(this);
            default:
                return super.createQuery();
        }
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast checks nothing at runtime and the original
        // throwable propagates. The RuntimeException return type lets callers write "throw
        // rethrow(x)", so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
