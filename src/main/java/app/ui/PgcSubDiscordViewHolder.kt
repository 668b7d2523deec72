/*
 * Binds a PgcPrivilegeItem2 into a row that shows the item's anchor detail next to the logged-in
 * user's avatar and name. The icon and both text colours are fixed. In compact mode, two child
 * views are hidden and the top margin is removed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class PgcSubDiscordViewHolder(
    itemView: View,
) : PrivilegeItemHolder2(itemView) {
    private val iconView: AvatarView6? = itemView.findViewById(R.id.x3p)
    private val avatarView: AvatarView6? = itemView.findViewById(R.id.x3q)
    private val anchorDetailView: ScalableTextView2? = itemView.findViewById(R.id.x3t)
    private val userNameView: ScalableTextView2? = itemView.findViewById(R.id.x3u)

    /**
     * Read on every bind, so it must be set before bind. Setting it back to false does not restore
     * the hidden views or the margin.
     */
    var compact: Boolean = false
    override fun bind(item: PrivilegeItem) {
        // The cast throws ClassCastException for any other PrivilegeItem subtype.
        item as PgcPrivilegeItem2
        bindItemOnce(item)

        val data = item.data

        if (compact) {
            itemView.findViewById<View>(R.id.znl)?.setGone()
            itemView.findViewById<View>(R.id.yq6)?.setGone()
            // The cast requires the parent to have given itemView MarginLayoutParams.
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            itemView.layoutParams = params
        }

        // The avatar and user name come from UserService's current user, not from the bound item.
        ImageLoader.get().load(UserService.getInstance().user().currentUser.avatarThumb).into(avatarView)
        val discordIcon = ImageUrlProvider.getImageUrl(
            "tiktok_live_broadcast_demand_5",
            "ttlive_sub_discord_icon.png",
        )
        iconView?.setAvatar(discordIcon, null, true)
        anchorDetailView?.text = format(data.anchorDetail)
        userNameView?.text = format(UserService.getInstance().user().LJIJI())
        anchorDetailView?.setTextColor(ColorParser.parseColor("#A6BAFF"))
        userNameView?.setTextColor(ColorParser.parseColor("#C8A6FF"))
    }
}
