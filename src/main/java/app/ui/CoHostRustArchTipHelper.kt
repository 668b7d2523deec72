package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.livesdk.comp.api.linkcore.ILinkCoreService
import com.bytedance.android.livesdk.dataChannel.RustArchEnableEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13

object CoHostRustArchTipHelper {

    val tipViews = mutableListOf<TextView>()

    fun setTipVisibility(rustArchType: Int, visible: Boolean) {
        tipViews.filter { it.tag == rustArchType }.forEach {
            ViewUtils.setVisibility(it, if (visible) View.VISIBLE else View.GONE)
        }

        LiveLogger.d("rust_TipBehavior", "on rust arch tip changed: [$rustArchType] -> $visible")
    }

    fun bindTip(
        rustArchType: Int,
        linkSlot: View?,
        hasPortrait: Boolean
    ) {
        if (!RustArchTipConfig.isEnabled) {
            return
        }

        val linkLayout = linkSlot?.parent
        var rustArchTipView: View? = null

        if (linkLayout is FrameLayout) {
            val tipContainer = linkLayout as? ViewGroup
            if (tipContainer != null) {
                rustArchTipView = tipContainer.findViewWithTag<View>(rustArchType) ?: run {
                    val tip = TipTextView(linkSlot!!.context)
                    tip.setTextAppearance(R.style.a5c)
                    tip.text = "®"
                    tip.tag = rustArchType
                    ViewUtils.updateVisibility(tip, View.INVISIBLE)
                    tipViews.add(tip)
                    tip
                }

                val xOffset = if (LiveUtilsKt.isAudienceMode(DataChannelGlobal) && hasPortrait) 8f else 3f
                val xShift = -DensityUtils.dpToPx(xOffset)

                TranslationHook.beforeTranslate(rustArchTipView!!)
                rustArchTipView.translationY = xShift

                if (rustArchType == 4) {
                    val tipShiftX = DensityUtils.dpToPx(3f)
                    TranslationHook.beforeTranslate(rustArchTipView)
                    rustArchTipView.translationX = tipShiftX
                }

                if (rustArchTipView.parent == tipContainer) {
                    return
                }

                // Detach from previous parent
                val parentView = rustArchTipView.parent
                if (parentView is ViewGroup) {
                    ViewUtils.removeFromParent(rustArchTipView, parentView)
                }

                val layoutParams = FrameLayout.LayoutParams(linkSlot!!.layoutParams)
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                layoutParams.gravity = Gravity.LEFT or Gravity.TOP

                tipContainer.addView(rustArchTipView, layoutParams)

                // "_@_"-separated flags for the tips of type 4 and type 2
                val linkId = ServiceManager.getService(ILinkCoreService::class.java).getLinkId()
                val portraitFlags = linkId?.split("_@_") ?: emptyList()
                if (portraitFlags.size < 2) {
                    return
                }

                java.lang.Boolean.parseBoolean(ListProtector.get(portraitFlags, 0) as String).let { isPrimary ->
                    setTipVisibility(4, isPrimary)
                }
                java.lang.Boolean.parseBoolean(ListProtector.get(portraitFlags, 1) as String).let { isSecondary ->
                    setTipVisibility(2, isSecondary)
                }
                return
            }
        }

        LiveLogger.e("rust_TipBehavior", "bind rust arch tip failed")
    }

    fun removeTipsByTag(tag: Int) {
        if (!RustArchTipConfig.isEnabled) {
            return
        }
        LiveUtilsKt.removeMatching(tipViews) { it.tag == tag }
    }

    init {
        if (RustArchTipConfig.isEnabled) {
            DataChannelGlobal.subscribe(
                RustArchEnableEvent::class.java,
                this,
                AFwS238S0000000_13.`get$arr$`(155),
            )
        }
    }
}
