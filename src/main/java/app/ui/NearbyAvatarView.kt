/*
 * Full-size nearby avatar module: it supplies its own layout and outer image name, then sets
 * auto-size ranges on the badge and card text after the base view is built.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

internal class NearbyAvatarView(
    context: Context,
    moduleType: String,
    positionProvider: () -> Int,
    callback: (() -> Unit)?
) : NearbyAvatarModule(context, moduleType, positionProvider, callback) {
    override val layoutId: Int get() = R.layout.dlv
    override val imageName: String get() = "live_skylight_nearby_avatar_other_outer.png"

    override fun createView(): View {
        return super.createView().apply {
            try {
                // Badge and card get different bounds (10, 15 versus 10, 12); an exception is
                // swallowed so the view is still returned.
                liveBadgeView.value?.let { TextAutoSizeHelper.setAutoSizeRange(it, 10, 15, 1, 1) }
                liveCardView.value?.let { TextAutoSizeHelper.setAutoSizeRange(it, 10, 12, 1, 1) }
            } catch (ignored: Exception) { }
        }
    }
}
