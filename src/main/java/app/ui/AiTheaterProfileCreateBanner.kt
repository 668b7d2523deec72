/*
 * Shows a floating banner on the profile bottom scene when the popup framework runs this task.
 * showPopup fills the shared builder's config, calls show(), and returns the builder's notice view
 * as the popup result. Creators and non-creators get different title, subtitle and button strings.
 * The close button is hidden, so the banner is left through its secondary action or its dismiss
 * callback.
 */
package app.ui

import Y.ACListenerS140S0100000_22
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS584S0100000_22

@PopupTag("ai_theater_profile_create_banner")
public class AiTheaterProfileCreateBanner(
    hostScene: ProfileBottomPartScene,
    public val bannerBuilder: FloatingNoticeBuilder,
    public val isCreator: Boolean,
    public val onSecondaryClick: (() -> Unit)?,
    public val onDismiss: (() -> Unit)?,
    public val onViewCreated: ((View) -> Unit)?
) : ScenedBasePopupTask(hostScene) {
    override fun showPopup(rd: PopupRequest): Any {
        bannerBuilder.setOnReady(AwS576S0100000_14(rd, 281))
        // The height is the 56 value passed through DimensionUtils.dp and PixelUtils.toPx, plus
        // the navigation bar height. For example, if these give 168 px and the bar is 144 px, the
        // banner is 312 px tall.
        val i = DimensionUtils.dp(56)
        val extra = ScreenUtils.getNavigationBarHeight(rd.context)
        bannerBuilder.config.bannerHeight = PixelUtils.toPx(i) + extra
        bannerBuilder.config.visible = true

        val title = if (this.isCreator) rd.context.getString(R.string.czg) else rd.context.getString(R.string.czd)
        bannerBuilder.config.title = title
        bannerBuilder.config.subtitle = if (this.isCreator) rd.context.getString(R.string.czf) else rd.context.getString(R.string.czc)
        val btnText = if (this.isCreator) rd.context.getString(R.string.cze) else rd.context.getString(R.string.czb)
        bannerBuilder.config.buttonText = btnText
        bannerBuilder.config.showClose = false
        bannerBuilder.config.onSecondaryClick = ACListenerS140S0100000_22(this, 138)
        bannerBuilder.config.onDismiss = AwS584S0100000_22(this, 544)
        bannerBuilder.show()
        // noticeView is read only after show(), and the same view is passed to onViewCreated and
        // returned.
        val handle = bannerBuilder.noticeView
        this.onViewCreated?.invoke(handle)
        return handle
    }

    override val priority: Int
        get() = 0
}
