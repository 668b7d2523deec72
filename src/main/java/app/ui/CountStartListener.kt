/*
 * Animator listener that, when its animation starts, fills the gift banner's count view from the
 * fans-club state and then calls onFinish. A shared boolean holder decides whether the title view
 * is revealed first.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

internal class CountStartListener(
    private val elementRef: BooleanHolder,
    private val bannerView: GiftBannerView,
    private val fansClubState: FansClubState,
    private val onFinish: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
        // The title is shown only while the shared flag is false.
        if (!elementRef.element) {
            VisibilityHelper.setVisibility(View.VISIBLE, bannerView.titleView)
        }
        bannerView.countView?.setText(fansClubState.fansLevel.toString())
        // The stroke colour comes from a theme attribute, so it is set only when the root view and
        // its context both exist.
        bannerView.rootView?.context?.let { bannerContext ->
            bannerView.countView?.setStrokeColor(ThemeAttributeResolver.resolveColor(R.attr.c76, bannerContext))
        }
        // A null fanTextColor falls back to the fixed colour literal.
        bannerView.countView?.setTextColor(DisplayUtils3.parseColor(DEFAULT_INDEX, fansClubState.fanTextColor ?: "#FFFFA25F"))
        onFinish()
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

}
