/*
 * Answers feedback-prompt questions from a lazily created prompt config and an integer prompt
 * mode, both reread on each call; without a config, both positions default to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.PromptConfig
import com.ss.android.ugc.aweme.feed.model.Aweme

object FeedbackPromptHelper {

    val promptConfigLazy = LazyFactory.create(PromptConfigProvider())
    val promptModeLazy = LazyFactory.create(PromptUiOptimizeProvider())

    fun feedbackPositions(): Pair<Int, Int> {
        val fbPos = promptConfig()?.feedbackPosition ?: 0

        val fbPosMock = promptConfig()?.feedbackPositionColdLaunch ?: 0

        return Pair(fbPos, fbPosMock)
    }

    fun promptMode() = promptModeLazy.value

    fun promptConfig(): PromptConfig? = promptConfigLazy.value

    /**
     * Modes 1, 2 and 3 enable the prompt; any other value disables it.
     */
    fun isPromptEnabled() = promptMode() == 1 ||
            promptMode() == 2 ||
            promptMode() == 3

    fun isPromptOnlyMode() = promptMode() == 3

    /**
     * The negative key is tested first, so a key equal to both config keys gives -1; a null key
     * matches whichever config key is null.
     */
    fun compareFeedbackKey(feedbackKey: String?) = when (feedbackKey) {
        promptConfig()?.negativeFeedbackKey -> -1
        promptConfig()?.positiveFeedbackKey -> 1
        else -> 0
    }

    fun isSurveyKeyFeedback(aweme: Aweme?): Boolean {
        val feedbackKey = aweme?.surveyInfos?.firstItem?.surveyKey
        // Rejecting null or empty keys first stops them from matching absent config keys.
        if (feedbackKey.isNullOrEmpty())
            return false

        return feedbackKey == promptConfig()?.negativeFeedbackKey || feedbackKey == promptConfig()?.positiveFeedbackKey
    }

    fun isFeedbackKey(feedbackKey: String?): Boolean {
        if (feedbackKey.isNullOrEmpty())
            return false

        return feedbackKey == promptConfig()?.negativeFeedbackKey || feedbackKey == promptConfig()?.positiveFeedbackKey
    }
}
