/*
 * Runs as the assembler function for a FullScreenAboveInteractionComponent and decides which
 * trigger assems to attach. It goes through three stages in order, and none of them returns early.
 * First, a cell-type stage binds a reused UI trigger host for feed cells opened from paid content,
 * or a new ad assem for filtered, mid-roll, text or (with a setting) detail cells. Second, a
 * search stage, when tags are enabled, binds the content widget provider, either directly or
 * through lazy trigger resolution. Third, a hot-swap stage passes an AssemHost paywall flow to
 * LazyAssemHelper.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.fullscreen.above.FullScreenAboveInteractionComponent

class FullScreenAboveLambda(
    val component: FullScreenAboveInteractionComponent
) : (Assembler) -> Unit {

    override fun invoke(assembler: Assembler) {
        // For example, cell_feed with from "from_paid_collection" takes this branch; cell_feed
        // with any other from value falls through to the ad check.
        if (
            component.itemState.cellName == "cell_feed" &&
            component.itemState.pageParams?.param != null &&
            (
                component.itemState.pageParams?.param?.from == "from_paid_collection" ||
                    component.itemState.pageParams?.param?.from == "from_paid_content_detail_video_list_entrance" ||
                    component.itemState.pageParams?.param?.from == "from_paid_content_detail_cta_entrance"
                )
        ) {
            // If no host is found, nothing is bound and the method goes on to the search stage.
            AssemHostResolver.resolveHost(component.itemState)?.let { host ->
                bindWhenActive(assembler, component) { host.bindReusedUITriggerAssem() }
            }
        } else if (CellFilter.shouldFilter(component.itemState) || component.itemState.cellName == "cell_mid_roll" ||
            component.itemState.cellName == "cell_text" || (component.itemState.cellName == "cell_detail" && DetailAdAssemSetting.enabled)
        ) {
            // Each call creates a new ad assem by reflection, which needs an accessible
            // no-argument constructor; a missing service or class skips this step.
            ServiceManager.get().getService(IAdComponentService::class.java)?.adAssemClass?.java?.newInstance()?.let { adAssem ->
                bindWhenActive(
                    assembler,
                    component,
                    AnoleBetweenAssemBinder(adAssem)
                )
            }
        }
        // The low-end downgrade flag picks the service; a missing service throws
        // NullPointerException, and a service that does not implement
        // ISearchFullScreenAboveInteractionPartial throws ClassCastException.
        val searchService =
            (if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn) ServiceManager.get().getService(
                ISearchServiceLowEnd::class.java
            ) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchFullScreenAboveInteractionPartial") else ServiceManager.get().getService(
                ISearchService::class.java
            ) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchFullScreenAboveInteractionPartial")) as ISearchFullScreenAboveInteractionPartial
        if (searchService.isTagEnabled) {
            // The same lookup is repeated with the same flag and the same exceptions.
            val searchService2 =
                (if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn) ServiceManager.get().getService(
                    ISearchServiceLowEnd::class.java
                ) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchFullScreenAboveInteractionPartial") else ServiceManager.get().getService(
                    ISearchService::class.java
                ) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchFullScreenAboveInteractionPartial")) as ISearchFullScreenAboveInteractionPartial
            // A null contentWidgetType skips the rest of the search stage.
            searchService2.contentWidgetType?.let { provider ->
                val lazyValue = LazyAssemSetting.enabled
                // This log needs itemParams to be VideoItemParams, or the cast throws before any
                // binding happens.
                StringBuilderUtils.log(
                    StringBuilderUtils.newStringBuilder().append("lazy load assem enabled = ").append(lazyValue).append(
                        " "
                    ).append((component.itemParams as VideoItemParams).aweme?.aid)
                )
                if (lazyValue) {
                    // This cast needs itemHolder to be non-null and its params to be
                    // VideoItemParams.
                    StringBuilderUtils.log(
                        StringBuilderUtils.newStringBuilder().append("lazy load assem real trigger downgradeReusedUITriggerAssemV2 ").append((component.itemHolder?.params as VideoItemParams).aweme?.aid)
                    )
                    // The request source is set up by calling provider.bindReusedUITriggerAssem
                    // inside apply.
                    val providerInfo = SkylightRequestSource().apply { provider.bindReusedUITriggerAssem() }
                    // If the source holds no assem, the first one resolved for the spec's assem
                    // class is used, and null if none is resolved.
                    val assem = providerInfo.getAssem
                        ?: providerInfo.resolveAssem(providerInfo.assemSpec.assemClass).firstOrNull()
                    // Only BaseCellTriggerComponent assems go on; any other result, null included,
                    // ends the stage with nothing triggered.
                    if (assem is BaseCellTriggerComponent<*>) {
                        val service =
                            component.getScope().getAbility<IVideoCellAbility>(IVideoCellAbility::class.java, null)
                        // A missing IVideoCellAbility, null page params or a position rejected by
                        // isPageAllowedAt also adds no trigger.
                        if (service != null) {
                            val pageParams2 = service.getPageParams()
                            if (pageParams2 != null && assem.isPageAllowedAt(
                                    pageParams2,
                                    service.getCellPosition()
                                )
                            ) {
                                // Tag and active state are read only from a TaskHandle, and any
                                // exception becomes null.
                                val tag = runCatching {
                                    (assem as? TaskHandle)?.tag
                                }.getOrNull()
                                val isActive = runCatching {
                                    (assem as? TaskHandle)?.isActive
                                }.getOrNull()
                                // An unknown active state counts as active.
                                val resolveConclusion =
                                    providerInfo.resolveConclusion(tag, isActive ?: true)
                                // NEVER_LAZY adds a NeverLazyTask at once; FIRST_VIDEO_FORBID and
                                // NEVER_EXECUTE add nothing; any other mode adds a
                                // DowngradeBindTask and schedules a deferred start.
                                when (resolveConclusion.lazyMode) {
                                    PlayStateEnum.NEVER_LAZY -> {
                                        assembler.addTrigger(component, NeverLazyTask(providerInfo, assem))
                                    }

                                    PlayStateEnum.FIRST_VIDEO_FORBID -> {}
                                    PlayStateEnum.NEVER_EXECUTE -> {}
                                    else -> {
                                        assembler.addTrigger(component, DowngradeBindTask(providerInfo, assem))
                                        // assembleLazily receives the lifecycle owner, the mode
                                        // and the full conclusion; the block it may run starts the
                                        // assem on this component.
                                        DowngradeUtils.assembleLazily(
                                            component.lifecycleOwner(),
                                            resolveConclusion.lazyMode,
                                            resolveConclusion,
                                            assem
                                        ) {
                                            component.startAssem(assem)
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // With the lazy setting off, the provider is bound directly through
                    // bindWhenActive.
                    bindWhenActive(assembler, component) { bindReusedUITriggerAssem(provider) }
                }
            }
        }
        // triggerState.value must implement IPaidContentVideoHotSwapService, or this cast throws
        // ClassCastException; this stage runs whatever the earlier stages did.
        if ((component.triggerState.value as IPaidContentVideoHotSwapService).isHotSwapEnabled()) {
            (component.triggerState.value as IPaidContentVideoHotSwapService).paywallFlow?.let { provider ->
                if (provider is AssemHost<*>) {
                    LazyAssemHelper.triggerLazyAssem(
                        assembler,
                        component,
                        FullContainerOverlayInit(provider)
                    )
                }
            }
        }
    }
}
