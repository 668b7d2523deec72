/*
 * Fragment that inflates R.layout.tp and makes its icon visible once the activity exists. It then
 * reacts to grid relayout events and, while its lifecycle is at least STARTED, to the gray-out
 * property of its SlideSlipReloadStates holder. The companion places a given view at one of two
 * gravities with a 48 dp side margin, mirrored by the reverse-upload config.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class IconTipFragment : BaseFragment2<SlideSlipReloadStates?, SlideSlipReloadActions?>() {
    var iconState = 0
    private val iconView = LazyFactory2.createLazy(AwS548S0100000_21(this, 637))
    val secondaryView = LazyFactory2.createLazy(AwS548S0100000_21(this, 636))

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val tuxIconView = iconView.value as TuxIconView
        ViewUtils5.setIconVisibility(tuxIconView, 0)
        BaseFragment2.bindState(this, stateHolder(), GridRelayoutEventProperty, AwS583S0100000_21(this, 392))
        observeState(stateHolder(), GridGrayOutProperty, Lifecycle.State.STARTED, AwS583S0100000_21(this, 393))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        val view = ViewUtils5.inflate(inflater, R.layout.tp, container, false)
        return view as ViewGroup
    }

    companion object {
        fun applyIconLayout(view: View) {
            // The cast fails unless the view's params are FrameLayout.LayoutParams, so callers
            // must pass a view laid out in a FrameLayout.
            val layoutParams = view.getLayoutParams() as FrameLayout.LayoutParams
            if (SlideSlipConfigs.isReverseUpload()) {
                layoutParams.gravity = 8388693
                // 48 dp is converted to pixels and rounded; reverse upload puts the margin on the
                // end side, otherwise on the start side, and the opposite margin is left
                // unchanged.
                layoutParams.setMarginEnd(
                    DimensionUtils2.roundToInt(
                        DpConverter2.toPx(
                            48
                        )
                    )
                )
            } else {
                layoutParams.gravity = 8388691
                layoutParams.setMarginStart(
                    DimensionUtils2.roundToInt(
                        DpConverter2.toPx(
                            48
                        )
                    )
                )
            }
            ViewUtils5.setLayoutParams(view, layoutParams)
        }
    }
}
