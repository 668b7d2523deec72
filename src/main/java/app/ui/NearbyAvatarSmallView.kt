/*
 * Compact variant of the nearby avatar module: it supplies its own layout and outer image name,
 * then adjusts the live badge text once the base class has built the view.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

internal class NearbyAvatarSmallView(
    context: Context,
    moduleType: String,
    positionProvider: () -> Int,
    callback: (() -> Unit)?
) : NearbyAvatarModule(context, moduleType, positionProvider, callback) {
    override val layoutId: Int get() = R.layout.dlw
    override val imageName: String get() = "live_skylight_nearby_avatar_other_outer_small.png"

    override fun createView(): View {
        return super.createView().apply {
            try {
                liveBadgeView.value?.let { TextAutoSizeHelper.setAutoSizeType(it, 0) }
                // Sets the badge to 13 dip; any exception here is swallowed, so the built view is
                // still returned.
                liveBadgeView.value?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            } catch (ignored: Exception) { }
        }
    }
}
