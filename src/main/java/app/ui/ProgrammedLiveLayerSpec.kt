/*
 * Registers the programmed-live layer's elements when the spec is built, most through a factory
 * that builds their spec, and for each element id reports whether a runtime setting enables the
 * placeholder optimization. Two entries need extra setup: rib is registered only when the
 * view-removal setting leaves it in, and mk1 is bound to two groups before registration.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.ss.android.ugc.tiktok.lite.R

class ProgrammedLiveLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        groupableElement(R.id.ux4) { ProgrammedLiveTopEffectReuseSpec(it) }
        element(R.id.pbb)
        groupableElement(R.id.ri5) { ProgrammedLiveMediaSurface(it) }
        placeholderElement(R.id.i_d) { TopLeftLayerSpec(it) }
        // 占位
        EmptyPlaceholderSpec()
        placeholderElement(R.id.rie) {
            ProgrammedLiveTitleDelegate.createCombinedSpec(it)
        }
        ElementIds.placeholderGroupableElement(this, R.id.ria) {
            ProgrammedLivePresenterOnlineAudienceWidgetCollapsed(it)
        }
        // ria is always registered, while rib is registered only when the removal setting does not
        // list it.
        if (!LiveInteractViewRemoveSettingV2.isViewRemoved(R.id.rib)) {
            placeholderElement(R.id.rib) {
                ProgrammedLivePresenterOnlineAudienceWidget(it)
            }
        }
        placeholderElement(R.id.rig) {
            ProgrammedLiveUserInfoSpec(it)
        }
        placeholderElement(R.id.nqv) {
            ProgrammedLiveMicRoomInfoWidgetSpec(it)
        }
        placeholderElement(R.id.ri9) {
            // The factory ignores its argument and builds the spec from the layer context.
            LiveInteractFeatureSpec(context)
        }
        ElementIds.placeholderGroupableElement(this, R.id.ind) {
            GlobalNotificationsSpec(it)
        }
        // mk1 is created directly, bound to two group ids, then passed to registerElement through
        // also.
        KeyedGroupableElement(R.id.mk1).apply {
            bindGroups(
                CollectionUtils.setOf(
                    arrayOf(ProgrammedLiveElementIds.PROGRAMMED_LIVE_GROUP, ElementIds.COMMON_GROUP)
                )
            )
        }.also(::registerElement)
        ElementIds.placeholderGroupableElement(this, R.id.xov) { TopEffectSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.iqe) { GreetingAnimWidgetSpec(it) }
        element(R.id.me6)
    }

    /**
     * Nine ids read a flag, two from WidgetPlaceholderOptSetting and seven from the V2 class; all
     * others, such as i_d or me6, return false.
     */
    override fun enableWidgetPlaceholderOpt(elementId: Int): Boolean = when (elementId) {
        R.id.rie -> WidgetPlaceholderOptSetting.enableProgrammedLiveTitleOpt()
        R.id.iqe -> WidgetPlaceholderOptSetting.enableGreetingAnimWidgetOpt()
        R.id.ria -> WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuCollapseOpt()
        R.id.rib -> WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuExpandOpt()
        R.id.rig -> WidgetPlaceholderOptV2Setting.enableProgrammedLiveUserInfoOpt()
        R.id.nqv -> WidgetPlaceholderOptV2Setting.enableMicRoomInfoOpt()
        R.id.ri9 -> WidgetPlaceholderOptV2Setting.enableProgrammedLiveMenuOpt()
        R.id.ind -> WidgetPlaceholderOptV2Setting.enableGlobalNotificationOpt()
        R.id.xov -> WidgetPlaceholderOptV2Setting.enableTopEffectOpt()
        else -> false
    }
}
