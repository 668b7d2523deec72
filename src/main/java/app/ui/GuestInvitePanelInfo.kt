/*
 * Holds an optional invite-friend list and an anchor region, both null by default.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp

data class GuestInvitePanelInfo(val guestInviteFriends: List<GuestInvitePanelResp.ListUser>? = null, val anchorRegion: String? = null) {}
