package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.InteractInfoAreaComponent
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS120S1100000_11
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS52S0100100_11
import kotlin.jvm.internal.AwS571S0100000_9
import kotlin.jvm.internal.AwS573S0100000_11

class InteractAreaAssemblyLambda(
    private val component: InteractAreaComponent
) : kotlin.jvm.functions.Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        val context = component.context
        val isFromEffectDiscover = if (context != null) AwemeContextProvider.of(context)
            .isFromEffectDiscover() else false

        run interactInfo@{
            if (!component.shouldShowInteract()) {
                if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
                    val aid = (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid
                    if (HomepageHotSection.isLastHotAid(aid)) {
                        var time = PerfHandlerHolder.currentTime()
                        LazyAssemHelper.triggerLazyAssem(
                            assembler, component, AwS52S0100100_11(
                                component, time, 1
                            )
                        )
                        PerfTracker.track(
                            (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid,
                            CellPerfPoint.P_INTERACT_INFO_CREATE.start,
                            null, null, null, null
                        )
                        PerfHandlerHolder.record(
                            component.getEventType(),
                            PerfSegment.C_INTERACT_INFO,
                            TraceEvent3.M_CREATE, time
                        )

                        time = PerfHandlerHolder.currentTime()
                        val infoArea = InteractInfoAreaComponent().apply {
                            parentContainer = component
                            parentScope = component.scopeProvider()
                        }
                        LazyAssemHelper.triggerLazyAssem(
                            assembler,
                            component,
                            AwS370S0200000_11(
                                component, infoArea, 92
                            )
                        )

                        PerfHandlerHolder.record(
                            component.getEventType(),
                            PerfSegment.C_INTERACT_INFO,
                            TraceEvent3.M_CREATE,
                            time
                        )
                        return@interactInfo
                    }
                }
                var time = PerfHandlerHolder.currentTime()
                assembler.addContentAssem(
                    component,
                    BizTopAreaBinder()
                )
                PerfHandlerHolder.record(
                    component.getEventType(),
                    PerfSegment.C_INTERACT_BIZ_TOP,
                    TraceEvent3.M_CREATE, time
                )

                PerfTracker.track(
                    (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid,
                    CellPerfPoint.P_INTERACT_INFO_CREATE.start,
                    null, null, null, null
                )
                time = PerfHandlerHolder.currentTime()
                assembler.addContentAssem(
                    component,
                    InteractInfoAreaBinder()
                )
                PerfHandlerHolder.record(
                    component.getEventType(),
                    PerfSegment.C_INTERACT_INFO,
                    TraceEvent3.M_CREATE, time
                )
            }
        }

        if (AppConfigHolder5.instance.settings.interactSettings.photoSettings.isPhotoPlayable) {
            if ((ItemParamsProvider.get(component) as VideoItemParams).aweme?.isPhotoMode() == true
                || component.getItemState().getCellType() == "cell_photos"
            ) {
                FeatureFlagHolder12.instance.getAssemType(FeedTypeConstants.TYPE_DOT_INTERACT_AREA_TABLET)
                    ?.let {
                        assembler.addSlotAssem(component, AwS571S0100000_9(
                            it, 414
                        ))
                    }
                if (AppConfigHolder5.instance.settings.interactSettings.photoSettings.isOptEnabled) {
                    assembler.addContentAssem(
                        component, AFwS234S0000000_11.`get$arr$`(616))

                }
            }
        } else {
            if (component.getItemState().getCellType() == "cell_photos") {
                assembler.addContentAssem(component, AFwS234S0000000_11.`get$arr$`(617))
            }
        }
        var time = PerfHandlerHolder.currentTime()
        if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
            val aid = (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid
            if (HomepageHotSection.isLastHotAid(aid)) {
                LazyAssemHelper.triggerLazyAssem(
                    assembler, component, AwS573S0100000_11(
                        component, 366
                    )
                )
            } else {
                assembler.addContentAssem(
                    component, LegacyBottomBinder()
                )
            }
        } else {
            assembler.addContentAssem(
                component, LegacyBottomBinder()
            )
        }

        PerfHandlerHolder.record(
            component.getEventType(),
            PerfSegment.C_INTERACT_BIZ_BOTTOM,
            TraceEvent3.M_CREATE, time
        )

        val itemAid = (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid
        val from =
            listOf<String?>(
                "from_effect_discover_panel",
                "from_effect_discover_tab",
                "from_publish_add_video",
                "from_audio_mode",
                "from_duet_mode_detail"
            )
        run interactRight@{
            if (!ListUtils10.containsItem(
                    from,
                    component.getItemState()?.pageParams?.param?.from
                ) && !component.shouldShowInteract()
            ) {
                if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
                    val aid = (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid
                    if (HomepageHotSection.isLastHotAid(aid)) {
                        LazyAssemHelper.triggerLazyAssem(
                            assembler, component, AwS120S1100000_11(
                                component,
                                itemAid, 3
                            )
                        )
                        LazyAssemHelper.triggerLazyAssem(
                            assembler, component, AwS573S0100000_11(
                                component, 350
                            )
                        )
                        return@interactRight
                    }
                }

                time = PerfHandlerHolder.currentTime()
                PerfTracker.track(
                    (ItemParamsProvider.get(component) as VideoItemParams).aweme.aid,
                    CellPerfPoint.P_INTERACT_RIGHT_CREATE.start,
                    null, null, null, null
                )
                assembler.addContentAssem(
                    component,
                    InteractRightAreaBinder()
                )

                PerfHandlerHolder.record(
                    component.getEventType(),
                    PerfSegment.C_INTERACT_RIGHT,
                    TraceEvent3.M_CREATE, time
                )
                time = PerfHandlerHolder.currentTime()
                assembler.addContentAssem(
                    component,
                    InteractBottomAreaBinder()
                )
                PerfHandlerHolder.record(
                    component.getEventType(),
                    PerfSegment.C_INTERACT_BOTTOM,
                    TraceEvent3.M_CREATE, time
                )
            }
        }

        if (component.getItemState()
                .getCellType() != "cell_landscape" && component.getItemState()
                .getCellType() != "cell_podcast"
        ) {
            assembler.addContentAssem(
                component,
                FullScreenBelowBinder()
            )
            assembler.addContentAssem(
                component,
                FullScreenMiddleBinder()
            )
            assembler.addContentAssem(
                component,
                FullScreenAboveBinder()
            )
        }

        if (!isFromEffectDiscover && component.getItemState()
                .getCellType() != "cell_podcast"
        ) {
            if (PhotoModeOptHelper.getConfig().enable && PhotoModeOptHelper.getConfig().optProgressBarComponent) {
                if (component.getItemState()
                        .getCellType() != "cell_photos"
                ) {
                    assembler.addSlotAssem(
                        component,
                        VideoProgressBarBinder()
                    )
                }
            } else {
                assembler.addSlotAssem(
                    component,
                    AFwS234S0000000_11.`get$arr$`(610)
                )
            }
        }

        if (AppConfigHolder5.instance.settings.interactSettings.infoSettings.isBottomEnabled) {
            assembler.addContentAssem(
                component,
                AFwS234S0000000_11.`get$arr$`(611)
            )
        } else {
            LandscapeFeedServiceProxy.proxy.attachInteractArea(assembler, component)
        }
        if (AppConfigHolder5.instance.settings.interactSettings.isLandscapeEnabled) {
            assembler.addSlotAssem(
                component,
                AFwS234S0000000_11.`get$arr$`(613)
            )
            assembler.addSlotAssem(
                component,
                AFwS234S0000000_11.`get$arr$`(614)
            )
        }

        assembler.addLogicAssem(component, InteractCommonLogicBinder())
        assembler.addLogicAssem(component, AFwS234S0000000_11.`get$arr$`(615))
    }
}
