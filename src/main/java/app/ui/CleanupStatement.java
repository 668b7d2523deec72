/*
 * Produces the SQL text for one of twenty fixed cleanup or update statements, chosen by the
 * variant number given at construction. Each call to createQuery switches on that number and
 * delegates to a static builder that returns a constant string. Callers supply values for each ?
 * placeholder in the order the placeholders appear. Any variant outside 0 to 19 falls back to the
 * superclass query.
 */
package app.ui;

public class CleanupStatement extends BaseSqlStatement {
    // Selects which SQL statement this instance produces
    public final int variant;

    /**
     * The variant is not range-checked here and cannot change later, so one instance always yields
     * the same statement.
     */
    public CleanupStatement(AppDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * Every static builder takes the statement only to match a shared shape and never reads it.
     * Bind order here is the new new_flag value first, then the uuid.
     */
    public static final String updateNewFlag(CleanupStatement statement) {
        return "UPDATE album_ai_content SET new_flag = ? WHERE uuid = ?";
    }

    @Override
    public final String createQuery() {
        // Each case number maps to exactly one builder, so renumbering a case changes which SQL
        // existing callers of that variant run.
        switch (this.variant) {
            case 0:
                return updateNewFlag(this);
            case 1:
                return deleteSearchDislike(this);
            case 2:
                return deleteAwemeMessageKvBefore(this);
            case 3:
                return deleteAwemeMessageKvByMsgId(this);
            case 4:
                return deleteOldAwemeDetailByApiPath(this);
            case 5:
                return deleteAwemeDetailBefore(this);
            case 6:
                return deleteLiveRecordingsBefore(this);
            case 7:
                return deleteLiveRecordingsByFragment(this);
            case 8:
                return deleteAllLiveRecordings(this);
            case 9:
                return deleteRuleHitByKey(this);
            case 10:
                return trimRuleHitCache(this);
            case 11:
                return clearRuleHitCache(this);
            case 12:
                return deleteSkylightLiveBefore(this);
            case 13:
                return trimSkylightLive(this);
            case 14:
                return deleteTranslation(this);
            case 15:
                return deleteFriendsFeedByUid(this);
            case 16:
                return updateMessageSubConversation(this);
            case 17:
                return deleteConversationNew(this);
            case 18:
                return updateMessageClientStatus(this);
            case 19:
                return trimAiQuickReply(this);
            default:
                return super.createQuery();
        }
    }

    public static final String deleteSearchDislike(CleanupStatement statement) {
        return "DELETE FROM search_dislike_table";
    }

    public static final String deleteAwemeMessageKvBefore(CleanupStatement statement) {
        return "DELETE FROM AWEME_MESSAGE_KV WHERE CREATE_TIME < ?";
    }

    public static final String deleteAwemeMessageKvByMsgId(CleanupStatement statement) {
        return "DELETE FROM AWEME_MESSAGE_KV WHERE MSG_ID = ?";
    }

    public static final String deleteOldAwemeDetailByApiPath(CleanupStatement statement) {
        // The first placeholder is the api_path. The second is how many of the largest start_time
        // values in the whole table to keep. For example, binding 20 removes rows with that path
        // whose start_time is not among the 20 newest start times in aweme_detail.
        return "DELETE FROM aweme_detail where api_path = ? and start_time NOT IN (SELECT start_time FROM aweme_detail ORDER BY start_time DESC LIMIT ?)";
    }

    public static final String deleteAwemeDetailBefore(CleanupStatement statement) {
        // The comparison is inclusive, unlike the strict < used by the other time cutoffs. A row
        // stamped exactly at the bound is removed.
        return "DELETE FROM aweme_detail where start_time <= ?";
    }

    public static final String deleteLiveRecordingsBefore(CleanupStatement statement) {
        return "DELETE FROM live_recordings_content_mapping WHERE create_time < ?";
    }

    public static final String deleteLiveRecordingsByFragment(CleanupStatement statement) {
        return "DELETE FROM live_recordings_content_mapping WHERE fragment_id = ?";
    }

    public static final String deleteAllLiveRecordings(CleanupStatement statement) {
        return "DELETE FROM live_recordings_content_mapping";
    }

    public static final String deleteRuleHitByKey(CleanupStatement statement) {
        return "DELETE FROM rule_hit_cache WHERE unique_key = ?";
    }

    public static final String trimRuleHitCache(CleanupStatement statement) {
        // This removes the oldest N entries by create_time. Binding 100 to a cache of 150 rows
        // leaves the 50 newest.
        return "DELETE FROM rule_hit_cache WHERE unique_key IN (SELECT unique_key FROM rule_hit_cache ORDER BY create_time ASC LIMIT ?)";
    }

    public static final String clearRuleHitCache(CleanupStatement statement) {
        return "DELETE FROM rule_hit_cache";
    }

    public static final String deleteSkylightLiveBefore(CleanupStatement statement) {
        return "DELETE FROM skylight_live WHERE updated_at < ?";
    }

    public static final String trimSkylightLive(CleanupStatement statement) {
        // The subquery picks uids by ascending updated_at, so binding N removes the N least
        // recently updated rows.
        return "DELETE FROM skylight_live WHERE uid IN (SELECT uid FROM skylight_live ORDER BY updated_at ASC LIMIT ?)";
    }

    public static final String deleteTranslation(CleanupStatement statement) {
        return "DELETE FROM translation";
    }

    public static final String deleteFriendsFeedByUid(CleanupStatement statement) {
        return "DELETE FROM friends_v3_feeds_table WHERE uid = ?";
    }

    public static final String updateMessageSubConversation(CleanupStatement statement) {
        // Bind the new sub-conversation id first, then the message id.
        return "UPDATE MESSAGE SET SUB_CONVERSATION_ID = ? WHERE MESSAGE_ID = ?";
    }

    public static final String deleteConversationNew(CleanupStatement statement) {
        return "DELETE FROM CONVERSATION_NEW WHERE CONVERSATION_ID = ? AND SUB_CONVERSATION_ID = ?";
    }

    public static final String updateMessageClientStatus(CleanupStatement statement) {
        // CLIENT_STATUS is written as the literal 9, so only the conversation id and
        // sub-conversation id are bound.
        return "UPDATE MESSAGE SET CLIENT_STATUS = 9 WHERE CONVERSATION_ID = ? AND SUB_CONVERSATION_ID = ?";
    }

    public static final String trimAiQuickReply(CleanupStatement statement) {
        // The oldest N rows by timestamp are selected through rowid, so the table needs no key
        // column of its own for this trim.
        return "DELETE FROM ai_quick_reply WHERE rowid IN (SELECT rowid FROM ai_quick_reply ORDER BY timestamp ASC LIMIT ?)";
    }
}
