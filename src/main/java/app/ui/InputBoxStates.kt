package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

/**
 * InputBox的状态
 */
data class InputBoxStates(
    val mentionEvent: ClickMentionEvent? = null,
    val inputMentionLimit: Int = 2,
    val maxInputCharCount: Int = 500,
    val clickAtEvent: BottomBarClearEvent? = null,
    val restoreBlockData: List<InputBlock> = emptyList(),
    /**
     * 追更路径下已有的mention
     */
    val followPathExistingMention: List<MentionDataItem> = emptyList(),
    val changeUser: ChangeUserEvent? = null,
    val updateUserMentionSpan: List<MentionDataItem>? = null,
    val mentionLimitReachedToast: String? = null,
    val inputBoxHintTexts: List<String>? = null,
    val inputCharReachLimitText: String? = null,
    val followHint: String? = null
)
