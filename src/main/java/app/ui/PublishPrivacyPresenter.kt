/*
 * Holds the publish page's privacy level and mirrors it into the permission cell state.
 * privacyLevelLiveData carries the level: onPageReady seeds it, applyPrivacy and setPrivacyLevel
 * change it, and its observer copies each value into PermissionOptionState. The permission sheet
 * opens through PublishPermissionSheetHelper with applyPrivacy as the selection callback.
 * onSheetDismissed then reports the final level to the collab and template options and to
 * tracking. Dependencies come from the DI container through property delegates; the optional ones
 * may be null and are reached with safe calls.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.als.ui.state.LiveState
import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.tiktok.lite.R

class PublishPrivacyPresenter(diContainer: DiContainer) :
    PublishComponent(diContainer),
    PublishPermissionView {

    override val permissionType: CellKey =
        AnchorTypes.PERMISSION

    override val permissionReporter: PageKind =
        AiRemixEnabledPageKind

    val model: VideoPublishEditModel by DiProvider.inject(this.diContainer, VideoPublishEditModel::class.java, null)
    val extensionDataRepo: ExtensionDataRepo by DiProvider.inject(this.diContainer, ExtensionDataRepo::class.java, null)
    val syncModule: BasePublishSyncModule? by DiProvider.injectOrNull(this.diContainer, BasePublishSyncModule::class.java, null)
    private val fragmentActivity: FragmentActivity by DiProvider.inject(
        this.diContainer, FragmentActivity::class.java, null
    )
    val publishAudioCopyrightHandler: BasePublishAudioCopyrightHandler by DiProvider.inject(
        this.diContainer, BasePublishAudioCopyrightHandler::class.java, null
    )
    private val moreOptionApiComponent: MoreOptionApiComponent? by DiProvider.injectOrNull(this.diContainer, MoreOptionApiComponent::class.java, null)
    private val pugcTemplateOptionApiComponent: PUGCTemplateOptionApiComponent? by DiProvider.injectOrNull(this.diContainer, PUGCTemplateOptionApiComponent::class.java, null)
    private val collabOptionApiComponent: CollabOptionApiComponent? by DiProvider.injectOrNull(this.diContainer, CollabOptionApiComponent::class.java, null)
    private val geoFencingOptionApi: GeoFencingOptionApi? by DiProvider.injectOrNull(this.diContainer, GeoFencingOptionApi::class.java, null)
    val addToPlaylistOptionApiComponent: AddToPlaylistOptionApiComponent? by DiProvider.injectOrNull(this.diContainer, AddToPlaylistOptionApiComponent::class.java, null)
    private val scheduleOptionApi: ScheduleOptionApiComponent? by DiProvider.injectOrNull(this.diContainer, ScheduleOptionApiComponent::class.java, null)
    /**
     * Holds the header-event subscription from bindPrivacyEvents and is disposed in onDestroy
     * before super runs.
     */
    private val disposables = DisposableBag()

    override fun getPrivacyLive(): LiveState<Int> = liveStateOf(PermissionOptionState::permission)

    /**
     * Starts at 0 until onPageReady replaces it, and getPrivacyLevel reads it first.
     */
    private val privacyLevelLiveData = MutableLiveData(0)
    private val defaultStateFactory: () -> PermissionOptionState =
        { PermissionOptionState(permission = model.isPrivate) }
    private val stateHolder =
        PermissionOptionAction { getPrivacyLevel() }

    override fun getState(): PermissionOptionAction =
        stateHolder

    override fun getDefaultStateFactory(): () -> PermissionOptionState =
        defaultStateFactory

    override fun createCell(): PublishCell<*, PermissionOptionState, PermissionOptionAction> =
        PermissionCell()

    /**
     * The live data value wins; the current state's permission is used only when the live data
     * holds null.
     */
    override fun getPrivacyLevel(): Int {
        return privacyLevelLiveData.value
            ?: (currentState() as PermissionOptionState).permission
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPageReady() {
        // A locked permission disables the cell, but the level below is still seeded.
        if (PublishModelChecks.isPermissionLocked(model)) {
            this.withEvents { copy(enabled = false) }
        }
        // The observer is registered before the value is set so the seeded value reaches the
        // state; it is lifecycle-bound, so it receives values only while this owner is active.
        privacyLevelLiveData.observe(this,
            Observer { permission -> withEvents { copy(permission = permission) } }
        )
        privacyLevelLiveData.value = if (EditorProNleSync.isFromCreateTemplate(model)) 0 else if (AudioCopyrightHelper.requiresSubscribeOnly(model, ConfigProvider.current(), false)) 4 else model.isPrivate
        val permission = getPrivacyLevel()
        // Records the level on entering the page under a key suffixed with the user id.
        PermissionKevaStore.getRepo().storeInt("initial_permission_enter_publish_page_" + PermissionKevaStore.getUserId(), permission)
        geoFencingOptionApi?.observeGeoFencing(
            Observer { regions -> withEvents { copy(geoFencingRegions = regions) } }
        )
        // Written directly as well, so the state holds the seeded level even before the observer
        // delivers.
        this.withEvents { copy(permission = getPrivacyLevel()) }
        // With SovPermissionSwitch on, images are checked only when the seeded level is 4; with it
        // off, whenever PhotoPreviewFlag is on.
        if (SovPermissionSwitch.isEnabled()) {
            if (PhotoPreviewFlag.isEnabled()) {
                val value = privacyLevelLiveData.value
                if (value != null && value == 4) {
                    ImageValidityChecker.check(model)
                }
            }
        } else {
            if (PhotoPreviewFlag.isEnabled()) {
                ImageValidityChecker.check(model)
            }
        }
        bindPrivacyEvents()
    }

    private fun bindPrivacyEvents() {
        val d = PostEventBus.headerEvents.subscribe {
            withEvents { copy(permission = getPrivacyLevel()) }
        }
        DisposableUtils.addTo(disposables, d)
    }

    override fun setPrivacyTitle(title: String) {
        // The config has a non-null post-button config and no done action is passed, so the helper
        // leaves that config as built; selections go to applyPrivacy.
        val config = buildPermissionConfig(false, title)
        PublishPermissionSheetHelper.showPermissionSheet(
            config,
            fragmentActivity,
            ::applyPrivacy,
            null,
            DialogInterface.OnDismissListener { onSheetDismissed(it) },
            null
        )
    }

    override fun setAllowComments(isEnabled: Boolean) {
        this.withEvents { copy(allowComments = isEnabled) }
    }

    override fun setVisibilityType(visibility: Int) {
        applyPrivacy(visibility)
    }

    override fun setSyncEnabled(isEnabled: Boolean) {
        this.withEvents { copy(syncEnabled = isEnabled) }
    }

    override fun setPrivacyLevel(value: Int) {
        privacyLevelLiveData.value = value
    }

    override fun setAdvPromotable(isEnabled: Boolean) {
        this.withEvents { copy(advPromotable = isEnabled) }
    }

    override fun onDialogConfirm(di: DialogInterface) {
        onSheetDismissed(di)
    }

    /**
     * Runs after the sheet closes, so the level read here reflects whatever applyPrivacy stored
     * while the sheet was open.
     */
    fun onSheetDismissed(di: DialogInterface?) {
        val dismissSource = SheetDismissUtils.getDismissType(di)
        val permission = getPrivacyLevel()
        collabOptionApiComponent?.onPermissionChanged(permission)
        if (PugcPublishConfig.isEnabled()) {
            // The template privacy box is checked only for level 0.
            pugcTemplateOptionApiComponent?.setPrivacyChecked(permission == 0)
        }
        val enterFrom = model.creativeModel.transientPostPageModel.enterFrom
        ServiceLocator.get().getPublishService().getAigcRemixTracker()
            .trackPermissionConfirm(permission, "video_post_page", enterFrom ?: "", dismissSource)
        // Level 4 sets isSubscribeOnly only while the has_sov_mark pref is false, and the toast
        // shows only when flagLiveData is true.
        if (permission == 4 && !PublishPrefs.prefs.getBoolean("has_sov_mark", false)) {
            model.creativeModel.privacySettingModel.isSubscribeOnly = true
            if (LiveDataHolder.flagLiveData.value == true) {
                ToastHelper.show(
                    fragmentActivity,
                    8001,
                    CreativeToastBuilder().apply { messageRes(R.string.mfl) },
                )
            }
        }
        this.withEvents { copy(sheetShowing = false) }
    }

    /**
     * Carries the current level and the model; the post-button config always gets an empty second
     * argument.
     */
    override fun buildPermissionConfig(
        showDefaultSetting: Boolean,
        fromType: String,
    ): PermissionConfigure =
        PermissionConfigure(
            getPrivacyLevel(),
            model,
            PostBtnConfigure(showDefaultSetting, ""),
            fromType,
        )

    fun notifyPermissionIndex(idx: Int) {
        this.withEvents { copy(permissionIndex = idx) }
    }

    /**
     * Both paths emit PreviewSelected; the model's cmPreviewInfo is written only when PreviewFlags
     * is on with PhotoPreviewFlag off, or PreviewFlags is off with ConfigProvider.enabled.
     */
    fun applyCmPreview(cmPreviewInfo: CMPreviewInfo?) {
        if (PreviewFlags.flag.value) {
            if (!PhotoPreviewFlag.isEnabled()) {
                model.creativeModel.privacySettingModel.cmPreviewInfo = cmPreviewInfo
            }
            this.withEvents { copy(event = PreviewSelected(cmPreviewInfo)) }
        } else {
            if (ConfigProvider.enabled) {
                model.creativeModel.privacySettingModel.cmPreviewInfo = cmPreviewInfo
            }
            this.withEvents { copy(event = PreviewSelected(cmPreviewInfo)) }
        }
    }

    /**
     * Each selection is tracked first, then written to the model, to the live data (which the
     * observer copies into the state) and to the change notifier.
     */
    fun applyPrivacy(visibility: Int) {
        ServiceLocator.get().getPublishService().getAigcRemixTracker()
            .trackPrivacySelect(model, "video_post_page", visibility, model.creativeModel.transientPostPageModel.pageSource, null)
        // Level 4 sets isSubscribeOnly and writes isPrivate only under PrivacyStoreSwitch; any
        // other level writes isPrivate and clears isSubscribeOnly. E.g. choosing 4 with the switch
        // off leaves isPrivate at its earlier value.
        if (visibility == 4) {
            if (PrivacyStoreSwitch.isEnabled()) {
                model.isPrivate = visibility
            }
            model.creativeModel.privacySettingModel.isSubscribeOnly = true
        } else {
            model.isPrivate = visibility
            model.creativeModel.privacySettingModel.isSubscribeOnly = false
        }
        privacyLevelLiveData.value = visibility
        ServiceLocator.get().getPublishService().getAigcRemixTracker()
        fragmentActivity
        PrivacyChangeNotifier.onPrivacyChanged(visibility)
        model.creativeModel.transientPostPageModel.privacyChanged = true
        moreOptionApiComponent?.refresh()
        // Publishing as a template is enabled only when both the template facade and the setting
        // allow it, and this is evaluated again after every change.
        val shouldEnable = if (UgcTemplateFacade.canPublishAsTemplate(model) &&
            PublishSettings.isTemplateEnabled()) true else false
        model.creativeModel.ugcTemplateData.enablePublishAsTemplate = shouldEnable
    }
}
