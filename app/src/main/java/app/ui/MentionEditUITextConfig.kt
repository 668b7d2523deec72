package app.ui

/**
 * 文案相关的内容
 */
data class MentionEditUITextConfig(
    val reachLimitToastText: String? = null,
    val mentionPanelMaxHintText: String? = null,
    val mentionPanelNoNetworkText: String? = null,
    val aiSelfNoPermissionTooltipText: String? = null,
    val ctaText: String? = null,
    val noAiSelfToolTipText: String? = null,
    val changeUserHintText: String? = null,
    val stageBackgroundHintText: String? = null,

    val inputBoxRandomHintTextList: List<String>? = null,

    val inputBoxFollowText: String? = null,
    val stageCharacterNoAiSelfToolTipText: String? = null,
    val aiSelfCreateButtonText: String? = null,
    val inputPanelAiSelfNotAvailableText: String? = null,
    val inputCharLimitReachText: String? = null,
    val inputPanelInviteText: String? = null,
    val inputPanelInvitedText: String? = null,
    val inputPanelCreateText: String? = null,
    val inputPanelGeneratingText: String? = null
)
