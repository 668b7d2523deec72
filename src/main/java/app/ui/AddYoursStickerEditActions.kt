/*
 * Callbacks an Add Yours sticker editor calls into; each defaults to a no-op, and
 * produceViewConfig defaults to AddYoursButtonConfig.Normal, so callers override only what they
 * need.
 */
package app.ui

import android.widget.EditText
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

data class AddYoursStickerEditActions(
    val syncStickerModelWithUI: () -> Unit = {},
    val resetAvatarAndCount: () -> Unit = {},
    val produceViewConfig: () -> AddYoursButtonConfig = { AddYoursButtonConfig.Normal },
    val updateSureView: (isLoading: Boolean) -> Unit = {},
    val onEditReachMaxCountLimit: (stickerModel: StickerModel) -> Unit = {},
    val onInputDeleteButton: () -> Unit = {},
    val dismissKeyboard: (editText: EditText) -> Unit = {}
)
