package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

/**
 * Being a data class, equality and hashCode compare all four fields.
 */
data class GeneralStickerTypeOnClick(
    val fragmentActivity: HostActivity,
    val stickerTemplate: StickerTemplate,
    val message: ChatMessage,
    val view: View
)
