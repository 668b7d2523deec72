/*
 * Holds the values that describe a repost scene and flattens them into a string map for event
 * reporting through getParams. The primary constructor is private, so outside code uses the
 * secondary one. That constructor sets isShortenPath to "0" and leaves isAlsoRecommend unset.
 */
package app.ui

public data class RepostScene private constructor(
    val withRecommendation: String?,
    val isRepostQuickReply: String,
    val isRepostAiEmoji: String,
    val isShortenPath: String,
    val repostMentionCnt: String?,
    val repostMentionType: String?,
    val isAlsoRecommend: Boolean?,
    val tabName: String,
    val repostType: String
) : ParamsProvider {

    constructor(
        withRecommendation: String?,
        isRepostQuickReply: String,
        isRepostAiEmoji: String,
        repostMentionCnt: String?,
        repostMentionType: String?,
        tabName: String,
        repostType: String
    ) : this(withRecommendation, isRepostQuickReply, isRepostAiEmoji, "0", repostMentionCnt, repostMentionType, null, tabName, repostType)

    /**
     * Nullable fields that are null are left out of the map, while the non-null String fields are
     * always present.
     */
    override fun getParams(): Map<String, String> {
        val builder: Builder<String, String> = Builder();
        putIfPresent("with_recommendation", this.withRecommendation, builder);
        putIfPresent("is_shorten_path", this.isShortenPath, builder);
        putIfPresent("is_repost_quick_reply", this.isRepostQuickReply, builder);
        putIfPresent("is_repost_ai_emoji", this.isRepostAiEmoji, builder);
        putIfPresent("repost_mention_cnt", this.repostMentionCnt, builder);
        putIfPresent("repost_mention_type", this.repostMentionType, builder);
        // Reported as "1"/"0", or "null" when unset
        putIfPresent(
            "is_also_recommend",
            (if (this.isAlsoRecommend != null) {
                // The Int or null is turned into text by toString, so this entry is never skipped.
                if (this.isAlsoRecommend) 1 else 0
            } else null).toString(),
            builder
        );
        putIfPresent("tab_name", this.tabName, builder);
        putIfPresent("repost_type", this.repostType, builder);
        return builder.build();
    }

    companion object {
        @JvmStatic
        fun putIfPresent(key: String, value: String?, builder: Builder<String, String>) {
            if (value != null) {
                builder.put(key, value);
            }
        }
    }
}
