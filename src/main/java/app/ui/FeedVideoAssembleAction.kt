package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS573S0100000_11

class FeedVideoAssembleAction(
    private val assem: FeedVideoAssem,
    private val view: View
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        FeedVideoAssemRegisterAction(assembler, assem).invoke()

        if (assem.pageParams.eventType == "homepage_friends") {
            assembler.iG2(assem, AFwS234S0000000_11.`get$arr$`(74))
        }
        if (HomepageTabUtils.isFriendsLoginTab(assem.pageParams.eventType)) {
            assembler.iG2(assem, DefaultStateInitializer())
        }

        val componentHolder = ValueBox<AssemType<out ReusedUISlotAssem<out PagingMarker>>>()

        if (HomepageTabUtils.isRepostFeed(assem.pageParams.eventType)) {
            componentHolder.element = BottomBarController2.getDefaultHost()
            assembler.iG2(assem, AwS573S0100000_11(componentHolder, 112))
        }

        if (assem.pageParams.eventType == "homepage_explore") {
            assembler.gG2(assem, AFwS234S0000000_11.`get$arr$`(81))
        }

        if (FeedConfig.featureFlag && PlaybackFlags.enabled) {
            assembler.gG2(assem, AFwS234S0000000_11.`get$arr$`(92))
        }

        if (FeedFilterHelper.isFilterEnabled(assem.getItemState())) {
            val adService = assem.adServiceLazy.value as IAdComponentService?
            adService?.getAdHost()?.let { adHost ->
                assembler.hG2(assem, AssemSlotConfigurer(adHost as AssemType<out ReusedUISlotAssem<out PagingMarker>>))
            }
        }

        SubscribeHelper.subscribeEvents(
            assem,
            assem.viewModelLazy.value as AssemViewModel,
            OnPageSelectedEventRef43,
            null,
            FeedEventDispatchAction(componentHolder),
            6
        )

        assem.assemblerExtensions?.forEach { extension ->
            extension.assemble(assembler, assem)
        }
    }
}
