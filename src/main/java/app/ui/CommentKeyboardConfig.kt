/*
 * Serializable set of switches for the comment keyboard: force-disable and force-enable flags,
 * landscape mode, input service and keyboard types, plus an optional CommentExtra.
 * openKeyboardType and initKeyboardType also appear inside CommentExtra, and nothing here keeps
 * the two copies equal.
 */
package app.ui

import java.io.Serializable

data class CommentKeyboardConfig(
    val forceDisableCommentPhoto: Boolean,
    val isLandScapeMode: Boolean,
    val forceDisableReplyWithVideo: Boolean,
    val forceEnableReplyWithVideo: Boolean,
    val forceDisableExposedEmoji: Boolean,
    val forceDisableMention: Boolean,
    val inputServiceType: InputServiceType?,
    val openKeyboardType: Int,
    val initKeyboardType: InputType,
    val slotByNewWindowContainer: Boolean,
    val extra: CommentExtra?,
    val isClickFromGuideReplyUser: Boolean
) : Serializable {
    /**
     * Every flag defaults to false and every nullable field to null.
     */
    constructor() : this(
        forceDisableCommentPhoto = false,
        isLandScapeMode = false,
        forceDisableReplyWithVideo = false,
        forceEnableReplyWithVideo = false,
        forceDisableExposedEmoji = false,
        forceDisableMention = false,
        inputServiceType = null,
        openKeyboardType = 0,
        initKeyboardType = InputType.TEXT,
        slotByNewWindowContainer = false,
        extra = null,
        isClickFromGuideReplyUser = false
    )
}
