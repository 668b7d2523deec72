package app.ui

import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import app.event.ToolbarItemConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS549S0100000_22

class AITheaterFeatureComponent(
    diContainer: DiContainer
) : ToolbarPresenter2(diContainer) {

    val item: ToolbarItem7 = ToolbarItem7.AI_THEATER

    private val aiTheaterApi: RecordAITheaterApi? by DiProvider.lazyGetOrNull(
        diContainer,
        RecordAITheaterApi::class.java,
        null
    )

    val creationParams: LazyValue<*> = LazyFactory2.create(AwS549S0100000_22(this, 2779))

    val onClick: Function0<ToolbarItemConfig> = AwS549S0100000_22(this, 2778)

    override fun getConfigProvider(): Function0<ToolbarItemConfig> {
        return onClick
    }

    override fun getItemType(): ToolbarItem7 {
        return item
    }

    override fun onInit() {
        getItemRegistry().register(item, ServiceDelegate(aiTheaterApi))

        FeatureServiceHolder.getService()?.cameoTracker?.preload()
    }

    override fun onBind(config: ToolbarItemConfig) {
        onShow(config)
    }

    override fun onShow(config: ToolbarItemConfig) {
        super.onShow(config)
        AIGCMobEventReporter.report(
            AicreationEntranceShowEvent,
            ObjectConverter.convert(creationParams.value),
            AFwS242S0000000_15.`get$arr$`(390)
        )
    }

    override fun onItemClick(views: ToolbarViews, config: ToolbarItemConfig) {
        super.onItemClick(views, config)
        aiTheaterApi?.onEntryClicked()
        FeatureServiceHolder.getService()?.creationLauncher?.launch(creationParams.value as IAITheaterCreationLauncher.EnterParams, views.itemView.context, true)

        AIGCMobEventReporter.report(
            AicreationEntranceClickEvent,
            ObjectConverter.convert(creationParams.value),
            AFwS242S0000000_15.`get$arr$`(390)
        )
    }

}
