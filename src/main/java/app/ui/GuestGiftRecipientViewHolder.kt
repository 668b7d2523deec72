/*
 * Holds the views of one gift-recipient row inflated from R.layout.hay; each view is found lazily
 * on first access and then reused.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class GuestGiftRecipientViewHolder(parent: ViewGroup?) : PublicScreenItemViewHolder(
    R.layout.hay,
    parent
) {
    val avatarImage by lazy { findViewById<DraweeImageView>(R.id.gift_avatar) }
    val nicknameText by lazy { findViewById<TextView>(R.id.gift_nickname) }
    /**
     * Shows the data holder's badge icon; the user's avatar goes to avatarImage.
     */
    val avatarView by lazy { findViewById<GiftIconView>(R.id.face) }
    val fanTicketText by lazy { findViewById<TextView>(R.id.fan_ticket) }
    val fanTicketContainer by lazy { findViewById<View>(R.id.gift_fan_ticket_container) }
}
