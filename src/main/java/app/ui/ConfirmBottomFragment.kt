/*
 * Builds the bottom confirm bar. onCreateView inflates one of two layouts, chosen by the
 * large-layout flag, and caches its child views in nullable fields. The fragment lifecycle then
 * runs onViewCreated, which gives the tick icon its selected and unselected drawables, binds
 * ConfirmBottomStates properties to the cached views through observeState at the STARTED state,
 * and routes taps on the root area and on the tick icon to onConfirm. When canvas style is off,
 * only an empty FrameLayout is returned, the fields stay null, and every binding becomes a no-op
 * through the safe calls.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.LargeLayoutFlags

internal class ConfirmBottomFragment : BaseFragment2<ConfirmBottomStates, ConfirmCallbacks>() {
    /**
     * Lazy so requireSceneContext is not called during construction; its first use is in
     * createIconDrawable.
     */
    private val sceneContext by lazy { requireSceneContext() }
    /**
     * Read once per fragment instance; it picks both the layout and the icon sizes, so the two
     * always agree.
     */
    private val useLargeLayout: Boolean = LargeLayoutFlags.isEnabled()

    /**
     * These are assigned only in onCreateView and stay null when canvas style is disabled.
     */
    private var rootClickView: View? = null
    private var leftIconView: TuxIconView? = null
    private var titleView: TuxTextView? = null
    private var tickIconView: TuxIconView? = null
    private var subtitleView: TuxTextView? = null

    /**
     * Returns a tinted icon combined through combineDrawables with a sized gradient drawable: in
     * the normal layout the icon is 24dp and the shape 44dp, and in the large layout both are
     * 20dp.
     */
    fun createIconDrawable(iconRes: Int, isSelected: Boolean): Drawable {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = iconRes
        iconBuilder.colorAttr = if (isSelected) R.attr.e5 else R.attr.yu
        iconBuilder.height = (if (useLargeLayout) 20 else 24).dp.size
        iconBuilder.width = (if (useLargeLayout) 20 else 24).dp.size
        val drawable = iconBuilder.build(sceneContext)
        val iconConfig = GradientDrawableBuilder()
        iconConfig.height = (if (useLargeLayout) 20 else 44).dp.size
        iconConfig.width = (if (useLargeLayout) 20 else 44).dp.size
        return drawable.combineDrawables(iconConfig.build(sceneContext))
    }

    /**
     * Order matters: StateListDrawable uses the first matching entry, so the selected entry must
     * come before the empty state set, which matches every state and acts as the fallback.
     */
    fun setIconWithStates(iconView: TuxIconView?, iconRes: Int) {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            createIconDrawable(iconRes, true)
        )
        stateListDrawable.addState(intArrayOf(), createIconDrawable(iconRes, false))
        iconView?.setImageDrawable(stateListDrawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the root clickable so it takes touches itself instead of letting them reach views
        // behind the bar.
        view.isClickable = true

        // Only the tick icon gets state drawables; its selected flag is later driven by
        // confirmBtnEnable.
        setIconWithStates(tickIconView, R.raw.icon_tick_fill)

        observeState(stateFlow(), ConfirmBottomStates::titleText, Lifecycle.State.STARTED) {
            titleView?.text = it
        }

        // A button missing from the map reads null, which fails the == true check, so it is GONE
        // rather than shown.
        observeState(stateFlow(), ConfirmBottomStates::btnVisible, Lifecycle.State.STARTED) {
            leftIconView?.visibility =
                if (it[ButtonAction4.RESET] == true) View.VISIBLE else View.GONE
            tickIconView?.visibility =
                if (it[ButtonAction4.CONFIRM] == true) View.VISIBLE else View.GONE
        }

        observeState(stateFlow(), ConfirmBottomStates::uiConfig, Lifecycle.State.STARTED) {
        }

        // Enabled is shown as selected, which switches the tick between the two tints built in
        // setIconWithStates.
        observeState(stateFlow(), ConfirmBottomStates::confirmBtnEnable, Lifecycle.State.STARTED) {
            tickIconView?.isSelected = it
        }

        observeState(stateFlow(), ConfirmBottomStates::resetBtnEnable, Lifecycle.State.STARTED) {
            leftIconView?.isEnabled = it
        }

        // Tapping anywhere on the root click area confirms, the same as tapping the tick.
        rootClickView?.setOnClickListener {
            callbacks.onConfirm()
        }

        tickIconView?.setOnClickListener { callbacks.onConfirm() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Without canvas style an empty container is returned, so none of the view fields is set.
        if (!CanvasStyleHelper.isCanvasStyleEnabled()) {
            return FrameLayout(requireSceneContext())
        }

        val layol =
            if (useLargeLayout) R.layout.c1x else R.layout.c1w

        val layoutView = inflater.inflate(
            layol,
            container,
            false
        ) as ViewGroup

        // The root click area has a different id in each layout, so it must follow the same flag
        // as the layout choice above.
        val idSnj = if (useLargeLayout) R.id.snj else R.id.ys0

        rootClickView = layoutView.findViewById(idSnj)

        leftIconView = layoutView.findViewById(R.id.snh)

        titleView = layoutView.findViewById(R.id.snq)

        tickIconView = layoutView.findViewById(R.id.edi)

        subtitleView = layoutView.findViewById(R.id.znl)

        return layoutView
    }
}
