/*
 * Builds a panel whose views are found lazily on first access and wired up in onActivityCreated.
 * That method gives the avatar rounding params built from an 8 dp value and gives the background
 * view a large-radius diagonal gradient. It registers clickToDismiss with a no-op callback on the
 * close, background, title bar, empty and share views. It then follows the state store: the
 * next-button flag hides the close view, the CTA text fills the hint view, the media model sets
 * the avatar image, and the show flag sets the whole view's visibility. Every lazy lookup reads
 * view, so none may be touched before the view exists.
 */
package app.ui

import X._0zod
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class GroupInfoFragment : BaseFragment2<BottomToolbarStates, UiAction>() {

    /**
     * Each lookup runs once on the first read of value, and its result is cached from then on.
     */
    val titleBarView = lazy { view.findViewById<View>(R.id.fvx) }
    val shareView = lazy { view.findViewById<View>(R.id.h01) }
    val avatarHolder = lazy { view.findViewById<DraweeImageView>(R.id.eq7) }
    val emptyView = lazy { view.findViewById<View>(R.id.eiv) }
    val hintView = lazy { view.findViewById<TextView>(R.id.ei_) }
    val backgroundView = lazy { view.findViewById<View>(R.id.euu) }
    val closeView = lazy { view.findViewById<View>(R.id.euw) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.kr, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rounded corners with a themed border for the avatar image.
        val cornersRadius = _0zod.LIZLLL(DpConverter.dpToPx(8).toFloat())
        // The themed attribute is applied only when sceneContext is non-null, since resolving it
        // needs a context.
        sceneContext?.let { ctx ->
            cornersRadius.LJ(4.0f, ThemeUtils.resolveAttr(R.attr.e5, ctx))
        }
        cornersRadius.LIZIZ = false
        val avatarImageView = avatarImage()
        // A null hierarchy is skipped by the safe call. A non-null hierarchy of another type makes
        // the cast throw.
        if (avatarImageView != null) {
            (avatarImageView.hierarchy as ImageHierarchy?)?.setRoundingParams(cornersRadius)
        }
        val closeAction = closeView.value
        if (closeAction != null) {
            clickToDismiss({ Unit }, closeAction)
        }
        val backgroundTarget = backgroundView.value
        if (backgroundTarget != null) {
            val drawable = GradientDrawable()
            // GradientDrawable clamps the radius to half the smaller side, so 200 dp renders as
            // fully rounded ends on most sizes.
            drawable.cornerRadius = DpConverter.dpToPx(200).toFloat()
            drawable.colors = GradientUtils.gradientColors(backgroundTarget.context)
            // The gradient runs from the top-right corner to the bottom-left corner.
            drawable.orientation = GradientDrawable.Orientation.TR_BL
            backgroundTarget.background = drawable
        }
        backgroundView.value?.let { clickToDismiss({ Unit }, it) }
        collectState(stateStore(), IsNextButtonEnableProperty, Lifecycle.State.STARTED) { isNextButtonEnable ->
            val action = closeView.value
            // The close view is visible only while the next button is disabled.
            action?.isVisible = !isNextButtonEnable
        }
        collectState(stateStore(), CtaTextProperty, Lifecycle.State.STARTED) { ctaText ->
            hintView.value?.setText(ctaText)
        }
        titleBarView.value?.let { clickToDismiss({ Unit }, it) }
        emptyView.value?.let { clickToDismiss({ Unit }, it) }
        shareView.value?.let { clickToDismiss({ Unit }, it) }
        collectState(stateStore(), MediaModelProperty, Lifecycle.State.STARTED) { model ->
            avatarImage()?.setImageURI(model)
        }
        collectState(stateStore(), IsShowProperty, Lifecycle.State.STARTED) { isShow ->
            view.isVisible = isShow == true
        }
    }

    /**
     * Both the rounding setup and the media-model collector use this single accessor, so they
     * share the same lazily found view.
     */
    fun avatarImage(): DraweeImageView? = avatarHolder.value

    companion object {
        /**
         * Converts 50 dp to pixels and back through DimensionUtils2.pxToDp. This runs once, when
         * the companion is first accessed.
         */
        val AVATAR_SIZE = DimensionUtils2.pxToDp(DpConverter.dpToPx(50))
    }
}
