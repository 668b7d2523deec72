package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ad.feed.product.IAdAssemService
import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem
import com.ss.android.ugc.aweme.feed.assem.caption.VideoCLACaptionDebugTrigger
import com.ss.android.ugc.aweme.feed.assem.caption.VideoCLACaptionTrigger
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.biz.BizTopAreaComponent
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS573S0100000_11

class BizTopAreaAssembler(val component: BizTopAreaComponent) : Function1<Assembler, Unit> {
    override fun invoke(
        assembler: Assembler,
    ) {
        val videoCLACaptionTrigger = VideoCLACaptionTrigger()
        ActiveChecker.bindTrigger(assembler, component) {
            trigger(videoCLACaptionTrigger)
        }

        val videoCLACaptionDebugTrigger = VideoCLACaptionDebugTrigger()
        ActiveChecker.bindTrigger(assembler, component) {
            trigger(videoCLACaptionDebugTrigger)
        }

        val serviceAdAssem = ServiceManager.get().getService(IAdAssemService::class.java)
        if (serviceAdAssem != null) {
            val adAssemClazz = serviceAdAssem.getAdAssemClass()
            if (adAssemClazz != null) {
                assembler.iG2(component, SlotConfigurator(adAssemClazz))
            }
        }

        if (component.isPageVisible() && !Settings.getLiveConfig().getSwitchConfig().featureSwitches().isDisabled) {
            if (FeatureLevelGate.isEnabled()) {
                val allowed: Boolean
                val baseFeedPageParams =
                    (component.itemHolder?.item as VideoItemParams).baseFeedPageParams
                if (baseFeedPageParams != null && BubbleListAssem.canShow(baseFeedPageParams, (component.itemHolder?.item as VideoItemParams).aweme, null) && !(AwemeFollowGate.canFollowAuthor((component.itemHolder?.item as VideoItemParams).aweme, true))
                ) {
                    allowed = false
                } else {
                    allowed = true
                }

                if (allowed && (component.itemHolder?.item as VideoItemParams).mEventType != "create_playlist") {
                    assembler.iG2(component, AFwS234S0000000_11.`get$arr$`(599))
                }
            } else {
                assembler.iG2(component, AFwS234S0000000_11.`get$arr$`(599))
            }
        }

        if (AwemeFollowGate.shouldFollow()) {
            assembler.hG2(
                component,
                AwS573S0100000_11(component, 331)
            )
        }

        ActiveChecker.bindTrigger(assembler, component, TopAreaTriggerLambda())

    }

}
