/*
 * Holds text-edit state: focus, emoji insertion, delete-key, publish-text and draft-save events
 * each wrapped in OneShot, plus a publish flag and optional preview link.
 */
package app.ui

import android.view.KeyEvent

data class BulletinTextEditState(
    val focusEvent: OneShot<Boolean?> = OneShot(false),
    val addEmojiEvent: OneShot<String?> = OneShot(null),
    val deleteEvent: OneShot<KeyEvent?> = OneShot(null),
    val publishEvent: OneShot<String?> = OneShot(null),
    val draftSaveEvent: OneShot<Unit?> = OneShot(null),
    val canPublish: Boolean = false,
    val previewLink: String? = null
) : ViewState
