package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.CellConfig
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS573S0100000_11

class CellContentAssembleAction(
    private val pageContext: CellContextState,
    private val component: BaseCellContentComponent<*>,
    private val cellConfig: CellConfig,
    private val cellView: View
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        pageContext.pageParams?.let { pageParams ->
            if (ExperimentValue3.flag.value as Boolean) {
                assembler.hG2(component, ParamsBinder(pageParams))
            } else {
                val interactArea = InteractAreaComponent().apply {
                    widgetContainer = cellView.findViewById(R.id.widget_container)
                    this.pageParams = pageParams
                }
                cellConfig.interactArea = interactArea

                if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn() &&
                    HomepageHotSection.isLastHotAid((ItemParamsProvider
                        .getParams(component) as VideoItemParams).getAweme().getAid())
                ) {
                    LazyAssemHelper.triggerLazyAssem(assembler, component, AwS370S0200000_11(component, cellConfig, 94))
                } else {
                    assembler.hG2(component, AwS573S0100000_11(cellConfig, 377))
                }
            }
        }

        val sizeValue = InteractComponentSizeFlag.sizeValue
        if ((sizeValue.value as Number).toInt() == 1) {
            assembler.hG2(component, AFwS234S0000000_11.`get$arr$`(626))
        } else if ((sizeValue.value as Number).toInt() == 2) {
            assembler.hG2(component, AFwS234S0000000_11.`get$arr$`(627))
        }

        if (FeatureFlag16.isEnabled()) {
            val contentAssem: ReusedUIContentAssem =
                if (component.getItemState().getCellName() == "cell_photos" &&
                    SettingGroup953.setting.value as Boolean
                ) {
                    FeatureFlagHolder12.createPhotoAssem()
                } else {
                    CellGradualComponent()
                }
            assembler.hG2(component, AssemRootConfigurator(contentAssem))
        }

        if (CellConfigFlag.isEnabled() && component.getItemState().level != 1) {
            assembler.hG2(component, CellConfigBinder(cellConfig))
            assembler.hG2(component, CellGradualBinder())
        }

        if (CellAdaptionSwitch.switchOn) {
            assembler.hG2(component, CellActionBinder())
        }

        assembler.hG2(component, CellLifecycleBinder())

        // The reselection service is only asked when this is not a cold start
        if (ColdStartChecker.isColdStart() ||
            pluggableSpi(IInterestReselectionService::class.java)?.shouldReselect() == true
        ) {
            val config = HotInterestConfig()
            DowngradeUtils.assembleCell(component, assembler, "homepage_hot", 0, 0, config)
        }

        if (HotFlag.isEnabled() && !DisableSurveyFlag.disableSurvey) {
            assembler.hG2(component, HotBinder())
        }

        if (SearchEntranceUtils.isGeneralSearch(pageContext.pageParams?.eventType)) {
            val filter = SearchServiceDelegate.getFragmentFilter()
            val eventType = pageContext.pageParams?.eventType
            val fragment = pageContext.getPanelContext()?.fragment
            if (filter.matches(fragment, eventType)) {
                assembler.hG2(component, AFwS231S0000000_9.`get$arr$`(364))
            }
        }

        assembler.gG2(component, CellEventBinder())
        assembler.gG2(component, AFwS234S0000000_11.`get$arr$`(628))

        ActiveChecker.checkActive(assembler, component, AwS573S0100000_11(cellView, 379))

        if (CommentServiceProvider.getService().hasCommentQuota(Integer.MAX_VALUE, 1)) {
            assembler.hG2(component, CommentBinder())
        }

        if (AppConfigHolder5.getSettings().commerceConfig.mallEntry.isEnabled) {
            assembler.hG2(component, CommerceBinder())
        }

        assembler.hG2(component, CellStateBinder())
        assembler.hG2(component, AFwS234S0000000_11.`get$arr$`(629))

        if (ShareFlag.flag.value as Boolean) {
            assembler.gG2(component, CellShareBinder())
        }

        if (EnterFromResolver.isCommerceKey(component.getItemState().getPanelContext())) {
            val mallContentAssem = ServiceManager.get()
                .getService(IECommerceMallService::class.java)
                .mallContentAssem
            if (mallContentAssem is BaseCellTriggerComponent<*>) {
                (mallContentAssem as? BaseCellTriggerComponent<*>)?.let { triggerComponent ->
                    ActiveChecker.checkActive(assembler, component, AwS370S0200000_11(triggerComponent, cellView, 95))
                }
            }
        }

        if (LongPressSpeedUp.isLongPressSpeedUpEnabled()) {
            ActiveChecker.checkActive(assembler, component, CellTriggerBinder())
        }

        if (component.getItemState().level != 1) {
            if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
                DowngradeUtils.assembleCell(
                    component, assembler,
                    component.getItemState().cellInfo?.pageKey,
                    component.getItemState().cellInfo?.layoutId,
                    component.getItemState().cellInfo?.cellType,
                    AFwS234S0000000_11.`get$arr$`(630)
                )
            } else {
                assembler.hG2(component, FallbackBinder())
            }
        }

        pageContext.pageParams?.param?.adBISurveyLandingPage?.let {
            val adService = ServiceManager.get().getService(IAdComponentService::class.java)
            adService?.let { service ->
                assembler.hG2(component, AwS573S0100000_11(service, 375))
                assembler.gG2(component, AwS573S0100000_11(service, 376))
            }
        }

        if (DisplayConfig2.getMode() != 0) {
            assembler.hG2(component, AFwS234S0000000_11.`get$arr$`(624))
        }

        if (EnterFromResolver.isDownloadKey(component.getItemState().getPanelContext()) &&
            FriendsFeedConfig.isEnabled()
        ) {
            assembler.iG2(component, AFwS234S0000000_11.`get$arr$`(625))
        }
    }
}
