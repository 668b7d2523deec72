/*
 * Avatar holder whose view is a lazily built frame layout that setupPlayer makes the drawing
 * surface of a new player. Binding a user first updates the stored uid, then reports the user to
 * the tracker if one is set.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS552S0100000_25

class AvatarAnimationHolder(val view: AvatarComponentView, config: AvatarHolderConfig): BaseAvatarHolder() {
    /**
     * Built once on first access, so getHolderView and setupPlayer use the same frame.
     */
    val frameView = LazyFactory.lazy(AwS552S0100000_25(this, 1490))

    var player: PlayerControl2? = null

    override fun bindUser(user: User?) {
        super.bindUser(user)
        tracker?.trackUser(user)
    }

    override fun getHolderView(): View {
        return frameView.value as View
    }

    override fun setupPlayer() {
        val frameLayout = frameView.value as FrameLayout
        System.currentTimeMillis()
        val options = PlayerOptions3()
        options.enabled = true
        val player = PlayerFactory.getInstance().createPlayer(options)
        player.setEventListener(FrameLayoutSurface(frameLayout))
        player.addPlayerCallback(HighlightPlayerListener2(this))
        this.player = player
    }
}
