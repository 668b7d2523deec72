/*
 * Immutable view state for the bulletin comment action panel: the comment digg load state, wrapped
 * UI events, the draft text and the comment being replied to.
 */
package app.ui

import android.view.KeyEvent

data class BulletinCommentActionState(
    val updateCommentDiggState: LoadState3<Unit> = AsyncUninitialized,
    val focusEvent: OneShot<Boolean>? = null,
    val addEmojiEvent: OneShot<String>? = null,
    val deleteEvent: OneShot<KeyEvent?>? = null,
    val panelTypeEvent: OneShot<PanelPolicyBase>? = null,
    val currentPublishText: String = "",
    val replyItem: BulletinCommentSheetItem? = null,
    val rethinkEditEvent: OneShot<BulletinCommentSheetItem>? = null
) : ViewState
