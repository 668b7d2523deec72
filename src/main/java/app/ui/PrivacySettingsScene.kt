/*
 * Provides the privacy option cell. initialize copies the publish params into a private
 * VideoPublishViewModel and mirrors the privacy option group from the options manager. The cell's
 * action, updatePrivacyState, builds a controller and a sheet once, then attaches the sheet to the
 * navigation scene on each call. The content provider always returns a default state, and
 * reportClickPrivacySettings logs a click event.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class PrivacySettingsScene(container: DiContainer) : PublishComponent(container) {
    /**
     * Both are created on the first successful updatePrivacyState call and reused on later calls.
     */
    private var popupWindow: TuxSheetScene? = null
    private var optionController: OptionController? = null
    /**
     * Assigned only in initialize; until then updatePrivacyState returns at once.
     */
    private var privacyViewModel: VideoPublishViewModel? = null
    private val publishOptionsManagerApi: PublishOptionsManagerApiComponent by DiInjection.inject(
        diContainer,
        PublishOptionsManagerApiComponent::class.java,
        null
    )
    val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val publishViewModel: VideoPublishViewModel by DiInjection.inject(
        diContainer,
        VideoPublishViewModel::class.java,
        null
    )
    private val optionsManagerApiComponent: PublishOptionsManagerApiComponent by DiInjection.inject(
        diContainer,
        PublishOptionsManagerApiComponent::class.java,
        null
    )
    private val rootScene: TikTokSAARootGroupScene by DiInjection.inject(
        diContainer,
        TikTokSAARootGroupScene::class.java,
        null
    )
    /**
     * Replaced in full on each emission of the privacy option group.
     */
    private val optionItems = mutableListOf<PublishOptionItemInfo>()
    private val contentProvider: Function0<DisclosureCellPublishOptionStates> =
        { DisclosureCellPublishOptionStates() }
    private val stateContainer = DisclosureCellPublishOptionActions({ updatePrivacyState() }, null)
    private val optionType: CellKey = AnchorTypes2.PRIVACY
    private val stateProvider: PublishPolicy = AiRemixEnabledPageKind
    /**
     * Gives an empty list when no items have arrived yet.
     */
    fun buildOptionItems(): List<CellConfig3> = buildList {
        if (optionItems.isNotEmpty()) {
            addAll(optionItems.map { OptionItemFactory.toCellConfig(it) })
        }
    }

    override fun getStateContainer(): Any {
        return stateContainer
    }

    override fun getOptionType(): CellKey {
        return optionType
    }

    override fun getStateProvider(): PublishPolicy {
        return stateProvider
    }

    override fun getStateHolder(): DisclosureCellPublishOptionActions = stateContainer

    fun updatePrivacyState() {
        val viewModel = privacyViewModel ?: return
        if (optionController == null) {
            // Items are copied into the view model only when the controller is first built, so
            // later emissions do not reach an existing controller's view model.
            viewModel.publishOptionItems = buildOptionItems()
            optionController = PrivacyControllerFactory.create(
                enablePrivacyMigrationNewEntrance = model.creativeModel.transientPostPageModel.enablePrivacyMigrationNewEntrance,
                editModel = model,
                viewModel = viewModel,
                tcmModel = model.creativeModel.commerceModel.getTcmModel(),
                manager = optionsManagerApiComponent,
                bubbleText = rootScene.context?.getString(R.string.qe8)
            )
        }
        if (popupWindow == null) {
            // If the controller is not a MoreOptionsScene, the method returns without attaching
            // anything, and the next call tries again because popupWindow is still null.
            val optionsScene = optionController as? MoreOptionsScene ?: return
            // The sheet dims the background, cannot be dragged and animates over 100.
            popupWindow = SceneConfig7().apply {
                setContentFactory { optionsScene }
                sheetScene.apply {
                    dimBackground = true
                    draggable = false
                    bottomSheetAnimDuration = 100
                    onHideCallback = { }
                }
            }.sheetScene
        }
        // Attaching runs on every call, including when an existing sheet is reused.
        popupWindow?.attachTo(NavigationHelper.findNavigationScene(rootScene))
    }

    override fun getContentProvider(): Function0<DisclosureCellPublishOptionStates> {
        return contentProvider
    }


    override fun initialize() {
        // The new view model shares the injected view model's publishParams value rather than
        // building its own.
        privacyViewModel = VideoPublishViewModel().apply {
            publishParams = publishViewModel.publishParams
        }
        subscribeOptionState()
    }

    private fun subscribeOptionState() {
        publishOptionsManagerApi.getCellList(PrivacyOptionGroup)
            .subscribe(this, { items ->
                optionItems.clear()
                optionItems.addAll(items)
            })
    }


    fun reportClickPrivacySettings(model: VideoPublishEditModel) {
        val params = EventParamsBuilder()
        params.appendParam("creation_id", model.creationId)
        params.appendParam("enter_from", "video_post_page")
        params.appendParam("shoot_way", model.mShootWay)
        params.appendParam("content_source", ContentInfoUtils.getContentSource(model))
        params.appendParam("content_type", ContentInfoUtils.getContentType(model))
        // Common parameters are appended after the click-specific ones, with the flag passed as
        // false.
        EventParamsAppender.appendCommonParams(model, params, false)

        EventLogger13.logEvent(
            "click_privacy_settings_entrance",
            params.params
        )
    }
}
