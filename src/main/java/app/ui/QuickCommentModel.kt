/*
 * Immutable quick-comment settings: content list, duration, priority, scene and two display flags.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.QuickChatContent

data class QuickCommentModel private constructor(
    val contentList: List<QuickChatContent>?,
    val `duration`: Long,
    val priority: Long,
    val scene: String,
    val hasEmote: Boolean,
    val showInPublicScreen: Boolean
) {
    /**
     * The public constructors take arguments in a different order from the private primary
     * constructor and forward them to it.
     */
    constructor(hasEmote: Boolean, `duration`: Long, priority: Long, contentList: List<QuickChatContent>?, showInPublicScreen: Boolean, scene: String) : this(contentList, `duration`, priority, scene, hasEmote, showInPublicScreen)
    /**
     * Without the extra flag, showInPublicScreen defaults to false.
     */
    constructor(hasEmote: Boolean, `duration`: Long, priority: Long, contentList: List<QuickChatContent>?, scene: String) : this(hasEmote,`duration`,priority,contentList,false,scene)
    companion object {
        const val VERSION: Int = 0

    }
}
