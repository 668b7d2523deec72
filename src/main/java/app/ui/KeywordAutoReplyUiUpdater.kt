/*
 * Writes one keyword auto-reply state into two UI units inside a single trace span: the switch
 * unit gets the enabled flag, and the text unit gets the processed text, the original text and
 * that same flag.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity

class KeywordAutoReplyUiUpdater(
    private val activity: BaMessageSettingActivity,
    private val enabled: Boolean,
    private val processedText: String,
    private val text: String,
) {
    suspend fun execute() {
        TraceLogger.begin("BaMessageSettingActivity@5e22.setKeywordAutoReplyUI\$1\$1")
        activity.keywordSwitchUnit.updateItem { activity ->
            activity.keywordAutoReplySwitchEnabled = enabled
            activity
        }
        // The text unit also carries the enabled flag, so both units hold the same value after
        // this runs.
        activity.keywordTextUnit.updateItem { activity ->
            activity.processedKeywordAutoReplyText = processedText
            activity.originKeywordAutoReplyText = text
            activity.keywordAutoReplySwitchEnabled = enabled
            activity
        }
        TraceLogger.end("BaMessageSettingActivity@5e22.setKeywordAutoReplyUI\$1\$1")
    }
}
