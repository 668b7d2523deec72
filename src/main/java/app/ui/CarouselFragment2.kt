package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class CarouselFragment2 : BaseFragment2<EffectBarWidgetStates?, EffectBarWidgetActions?>() {
    var normalContainer: ViewGroup? = null
    var topContainer: ViewGroup? = null
    var bottomContainer: ViewGroup? = null
    var panelState = 0
    private val linearContainer = LazyFactory2.createLazy(AwS548S0100000_21(this, 633))

    fun attachView(receiver: View, top: Boolean) {
        val currentParent = receiver.getParent() as? ViewGroup
        val container: ViewGroup? = if (top) getLinearContainer() else normalContainer
        // Already attached to the target container
        if (currentParent == container) {
            return
        }
        if (container != null) {
            val parent = receiver.getParent()
            val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(if (top) -2 else -1, -2)
            if (parent is ViewGroup) {
                ViewUtils5.removeFromParent(receiver, parent)
            }
            container.addView(receiver, params)
        }
        if (!top) {
            (actions() as EffectBarWidgetActions).hideStickerBar.invoke()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val holder = BooleanHolder()
        BaseFragment2.bindState(this, stateHolder(), RelayoutEventProperty2, AwS583S0100000_21(this, 388))
        BaseFragment2.bindState(
            this,
            stateHolder(),
            AddOrReturnStickerBarViewEventProperty,
            AwS380S0200000_21(holder, this, 144)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        val view = ViewUtils5.inflate(inflater, R.layout.a_z, container, false)
        return view as ViewGroup
    }

    companion object {
        val lazyKey = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(426))
    }

    fun getLinearContainer(): LinearLayout {
        return linearContainer.value as LinearLayout
    }
}
