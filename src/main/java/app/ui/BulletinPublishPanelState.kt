/*
 * Holds publish-panel state: an optional BulletinPublishPanelInfo plus focus, emoji, delete-key,
 * publish, visibility and clear-selection events, each wrapped in OneShot with a false or null
 * default.
 */
package app.ui

import android.view.KeyEvent

data class BulletinPublishPanelState(
    val publishInfo: BulletinPublishPanelInfo? = null,
    val focusEvent: OneShot<Boolean?> = OneShot(false),
    val addEmojiEvent: OneShot<String?> = OneShot(null),
    val deleteEvent: OneShot<KeyEvent?> = OneShot(null),
    val publishEvent: OneShot<Boolean?> = OneShot(false),
    val visibilityEvent: OneShot<Boolean?> = OneShot(null),
    val clearSelectedItemEvent: OneShot<Boolean?> = OneShot(false),
) : ViewState
