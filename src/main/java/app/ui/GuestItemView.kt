/*
 * Shows one linked guest as a row with an avatar-and-follow badge and a text label, taken from a
 * layout inflated when the view is built. The LinkPlayerInfo and DataChannel are set from outside.
 * updateFollowBadge switches the badge between its followed look and a clickable follow state.
 * showQuickManagePanel opens a GuestManagePanel above the host page's view and passes it the
 * GuestFollowAbility, which is created lazily. getUserId reads the id back from the stored player
 * info.
 */
package app.ui

import Y.ACListenerS113S0200000_13
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class GuestItemView(context: Context) : LinearLayout(context, null, 0) {
    val followBadgeView: FollowBadgeAvatarView
    val userLabelView: ScalableTextView2
    var dataChannel: DataChannel? = null
    var followClickListener: FollowClickListener2? = null
    var linkPlayerInfo: LinkPlayerInfo? = null

    /**
     * The factory result is kept as a field, so the ability is made once per view and shared by
     * every panel this view opens.
     */
    val guestFollowAbilityLazy = LazyFactory2.create(AwS540S0100000_13(this, 867))

    /**
     * Reading this property forces the lazy value on first use and casts it on every read.
     */
    private val guestFollowAbility: GuestFollowAbility
        get() = guestFollowAbilityLazy.value as GuestFollowAbility

    init {
        ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.hcu, this, true)
        findViewById<View?>(R.id.pfa)
        followBadgeView = findViewById<FollowBadgeAvatarView>(R.id.l70)
        userLabelView = findViewById<ScalableTextView2>(R.id.zpu)
    }

    /**
     * Returns without doing anything when there is no context, no page host, or no host view. The
     * panel uses the argument's user and interact id, not the linkPlayerInfo field.
     */
    fun showQuickManagePanel(linkPlayerInfo: LinkPlayerInfo?) {
        val context: Context? = getContext()
        if (context != null) {
            val safPageHost: SafPageHost? = HostPageUtil.getSafPageHost(context)
            if (safPageHost != null) {
                val view = safPageHost.hostView
                if (view != null) {
                    GuestManagePanel(
                        getContext(),
                        guestFollowAbility,
                        linkPlayerInfo!!.mUser,
                        linkPlayerInfo.mInteractIdStr,
                        dataChannel,
                        "guest_quick_manage_panel"
                    ).showAboveView(view)
                }
            }
        }
    }

    /**
     * A followed user only gets the followed look. Otherwise the badge is reset and given a click
     * listener bound to this view and the given player info.
     */
    fun updateFollowBadge(linkPlayerInfo: LinkPlayerInfo, followed: Boolean) {
        if (followed) {
            followBadgeView.showFollowedState()
        } else {
            followBadgeView.resetBadge()
            followBadgeView.setFollowOnClickListener(ACListenerS113S0200000_13(this, linkPlayerInfo, 49))
        }
    }

    /**
     * Returns null when no player info is stored or when its user is null.
     */
    fun getUserId(): Long? {
        val linkPlayerInfo = this.linkPlayerInfo
        if (linkPlayerInfo != null) {
            return linkPlayerInfo.mUser?.id
        }
        return null
    }
}
