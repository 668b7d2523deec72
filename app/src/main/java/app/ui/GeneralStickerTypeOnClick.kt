/*
 * Groups the activity, sticker template, chat message and clicked view of a sticker click into one
 * value.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

data class GeneralStickerTypeOnClick(
    val fragmentActivity: FragmentActivity,
    val stickerTemplate: StickerTemplate,
    val message: ChatMessage,
    val view: View
)
