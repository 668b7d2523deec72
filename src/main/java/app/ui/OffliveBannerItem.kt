/*
 * List item wrapping one OffliveInvitationBanner taken from the rivals list data.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData

data class OffliveBannerItem(val banner: RivalsListsData.OffliveInvitationBanner) : BaseListItem()
