/*
 * Persists IM sync and session settings in two key-value stores. The default store is created in
 * the constructor and named from imsdk_0, with a biz suffix in multi-biz mode. The per-user store
 * is fetched lazily through getStore and rebuilt when the session uid changes. Region,
 * reset-command data, database keys and migration state go to the default store, while cursors,
 * snapshots, check times and init flags go to the per-user store. Keys come from buildUserKey,
 * buildIndexedKey and buildCursorKey, so each getter and its setter must use the same builder and
 * suffixes to meet the same entry.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;

public final class ImSettingsStore2 implements ConversationCacheSource {
    /**
     * Static, so it holds the uid of whichever instance last rebuilt its per-user store; the
     * cursor log lines print this value rather than the instance's own uid.
     */
    public static volatile long lastUid;
    /**
     * Supplies uid, biz id, logger and store factory; every key build reads the uid again, so keys
     * follow the session's current uid.
     */
    public final ConversationSession dependencies;
    /**
     * Built once in the constructor and never replaced; keys written here survive clearAll, which
     * empties only the per-user store.
     */
    public final KeyValueStore16 defaultStore;
    /**
     * Read through getStore, which creates or replaces it; direct access may see null or a store
     * built for an earlier uid.
     */
    public KeyValueStore16 userStore;
    // The uid this instance's per-user store was built for.
    private volatile long storeUid;

    @Override
    public final int getKeystoreFailureCount(String alias) { return this.defaultStore.getInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("KEYSTORE_FAILURE_COUNT_").append(alias)), 0); }

    @Override
    public final void setKeystoreFailureCount(int count, String alias) { this.defaultStore.putInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("KEYSTORE_FAILURE_COUNT_").append(alias)), count); }

    @Override
    public final long getStatusMessageCursor(int inbox, CursorType cursorType) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "status_message_check_cursor");
        // getLong and putLong take the default or value first and the key second, unlike the
        // string and int methods; -1 means no cursor was stored.
        long cursor = getStore().getLong(-1, buildCursorKey);
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils getStatusMessageCursor, key:").append(buildCursorKey).append(", cursor:").append(cursor).append(", inbox:").append(inbox).append(", uid:").append(lastUid)));
        return cursor;
    }

    @Override
    public final void setHasPendingMessageBody(boolean hasPending) { getStore().putBoolean("key_has_pending_message_body", hasPending); }

    @Override
    public final boolean hasPendingMessageBody() { return getStore().getBoolean("key_has_pending_message_body"); }

    /**
     * Reset-command values live in the default store under uid-prefixed keys, so they stay per
     * user yet are not erased by clearAll or resetIm.
     */
    @Override
    public final void setTargetResetVersion(long version) { this.defaultStore.putLong(version, buildUserKey("target_reset_version")); }

    @Override
    public final void setLastStatusMessageCheckTime(long time) { getStore().putLong(time, buildUserKey("last_status_message_check_time")); }

    @Override
    public final String getWsRegion() { return this.defaultStore.getString(buildUserKey("key_ws_region"), ""); }

    /**
     * Set only to true by setImInitialized; clearAll on the per-user store removes it.
     */
    @Override
    public final boolean isImInitialized(int inbox) { return getStore().getBoolean(buildIndexedKey(inbox, "im_init")); }

    @Override
    public final void setWaitDelConversation(String value) { getStore().putString(buildUserKey("wait_del_conversation"), value); }

    @Override
    public final void setUserDbKey(String name, String dbKey) { this.defaultStore.putString(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("user_db_key_").append(name)), dbKey); }

    @Override
    public final void setImInitialized(int inbox) { getStore().putBoolean(buildIndexedKey(inbox, "im_init"), true); }

    /**
     * Returns the literal "{ null }" when unset, as the other snapshot getters and the prefetch
     * cache getter do, so callers never get null here.
     */
    @Override
    public final String getPullMsgByUserSnapshot(int inbox, CursorType cursorType) { return getStore().getString(buildCursorKey(inbox, cursorType, "key_pull_msg_by_user_snapshot"), "{ null }"); }

    @Override
    public final boolean isDeferredMigrationCompleted() { return getStore().getBoolean(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("deferred_migration_completed_").append((String) null))); }

    @Override
    public final void setPrefetchConvShortIdsCache(String cache) { getStore().putString(buildUserKey("prefetch_conv_short_ids_cache"), cache); }

    @Override
    public final String getLastResetReason() { return this.defaultStore.getString(buildUserKey("last_reset_cmd_reset_reason"), ""); }

    @Override
    public final void setLastResetType(int type) { this.defaultStore.putInt(buildUserKey("last_reset_cmd_reset_type"), type); }

    /**
     * Uses buildUserKey with the inbox appended, so inbox 0 also gets a suffix: uid 42 and inbox 0
     * give 42_key_last_pull_time_0, unlike buildIndexedKey; getMinLastPullTime builds the same
     * key.
     */
    @Override
    public final void setLastPullTime(int inbox, long time) { getStore().putLong(time, buildUserKey(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("key_last_pull_time_").append(inbox)))); }

    @Override
    public final void setSegmentRecoveryVersion(int version) { getStore().putInt(buildUserKey("segment_recovery_version"), version); }

    @Override
    public final void enableConversationPagination() { getStore().putBoolean(buildUserKey("allow_conversation_pagination"), true); }

    @Override
    public final String getNewMsgNotifySnapshot(int inbox) { return getStore().getString(buildIndexedKey(inbox, "key_new_msg_notify_snapshot"), "{ null }"); }

    @Override
    public final String getInitHandlerSnapshot(int inbox) { return getStore().getString(buildIndexedKey(inbox, "key_init_handler_snapshot"), "{ null }"); }

    @Override
    public final long getLastResetVersion() { return this.defaultStore.getLong(0, buildUserKey("last_reset_version")); }

    @Override
    public final void setNewMsgNotifySnapshot(int inbox, String snapshot) { getStore().putString(buildIndexedKey(inbox, "key_new_msg_notify_snapshot"), snapshot); }

    @Override
    public final void setLastResetMsgId(long msgId) { this.defaultStore.putLong(msgId, buildUserKey("last_reset_cmd_msg_id")); }

    /**
     * Returns 100 when no state has been stored for this name.
     */
    @Override
    public final int getDbMigrationState(String name) { return this.defaultStore.getInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("DB_MIGRATION_STATE_").append(name)), 100); }

    @Override
    public final long getNextPassivePullTime(int inbox) { return getStore().getLong(0, buildIndexedKey(inbox, "key_next_passive_pull_time")); }

    @Override
    public final String getWaitDelMessage() { return getStore().getString(buildUserKey("wait_del_message"), ""); }

    @Override
    public final void setNextPassivePullTime(int inbox, long time) { getStore().putLong(time, buildIndexedKey(inbox, "key_next_passive_pull_time")); }

    @Override
    public final void setLastResetReason(String reason) { this.defaultStore.putString(buildUserKey("last_reset_cmd_reset_reason"), reason); }

    @Override
    public final void setLastResetVersion(long version) { this.defaultStore.putLong(version, buildUserKey("last_reset_version")); }

    @Override
    public final void setPullMsgByUserSnapshot(int inbox, CursorType cursorType, String snapshot) { getStore().putString(buildCursorKey(inbox, cursorType, "key_pull_msg_by_user_snapshot"), snapshot); }

    @Override
    public final void setWsRegion(String region) { this.defaultStore.putString(buildUserKey("key_ws_region"), region); }

    /**
     * The key is the caller's prefix, an underscore and key_last_message_check_time, with no uid,
     * so the prefix alone sets the scope; setLastMessageCheckTime must receive the same prefix.
     */
    @Override
    public final long getLastMessageCheckTime(String prefix) { return getStore().getLong(0, StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(prefix).append("_").append("key_last_message_check_time"))); }

    @Override
    public final void setWaitDelMessage(String value) { getStore().putString(buildUserKey("wait_del_message"), value); }

    @Override
    public final void markDefaultPasswordForced(String name) { this.defaultStore.putBoolean(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("encryption_should_force_default_password_").append(name)), true); }

    @Override
    public final long getLastFpsTrackingTime(int type) { return getStore().getLong(0, buildUserKey(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("last_fps_tracking_time_").append(type)))); }

    @Override
    public final void markMsgFlagBitsUpdated() { getStore().putBoolean(buildUserKey("msg_flag_bits_updated"), true); }

    @Override
    public final void setErrorCursor(int inbox, CursorType cursorType, long cursor, int count) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "error_cursor");
        // Packs both numbers as cursor:count, so 1200 and 3 become 1200:3, the form getErrorCursor
        // splits.
        getStore().putString(buildCursorKey, StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(cursor).append(":").append(count)));
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils setErrorCursor, key:").append(buildCursorKey).append(", cursor:").append(cursor).append(", count:").append(count)));
    }

    @Override
    public final int getDbMigrationAttemptCount(String name) { return this.defaultStore.getInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("DB_MIGRATION_ATTEMPT_COUNT_").append(name)), 0); }

    @Override
    public final String getWaitDelConversation() { return getStore().getString(buildUserKey("wait_del_conversation"), ""); }

    @Override
    public final void setRegion(String region) { this.defaultStore.putString(buildUserKey("key_region"), region); }

    @Override
    public final String getUserDbKey(String name) { return this.defaultStore.getString(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("user_db_key_").append(name)), ""); }

    @Override
    public final void setLastConversationCheckTime(int inbox, long time) { getStore().putLong(time, buildIndexedKey(inbox, "key_last_conversation_check_time")); }

    @Override
    public final void setLastMessageCheckTime(long time, String prefix) { getStore().putLong(time, StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(prefix).append("_").append("key_last_message_check_time"))); }

    @Override
    public final String getRegion() { return this.defaultStore.getString(buildUserKey("key_region"), ""); }

    @Override
    public final void setInitHandlerSnapshot(int inbox, String snapshot) { getStore().putString(buildIndexedKey(inbox, "key_init_handler_snapshot"), snapshot); }

    @Override
    public final long getImInitPageCursor(int inbox) { return getStore().getLong(0, buildIndexedKey(inbox, "im_init_page_cursor")); }

    @Override
    public final int getSegmentRecoveryVersion() { return getStore().getInt(buildUserKey("segment_recovery_version"), 0); }

    @Override
    public final boolean isConversationPaginationAllowed() { return getStore().getBoolean(buildUserKey("allow_conversation_pagination")); }

    @Override
    public final Pair<Long, Integer> getErrorCursor(int inbox, CursorType cursorType) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "error_cursor");
        String string = getStore().getString(buildCursorKey, "");
        // No stored value yields null rather than a pair.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Stored as "<cursor>:<count>"
        String[] split = string.split(":");
        // String.split drops trailing empty parts, so 1200: gives one part and returns null, as
        // does a value with extra colons such as 1:2:3.
        if (split.length != 2) {
            return null;
        }
        long parseLong = ConversationExtStore.parseLong(this.dependencies.getImLogger(), split[0]);
        ImLogger imLogger = this.dependencies.getImLogger();
        String countText = split[1];
        // An empty count, or one that fails to parse (the failure is logged), leaves the count at
        // 0 while the cursor is still returned.
        int count = 0;
        if (!TextUtils.isEmpty(countText)) {
            try {
                count = CastIntegerProtector.parseInt(countText);
            } catch (Exception e) {
                imLogger.error(ConversationExtStore.TAG, e);
            }
        }
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils getErrorCursor, key:").append(buildCursorKey).append(", cursor:").append(parseLong).append(", count:").append(count)));
        return new Pair<>(Long.valueOf(parseLong), Integer.valueOf(count));
    }

    @Override
    public final String getPrefetchConvShortIdsCache() { return getStore().getString(buildUserKey("prefetch_conv_short_ids_cache"), "{ null }"); }

    @Override
    public final void setCursor(int inbox, long cursor, CursorType cursorType) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "msg_by_user_cursor");
        // The value is stored even when negative; the check below only reports it.
        getStore().putLong(cursor, buildCursorKey);
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils setCursor, key:").append(buildCursorKey).append(", cursor:").append(cursor).append(", inbox:").append(inbox).append(", uid:").append(lastUid)));
        if (cursor < 0) {
            ImLogger imLogger = this.dependencies.getImLogger();
            String message = StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils setCursor=").append(cursor));
            // A fresh Throwable carries the caller's stack trace into the error log.
            Throwable throwable = new Throwable();
            String formattedMessage = imLogger.formatMessage(message);
            imLogger.delegate.error("imsdk", formattedMessage, throwable);
        }
    }

    @Override
    public final void setImInitPageCursor(int inbox, long cursor) { getStore().putLong(cursor, buildIndexedKey(inbox, "im_init_page_cursor")); }

    @Override
    public final void setDbMigrationState(int state, String name) { this.defaultStore.putInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("DB_MIGRATION_STATE_").append(name)), state); }

    @Override
    public final long getLastResetMsgId() { return this.defaultStore.getLong(0, buildUserKey("last_reset_cmd_msg_id")); }

    @Override
    public final long getLastConversationCheckTime(int inbox) { return getStore().getLong(0, buildIndexedKey(inbox, "key_last_conversation_check_time")); }

    @Override
    public final long getTargetResetVersion() { return this.defaultStore.getLong(0, buildUserKey("target_reset_version")); }

    @Override
    public final void setDbMigrationAttemptCount(int count, String name) { this.defaultStore.putInt(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("DB_MIGRATION_ATTEMPT_COUNT_").append(name)), count); }

    @Override
    public final int getLastResetType() {
        return this.defaultStore.getInt(buildUserKey("last_reset_cmd_reset_type"), 0);
    }

    @Override
    public final void setStatusMessageCheckCursor(int inbox, long cursor, CursorType cursorType) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "status_message_check_cursor");
        getStore().putLong(cursor, buildCursorKey);
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils setStatusMessageCheckCursor, key:").append(buildCursorKey).append(", cursor:").append(cursor).append(", inbox:").append(inbox).append(", uid:").append(lastUid)));
        if (cursor < 0) {
            ImLogger imLogger = this.dependencies.getImLogger();
            String message = StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils setStatusMessageCheckCursor=").append(cursor));
            // Unlike setCursor, a negative value here goes through logWithLevel at level 4, with
            // no stack trace.
            ImLogger.logWithLevel(imLogger, "imsdk", message, 4);
        }
    }

    @Override
    public final long getLastStatusMessageCheckTime() { return getStore().getLong(0, buildUserKey("last_status_message_check_time")); }

    @Override
    public final long getCursor(int inbox, CursorType cursorType) {
        String buildCursorKey = buildCursorKey(inbox, cursorType, "msg_by_user_cursor");
        long cursor = getStore().getLong(-1, buildCursorKey);
        this.dependencies.getImLogger().info(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("SPUtils getCursor, key:").append(buildCursorKey).append(", cursor:").append(cursor).append(", inbox:").append(inbox).append(", uid:").append(lastUid)));
        return cursor;
    }

    @Override
    public final boolean isDefaultPasswordForced(String name) { return this.defaultStore.getBoolean(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("encryption_should_force_default_password_").append(name))); }

    @Override
    public final void setLastFpsTrackingTime(int type, long time) { getStore().putLong(time, buildUserKey(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("last_fps_tracking_time_").append(type)))); }

    @Override
    public final long getMinLastPullTime(List<Integer> inboxes) {
        // Starts at Long.MAX_VALUE so the first positive time replaces it; zero or negative times,
        // including unset ones, are skipped. Stored times 500, 0 and 300 give 300.
        long minTime = Long.MAX_VALUE;
        for (int inbox : inboxes) {
            long lastPullTime = getStore().getLong(0, buildUserKey(StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("key_last_pull_time_").append(inbox))));
            if (lastPullTime > 0) {
                minTime = Math.min(minTime, lastPullTime);
            }
        }
        // An empty list, or one with no positive times, returns 0 rather than Long.MAX_VALUE.
        if (minTime == Long.MAX_VALUE) {
            return 0;
        }
        return minTime;
    }

    @Override
    public final boolean isMsgFlagBitsUpdated() { return getStore().getBoolean(buildUserKey("msg_flag_bits_updated")); }

    // Per-user store, recreated whenever the current uid changes.
    public final KeyValueStore16 getStore() {
        long uid = this.dependencies.getUid();
        // A stored uid that differs from the session's current uid forces a rebuild. Each
        // instance tracks its own uid, and lastUid is only updated for logging. The inner re-check
        // stops two threads from both creating a store.
        if (userStore == null || uid != storeUid) {
            synchronized (this) {
                if (userStore == null || uid != storeUid) {
                    // The factory is asked first; a null result falls back to KeyValueStoreImpl
                    // under the same name, as the constructor does for the default store.
                    KeyValueStore16 createStore = this.dependencies.getSessionComponents().getStoreFactory().createStore(getStoreName());
                    storeUid = uid;
                    lastUid = uid;
                    if (createStore != null) {
                        userStore = createStore;
                    } else {
                        userStore = new KeyValueStoreImpl(this.dependencies, getStoreName());
                    }
                }
            }
        }
        return userStore;
    }

    public final String getStoreName() {
        String name;
        // Main accounts give imsdk_<uid> and others imsdk_sub_<uid>; with uid 42 that is imsdk_42
        // or imsdk_sub_42.
        if (this.dependencies.getSessionComponents().getSessionConfig().isMainAccount()) {
            name = StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("imsdk_").append(this.dependencies.getUid()));
        } else {
            name = StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("imsdk_sub_").append(this.dependencies.getUid()));
        }
        // prepare runs before isMultiBiz is read, here and in getDefaultStoreName; in multi-biz
        // mode imsdk_42 becomes imsdk_42_biz_ followed by the biz id.
        this.dependencies.getSessionComponents().getSessionConfig().prepare();
        if (!this.dependencies.getSessionComponents().getSessionConfig().isMultiBiz()) {
            return name;
        }
        return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(name).append("_biz_").append(this.dependencies.getBizId()));
    }

    @Override
    public final void clearAll() {
        this.dependencies.getImLogger().info("SPUtils clear all");
        // Only the per-user store for the current uid is cleared; default-store keys such as
        // region, database keys and reset data remain.
        getStore().clearAll();
    }

    // Unless forced, a reset within an hour of the previous one only bumps the counter.
    public final void resetIm(boolean force) {
        this.dependencies.getImLogger().info("SPUtils reset");
        KeyValueStore16 store = getStore();
        String buildUserKey = buildUserKey("im_reset_count");
        // The count is read before any clear so it carries across; a stored count of 2 becomes 3
        // on both paths.
        int resetCount = store.getInt(buildUserKey, 0);
        if (!force) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long sinceLastReset = uptimeMillis - getStore().getLong(0, buildUserKey("im_reset_time"));
            // A negative difference means the device rebooted since the stored reset.
            if (sinceLastReset >= 0 && sinceLastReset <= 3600000) {
                getStore().putInt(buildUserKey("im_reset_count"), resetCount + 1);
                return;
            }
        }
        // clearAll must run before the writes below, or it would erase the new reset time and
        // count.
        clearAll();
        getStore().putLong(SystemClock.uptimeMillis(), buildUserKey("im_reset_time"));
        getStore().putInt(buildUserKey("im_reset_count"), resetCount + 1);
    }

    public final String getDefaultStoreName() {
        this.dependencies.getSessionComponents().getSessionConfig().prepare();
        if (this.dependencies.getSessionComponents().getSessionConfig().isMultiBiz()) {
            // Uses a fixed 0 in place of a uid, so every user of a biz shares this store name.
            return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append("imsdk_0").append("_biz_").append(this.dependencies.getBizId()));
        }
        return "imsdk_0";
    }

    /**
     * Prefixes the current uid, so uid 42 and wait_del_message give 42_wait_del_message.
     */
    public final String buildUserKey(String key) { return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(this.dependencies.getUid()).append("_").append(key)); }

    public final String buildCursorKey(int inbox, CursorType cursorType, String key) {
        String buildIndexedKey = buildIndexedKey(inbox, key);
        // The user message chain type keeps the plain indexed key; any other type appends _c_ and
        // its value, e.g. 42_error_cursor_3_c_ plus that value for inbox 3.
        if (cursorType == CursorType.CURSOR_TYPE_USER_MSG_CHAIN) {
            return buildIndexedKey;
        }
        return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(buildIndexedKey).append("_c_").append(cursorType.getValue()));
    }

    public final String buildIndexedKey(int inbox, String key) {
        // Inbox 0 takes no suffix: with uid 42, im_init gives 42_im_init for inbox 0 and
        // 42_im_init_3 for inbox 3.
        if (inbox == 0) {
            return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(this.dependencies.getUid()).append("_").append(key));
        }
        return StringBuilderUtils.toStr(StringBuilderUtils.newStringBuilder().append(this.dependencies.getUid()).append("_").append(key).append("_").append(inbox));
    }

    public ImSettingsStore2(ConversationSession conversationSession) {
        // Assigned before getDefaultStoreName runs, since that method reads the session's config
        // and biz id through this field.
        this.dependencies = conversationSession;
        KeyValueStore16 createStore = conversationSession.getSessionComponents().getStoreFactory().createStore(getDefaultStoreName());
        if (createStore != null) {
            this.defaultStore = createStore;
        } else {
            // Used when the factory returns null; getDefaultStoreName runs again here, calling
            // prepare a second time.
            this.defaultStore = new KeyValueStoreImpl(conversationSession, getDefaultStoreName());
        }
    }
}
