/*
 * Builds and runs an editing-tools tab. It loads entry resources through an EditorContext panel,
 * filters and reorders them into EditToolItem lists published as state, and sends a tapped item to
 * the matching tool, sheet or creation flow. onCreate starts the entry load, preloads celebration
 * material and then binds the listeners, so later refresh events reload entries through
 * reloadEntry(true). Loaded resources arrive in onDraftsLoaded, which filters them, moves certain
 * AI and template items to the front, reports show events and stores the result with setState.
 * Selected scheme and tab visibility live in two LiveData fields, exposed both read-only and
 * mutable.
 */
package app.ui

import android.net.Uri
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.api.tab.IPugcCreatorService
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import com.ss.android.ugc.aweme.services.story.forward.CelebrationRenderVideoInfo
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.gamora.recorder.bottom.MediaSearchApi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.Locale
import org.json.JSONObject
import unnamed.SettingsKeys
import ui.slot.UISlotComponent

class EditorProTab(
    val host: SceneHost,
    override val diContainer: DiContainer,
    val videoContext: ShortVideoContext,
    val editorTabViewModel: EditorTabViewModel,
) : UISlotComponent<
    EditorTabApi,
    EditorTabStates,
    EditorTabActions,
    BannerDelegate
>(host), EditorTabApi, DiContainerOwner {

    companion object

    // Holds the scheme URL of the last tapped item; onItemSelected sets it before any routing, so
    // observers see every tap, including ones that return early.
    private val selectedScheme = MutableLiveData<String>()
    // Each call builds a fresh EditorTabActions bound to this tab; getActionsFactory hands out
    // this same lambda.
    val actionsProvider: () -> EditorTabActions = { EditorTabActions(this) }
    val viewProvider: () -> BannerDelegate = { BannerDelegate(this) }
    // Backs both the state object built by getStateFactory and the visibility getters, so every
    // state instance shares one LiveData.
    private val tabVisible = MutableLiveData<Boolean>()

    private val editTabStateApi: EditorTabStateApi by DiDelegates.inject(diContainer, EditorTabStateApi::class.java, null)
    private val templateListApi: TemplateHelpApi by DiDelegates.inject(diContainer, TemplateHelpApi::class.java, null)

    private val draftService: IAVDraftService by lazy {
        ServiceManager.get().getService(IAVDraftService::class.java)
    }
    private val celebrationHelper: StoryService? by lazy {
        ServiceManager.get().getService(StoryService::class.java)
    }
    private val celebrationService: ICelebrationCreateService? by lazy {
        ServiceManager.get().getService(ICelebrationCreateService::class.java)
    }
    private val draftOpener: DraftOpener by lazy {
        DraftOpener(this)
    }

    var visibleRatio = 1.0F

    val keva: Keva by lazy {
        Keva.getRepo("editor_pro_tab")
    }
    private val editorLoader: EditorContext by lazy {
        EditorContext()
    }
    // Built once on first use, so the creation id and shoot way are read from videoContext at that
    // moment. The same params feed the theater launch and both the click and show events.
    private val theaterCreationParams: IAITheaterCreationLauncher.EnterParams by lazy {
        IAITheaterCreationLauncher.EnterParams(
            enterFrom = "shoot_page_edit_tab",
            creationId = videoContext.creationId,
            shootWay = videoContext.shootWay,
            isFromEditTab = true
        )
    }

    // The view of this scene is what updateVisibleRatio measures; while it is null the ratio is
    // never updated.
    var scene: Scene? = null
    var isReady = false
    var isDraftListLoaded = false

    // The entries are requested before bindListeners runs, so the first load does not wait on any
    // refresh event; refresh events observed later call reloadEntry(true).
    override fun onCreate() {
        super.onCreate()
        reloadEntry(false)
        loadCelebrationMaterial()
        bindListeners()
    }

    override fun getStateFactory(): () -> EditorTabStates = { EditorTabStates(tabVisible) }

    override fun getViewFactory(): () -> BannerDelegate = viewProvider

    override fun getActionsFactory(): () -> EditorTabActions = actionsProvider

    override fun getSelectedScheme(): LiveData<String> = selectedScheme
    fun getSelectedSchemeData(): MutableLiveData<String> = selectedScheme
    override fun getTabVisible(): LiveData<Boolean> = tabVisible
    fun getTabVisibleData(): MutableLiveData<Boolean> = tabVisible
    fun setTabVisible(visible: Boolean) { tabVisible.value = visible }

    private fun bindListeners() {
        // Observed with this tab as lifecycle owner, so the tab state is mirrored into tabVisible
        // only while this component is active.
        editTabStateApi.tabState().observe(this) { visible ->
            setTabVisible(visible)
        }
        editTabStateApi.setTabStateListener(TabStateListener(this))
        templateListApi.entryRefreshEvent().observe(this) {
            reloadEntry(true)
        }
    }

    // Finds what share of the scene view is on screen. Example: 300 visible pixels of a 600-pixel
    // view give 0.5. The view height is clamped to at least 1 to avoid dividing by zero. The ratio
    // is applied to the view only when it changes.
    fun updateVisibleRatio(offset: Int) {
        val view = scene?.mView ?: return
        val rect = Rect()
        var ratio: Float
        // A view with no visible part maps to ratio 0, and the update is skipped when 0 was
        // already applied.
        if (!view.getLocalVisibleRect(rect)) {
            if (visibleRatio == 0.0F) return
            ratio = 0.0F
        } else {
            val visibleHeight = rect.height().toFloat()
            val totalHeight = view.height.coerceAtLeast(1)
            ratio = visibleHeight / totalHeight
            // Results outside 0..1 are dropped and the previous ratio is kept.
            if (ratio < 0.0F || ratio > 1.0F) return
        }
        if (ratio != visibleRatio) {
            ViewRatioUtils.applyVisibleRatio(view, ratio)
            visibleRatio = ratio
        }
    }

    // Maps resources to items, using the ep_feature_scheme field of each extra JSON as the scheme,
    // and sends the draft_show event with the current draft count. It then filters the items and
    // moves the promoted ones to the front. The list is stored with setState and a show event is
    // reported for each item.
    fun onDraftsLoaded(resources: List<ResourceItem>, isAddDraftEnabled: Boolean) {
        val items = resources.map { res ->
            EditToolItem(res.name, res.hint, res.icon ?: "", parseFeatureScheme(res.extra))
        }
        val draftShowParams = EventParamsBuilder()
        draftShowParams.putString("enter_from", "shoot_page_edit_tab")
        draftShowParams.putInt(editorTabViewModel.draftCount, "draft_cnt")
        draftShowParams.putString("is_from_edit_tab", "1")
        EventTracker.trackEventAll("draft_show", draftShowParams.params)
        var finalItems: List<EditToolItem> = emptyList()
        val filteredEntries = filterDraftItems(items)
        // filterDraftItems returns an empty list when fewer than three items survive its flag
        // checks, so the add-draft placeholder is prepended only to short non-empty lists.
        // Otherwise the tab state is told to show its own draft entry instead.
        if (filteredEntries.isNotEmpty() && filteredEntries.size <= 3 && AddDraftModelSwitch.isAddDraftModelEnabled()) {
            val placeholder = EditToolItem("", "This is Local Add Draft Item", " ", "add_draft")
            finalItems = ListUtils.prepend(placeholder, filteredEntries)
            editTabStateApi.setDraftEntryShown(false)
        } else {
            editTabStateApi.setDraftEntryShown(true)
            finalItems = filteredEntries
        }
        // Each promotion inserts at index 0, so the item promoted last ends up first. Example with
        // the badge on: [A, chat, video, theater] becomes [chat, A, video, theater], then [video,
        // chat, A, theater], then [theater, video, chat, A]. Any placeholder is pushed back the
        // same way.
        if (ConfigBadge.lazyValue.value as Boolean) {
            val aiChatItem = finalItems.firstOrNull { TabItemTypes.isAiChatItem(it) }
            if (aiChatItem != null) {
                finalItems = ArrayList(finalItems).apply {
                    remove(aiChatItem)
                    ListProtector.add(this, 0, aiChatItem)
                }
            }
            val aiVideoItem = finalItems.firstOrNull { TabItemTypes.isAiVideoItem(it) }
            if (aiVideoItem != null) {
                finalItems = ArrayList(finalItems).apply {
                    remove(aiVideoItem)
                    ListProtector.add(this, 0, aiVideoItem)
                }
            }
        }
        val aiTheaterItem = finalItems.firstOrNull { TabItemTypes.isAiTheaterItem(it) }
        if (aiTheaterItem != null) {
            finalItems = ArrayList(finalItems).apply {
                remove(aiTheaterItem)
                ListProtector.add(this, 0, aiTheaterItem)
            }
        }
        // A create-template item from the resources is always taken out of the list. It is put
        // back at the front only if the template service exists and allows creation, so without
        // the service the item disappears.
        val createPugcItem = finalItems.firstOrNull { TabItemTypes.isCreatePugcItem(it) }
        if (createPugcItem != null) {
            finalItems = ArrayList(finalItems).apply {
                remove(createPugcItem)
                val pugcService = pluggableSpi(IPugcCreatorService::class.java)
                if (pugcService != null && pugcService.canCreateTemplate()) {
                    ListProtector.add(this, 0, createPugcItem)
                }
            }
        } else {
            // With no create-template resource, a synthetic one is added at the front when the
            // service allows creation and ConfigTimer is on.
            val pugcService = pluggableSpi(IPugcCreatorService::class.java)
            if (pugcService != null && pugcService.canCreateTemplate() && ConfigTimer.lazyValue.value as Boolean) {
                finalItems = ArrayList(finalItems).apply {
                    ListProtector.add(
                        this,
                        0,
                        EditToolItem(
                            "",
                            "",
                            "",
                            "editor://createPUGCTemplate",
                        ),
                    )
                }
            }
        }
        if (StudioEditorTabDebugExp.getStudioEditorTabDebug() == 5) {
            val debugItem = EditToolItem(
                "MAE Debug",
                "MAE Draft Item ",
                "https://cdn.example/obj/debug_icon",
                "editor://mae_draft_list",
            )
            // The debug entry goes at index 3, or at the end of a shorter list. Example: a 2-item
            // list gets it at index 2.
            val insertIndex = minOf(3, finalItems.size)
            finalItems = ArrayList(finalItems).apply {
                ListProtector.add(this, insertIndex, debugItem)
            }
        }
        setState { copy(items = finalItems) }
        // Records the isAddDraftEnabled flag passed by the caller, not whether the list was
        // non-empty.
        isDraftListLoaded = isAddDraftEnabled
        reportItemShow(finalItems)
    }

    fun createScene(): Scene = DraftListFragment()

    // Dispatch order matters. The template, MAE draft list, AI chat and AI theater checks each
    // return before the scheme-based when block. In that block an editor gate item or AI video
    // item with an invalid tool scheme falls through to AiToolsGate.
    fun onItemSelected(item: EditToolItem) {
        selectedScheme.setValue(item.schemeUrl)
        if (TabItemTypes.isCreatePugcItem(item)) {
            templateListApi.createTemplate()
            return
        }
        val schemeUrl = item.schemeUrl
        val schemeType = TabNameHelper.parseToolName(schemeUrl)
        if (TextUtils.equals(schemeType.lowercase(Locale.getDefault()), "mae_draft_list")) {
            showMaeDraftSheet()
            return
        }
        if (TabItemTypes.isAiChatItem(item)) {
            EditTabTracker.trackEditTabClick("visual_poet", videoContext, false)
            val featureService = pluggableSpi(IAiChatFeatureService::class.java)
            if (featureService != null) {
                val navigator = featureService.getCreationNavigator()
                if (navigator != null) {
                    // Opening the creation is skipped silently when the feature service or its
                    // navigator is absent. The click is still tracked before that check.
                    navigator.openCreation(
                        getActivity(this),
                        videoContext.creativeInfo.creationId,
                        videoContext.shootWay ?: "",
                        videoContext.enterFrom ?: "",
                        videoContext.enterMethod ?: "",
                    )
                }
            }
            return
        }
        if (TabItemTypes.isAiTheaterItem(item)) {
            EditTabTracker.trackEditTabClick("aitheater", videoContext, false)
            val theaterService = FeatureServiceHolder.getService()
            if (theaterService != null) {
                val theaterLauncher = theaterService.getCreationLauncher()
                theaterLauncher?.launch(theaterCreationParams, getActivity(this), true)
            }
            // The entrance click event is reported even when no theater service or launcher was
            // available.
            val eventParams = ObjectConverter.convert(theaterCreationParams)
            AIGCMobEventReporter.report(AicreationEntranceClickEvent, eventParams) { }
            return
        }
        when {
            TextUtils.equals(item.schemeUrl.lowercase(Locale.getDefault()), "add_draft") -> {
                draftOpener.openDraftPage(draftService, videoContext)
            }

            TabItemTypes.isEditorGateItem(item) && TabNameHelper.isValidToolScheme(item.schemeUrl) -> {
                val tabType = TabNameHelper.parseToolName(item.schemeUrl)
                EditTabTracker.trackEditTabClick(tabType, videoContext, false)
                EditorGate.open(host, diContainer)
                // The search bottom tab is hidden and the tool panel flagged as shown after the
                // gate opens. A missing MediaSearchApi only skips the hiding.
                val searchApi = diContainer.resolve(null, MediaSearchApi::class.java) as MediaSearchApi?
                searchApi?.showBottomTab(false)
                editTabStateApi.setToolPanelShown(true)
            }

            TabItemTypes.isAiVideoItem(item) && TabNameHelper.isValidToolScheme(item.schemeUrl) -> {
                val tabType = TabNameHelper.parseToolName(item.schemeUrl)
                EditTabTracker.trackEditTabClick(tabType, videoContext, true)
                CameoLauncher.launch(diContainer, host)
            }

            else -> {
                AiToolsGate.launch(item.schemeUrl, host, videoContext)
                if (TabItemTypes.isConnectivityToolItem(item)) {
                    // If registration throws IllegalStateException, it is swallowed, so the tool
                    // launch above still counts as done.
                    try {
                        ConnectivityMonitorRegistrar.registerConnectivityMonitor(host.lifecycleScope, host.requireActivity())
                    } catch (ignore: IllegalStateException) {
                    }
                }
                // Order of choice: ready material opens celebration creation. An already shown
                // guide opens the album. An available guide image shows the guide sheet. Otherwise
                // the album opens.
                if (TextUtils.equals(item.schemeUrl.lowercase(Locale.getDefault()), "end_of_year")) {
                    var materialPrepared = 0
                    val materialBinder = celebrationService
                    if (materialBinder != null && materialBinder.checkMaterialReady(2)) {
                        // With no resolvable context this returns before the entrance click is
                        // reported, so that event is lost only in this branch.
                        val ctx = resolveContext(host) ?: return
                        val creationId = videoContext.creationId
                        val shootWay = videoContext.shootWay
                        celebrationHelper?.openCelebrationCreate(ctx, shootWay.toString(), creationId.toString())
                        // The entrance click event reports 1 only when celebration creation was
                        // opened, and 0 for every album or guide path.
                        materialPrepared = 1
                    } else if (EditorProPrefs.prefs.getBoolean("has_show_eoy_album_guide", false)) {
                        CelebrationAlbumOpener.open(host, videoContext, "end_of_year", false)
                    } else if (getEoyAlbumGuideUri() != null) {
                        showEoyAlbumGuide(getEoyAlbumGuideUri())
                    } else {
                        CelebrationAlbumOpener.open(host, videoContext, "end_of_year", false)
                    }
                    CelebrationEvents.reportEntranceClick(videoContext, "create_tab", materialPrepared)
                }
            }
        }
    }

    fun getDraftCachePath(): String? = EoyLottieResources.getDraftCachePath()

    private fun fetchEntryItems() {
        // Reads entries from the same panel key as the other loads. FetchEntryCallback receives
        // the result; this method waits on nothing.
        editorLoader.loadPanel("editor_pro_tab_entrance", false, false, false, FetchEntryCallback(this))
    }

    fun loadEntrance() {
        // Skips the load when no context can be resolved from the host, and reports no error.
        val ctx = resolveContext(host) ?: return
        editorLoader.loadPanelWithContext(ctx, "editor_pro_tab_entrance", null, FetchEntranceCallback(this))
    }

    private fun loadCelebrationMaterial() {
        // Without a context or a celebration service the material is not preloaded, and nothing is
        // reported.
        val ctx = resolveContext(host) ?: return
        val service = celebrationService
        if (service != null) {
            service.loadCelebrationMaterial(ctx, 7)
        }
    }

    // Maps each item's tool name to a show event name, and names outside the list map to an empty
    // string. Every event carries creation, shoot and creative params, and only the visual poet
    // event adds the shoot enter method. AI theater items also send an entrance show event.
    private fun reportItemShow(items: List<EditToolItem>) {
        for (item in items) {
            val eventName: String
            val scheme = item.schemeUrl
            when (TabNameHelper.parseToolName(scheme)) {
                "aiself" -> eventName = "ai_self_button_show"
                "cutout" -> eventName = "cutout_button_show"
                "ai_video" -> eventName = "ai_video_tool_entrance_show"
                "autocut" -> eventName = "show_autocut"
                "creationaichat" -> eventName = "editor_visual_poet_show"
                "captions" -> eventName = "captions_button_show"
                "photo_editor" -> eventName = "photo_editor_button_show"
                "aitheater" -> eventName = "ai_theater_button_show"
                else -> eventName = ""
            }
            val params = EventParamsBuilder()
            params.putString("creation_id", videoContext.creationId)
            params.putString("shoot_way", videoContext.shootWay)
            params.putString("enter_from", "shoot_page_edit_tab")
            CreativeParamsHelper.appendParams(videoContext.creativeModel, params)
            if (eventName == "editor_visual_poet_show") {
                params.putString("shoot_enter_method", videoContext.enterMethod)
            }
            params.putInt(1, "is_from_edit_tab")
            EventTracker.trackEventAll(eventName, params.params)
            if (TabItemTypes.isAiTheaterItem(item)) {
                val eventParams = ObjectConverter.convert(theaterCreationParams)
                AIGCMobEventReporter.report(AicreationEntranceShowEvent, eventParams) { }
            }
        }
    }

    // Returns an empty string for null extra, for text that is not a JSON object, and for a
    // missing key, since optString falls back to an empty string.
    private fun parseFeatureScheme(extra: String?): String {
        if (extra == null) return ""
        return try {
            JSONObject(extra).optString("ep_feature_scheme")
        } catch (ignore: Exception) {
            ""
        }
    }

    private fun filterVisibleItems(items: List<EditToolItem>): List<EditToolItem> {
        when (StudioEditorTabDebugExp.getStudioEditorTabDebug()) {
            1 -> {
                return items
            }
            2 -> {
                // Debug values 1 and 2 bypass all filtering below.
                return items.subList(0, 2)
            }
        }
        val result = ArrayList<EditToolItem>()
        ListUtils.copyTo(items, result)
        if (EditorGate.isEnabled(videoContext)) {
            result.firstOrNull { TabItemTypes.isConnectivityToolItem(it) }?.let { result.remove(it) }
        } else {
            result.firstOrNull { TabItemTypes.isEditorGateItem(it) }?.let { result.remove(it) }
        }
        if (!AutoCutHelper.isAutoCutEnabled(false)) {
            result.firstOrNull { TabItemTypes.isAutoCutItem(it) }?.let { result.remove(it) }
        }
        result.firstOrNull { TabItemTypes.isFlagGatedItem(it) }?.let { result.remove(it) }
        return ListUtils.toList(result)
    }

    // Each check removes only the first matching item. Enabling the theater entry also preloads
    // its preview service as a side effect of filtering.
    private fun filterDraftItems(items: List<EditToolItem>): List<EditToolItem> {
        val result = ArrayList<EditToolItem>()
        ListUtils.copyTo(items, result)
        // With the editor gate on, its item is dropped only while the AI theater entry is enabled
        var removeGateItem: Boolean
        if (EditorGate.isEnabled(videoContext)) {
            // If the theater service or its config is missing, the comparison with true fails, so
            // the gate item is kept.
            removeGateItem = FeatureServiceHolder.getService()?.getCreationConfig()?.isEnabled() == true
        } else {
            removeGateItem = true
        }
        if (removeGateItem) {
            result.firstOrNull { TabItemTypes.isEditorGateItem(it) }?.let { result.remove(it) }
        }
        if (!AutoCutHelper.isAutoCutEnabled(false)) {
            result.firstOrNull { TabItemTypes.isAutoCutItem(it) }?.let { result.remove(it) }
        }
        if (!(FlagConfig.setting.value as Boolean)) {
            result.firstOrNull { TabItemTypes.isFlagGatedItem(it) }?.let { result.remove(it) }
        }
        if (!ConnectivityToolFlag.isEnabled()) {
            result.firstOrNull { TabItemTypes.isConnectivityToolItem(it) }?.let { result.remove(it) }
        }
        if (!AiVideoToolFlag.isAiVideoToolEnabled()) {
            result.firstOrNull { TabItemTypes.isAiVideoItem(it) }?.let { result.remove(it) }
        }
        val chatService = pluggableSpi(IAiChatFeatureService::class.java)
        val chatConfig = chatService?.getConfig()
        if (chatService == null || chatConfig == null || !chatConfig.isEnabled()) {
            result.firstOrNull { TabItemTypes.isAiChatItem(it) }?.let { result.remove(it) }
        }
        val theaterService = FeatureServiceHolder.getService()
        if (theaterService == null || theaterService.getCreationConfig()?.isEnabled() != true) {
            result.firstOrNull { TabItemTypes.isAiTheaterItem(it) }?.let { result.remove(it) }
        } else {
            FeatureServiceHolder.getService()?.getPreviewService()?.preload()
        }
        // Fewer than three survivors hide the whole list rather than showing a partial one.
        if (result.size < 3) return emptyList()
        // When trimming applies, the connectivity item goes first. Any overflow is then cut from
        // the end. Example: count 4 and 6 items gives 5 after dropping connectivity, then the
        // first 4.
        if (shouldTrimByCount(result.size, (CountConfig.setting.value as Number).toInt())) {
            result.firstOrNull { TabItemTypes.isConnectivityToolItem(it) }?.let { result.remove(it) }
        }
        if (!(SettingsKeys.setting.value as Boolean) && result.size > (CountConfig.setting.value as Number).toInt()) {
            // The result is a subList view of the local list, so it stays tied to that list.
            return result.subList(0, (CountConfig.setting.value as Number).toInt())
        }
        return ListUtils.toList(result)
    }

    // True only when SettingsKeys is off, both the connectivity and AI video flags are on, and
    // size exceeds count.
    private fun shouldTrimByCount(size: Int, count: Int): Boolean {
        return !(SettingsKeys.setting.value as Boolean) && ConnectivityToolFlag.isEnabled() && AiVideoToolFlag.isAiVideoToolEnabled() && size > count
    }

    // A true argument, which comes from refresh events, only runs the entry fetch. False, as used
    // by onCreate, requests the panel with a RefreshEntryCallback and then fetches, unless debug
    // value 3 routes to loadEntrance.
    fun reloadEntry(fromCache: Boolean) {
        if (fromCache) {
            fetchEntryItems()
        } else if (StudioEditorTabDebugExp.getStudioEditorTabDebug() == 3) {
            loadEntrance()
        } else {
            editorLoader.loadPanel("editor_pro_tab_entrance", true, false, false, RefreshEntryCallback(this))
            fetchEntryItems()
        }
    }

    // Opens the MAE draft list as an auto-sized sheet that keeps its scene and closes on an
    // outside touch.
    private fun showMaeDraftSheet() {
        val builder = SheetBuilder()
        builder.setSceneProvider { MaeDraftListSceneRoot(videoContext) }
        builder.config.keepScene = true
        builder.setHeightMode(SheetHeightMode.AUTO_SIZE)
        builder.config.dismissOnOutsideTouch = true
        val behavior = CreativeBottomSheetBehavior<View>()
        behavior.LJJ = false
        behavior.LJIIJ = false
        val config = builder.config
        config.behavior = behavior
        config.show(host)
    }

    private fun showEoyAlbumGuide(guideUri: Uri?) {
        if (guideUri == null) return
        var sheet: SheetConfig? = null
        val builder = SheetBuilder()
        // The guide's close callback reads sheet, which is assigned just before show, so closing
        // from inside the guide dismisses this same config.
        builder.setSceneProvider { EoyAlbumFilterGuide(guideUri) { sheet?.dismiss() } }
        builder.setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
        val context = host.requireSceneContext()
        // Without a scene context no background color is resolved, and the sheet gets null.
        val backgroundColor = if (context != null) ThemeAttrs.resolveColor(R.attr.a0j, context) else null
        val config = builder.config
        config.backgroundColor = backgroundColor
        config.dismissOnOutsideTouch = true
        config.onDismiss = { }
        sheet = config
        config.show(host)
    }

    // Returns 0 when the render info or its id list is absent.
    private fun getCelebrationItemCount(): Int {
        val info = getCelebrationRenderInfo()
        val ids = info?.originalItemIds
        if (ids != null) {
            return ids.size
        }
        return 0
    }

    private fun getCelebrationRenderInfo(): CelebrationRenderVideoInfo? {
        val service = ServiceManager.get().getService(ICelebrationCreateService::class.java)
        // getOrNull turns a failed lookup into null rather than throwing.
        return service.getRenderVideoInfo(2).getOrNull()
    }

    private fun getEoyAlbumGuideUri(): Uri? {
        // A URI is returned only when the EoY flag and the draft's create-tab flag are both on and
        // the guide file is reported ready.
        if (CelebrationParamsProvider.isEoyEnabled() && videoContext.creativeModel.editorProDraftModel.isEoyCreateTabOn) {
            val guideFile = EoyLottieResources.getResourceFile("create_tab_eoy_album_guide.png")
            if (AutoCutSettings.instance.isFileReady(guideFile?.absolutePath)) {
                val file = EoyLottieResources.getResourceFile("create_tab_eoy_album_guide.png")
                if (file != null) {
                    return Uri.fromFile(file)
                }
            }
        }
        return null
    }
}
