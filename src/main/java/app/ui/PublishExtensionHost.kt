/*
 * Wires injected publish extensions into the publish page options list and starts them. On the
 * first onCreate it registers a spacer cell, then one cell and one option per extension, binding
 * each at once through a cached view factory. It then submits notifyExtensionsCreate to a serial
 * executor, which hands each extension a shared ExtensionMisc bundle and a
 * PublishExtensionCallback. Extensions receive this host as their host, and the callback reads
 * titleModule, model and commercePublishPageApiComponent back from it. Account changes are passed
 * straight to every extension.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.anchor.service.IAnchorListService
import com.ss.android.ugc.aweme.creative.model.poi.PoiPublishInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.TextStruct
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers the publish extensions as option cells on the publish page and forwards
 * creation and account events to them.
 */
internal class PublishExtensionHost(val host: SceneHost, override val diContainer: DiContainer) :
    BaseComponent(), PublishApiHost, AccountChangeListener {

    override val apiComponent: PublishApiHost = this
    private val savedStateBundle by diContainer.injectNullable<Bundle>()
    private val extensionDataRepo by diContainer.inject<ExtensionDataRepo>()
    private val extensionDataContainer by diContainer.inject<PublishAnchorHost>()
    val titleModule by diContainer.inject<ChallengeSetter>()
    private val fragment by diContainer.inject<Fragment>()
    val model by diContainer.inject<VideoPublishEditModel>()
    private val context by diContainer.inject<Context>()
    private val fragmentActivity by diContainer.inject<FragmentActivity>()
    private val optionsManagerApiComponent by diContainer.inject<AdapterDelegate>()
    private val permissionOptionApiComponent by diContainer.injectNullable<PublishPermissionView>()
    val commercePublishPageApiComponent by diContainer.inject<CommercePublishPageApiComponentHolder>()
    /**
     * Nullable: when nothing is injected, only the spacer cell is registered and no extension is
     * created or notified.
     */
    val publishExtensions by diContainer.injectNullable<List<Pair<Class<*>, IAVPublishExtension<*>>>>()
    /**
     * Set after setup and task submission; keeps repeat onCreate calls from registering cells
     * twice.
     */
    private var initialized = false

    private fun setupExtensions() {
        // The spacer cell is registered under DefaultScenario before any extension cell.
        optionsManagerApiComponent.registerCell(
            Unit::class.java,
            Unit::class.java,
            cellFactory = SpacerCellFactory(),
            scenario = DefaultScenario
        )
        // Serves only as the parent passed to createViewHolder below.
        val container = FrameLayout(context)
        publishExtensions?.forEach { (_, extension) ->
            @Suppress("UNCHECKED_CAST")
            extension as IAVPublishExtension<IAVPublishExtension.Data>

            val scenario = PublishExtensionKey(extension.getName())
            val factory = CachedViewOptionFactory(fragment, extension)
            optionsManagerApiComponent.registerCell(
                Unit::class.java,
                Unit::class.java,
                cellFactory = factory,
                scenario = scenario
            )
            val musicModelKey = PublishExtensionCellKey(extension.getName())
            val currentUser = CreativeServiceProvider.get().accountService.currentUser
            var isHideModule = false
            // The multi-anchor option is hidden when every offered anchor type is in the hide list
            if (currentUser != null && extension.getName() == "MultiAnchorPublishExtension" &&
                !ServiceManager.get().getService(IECommerceAnchorService::class.java)
                       .isAnchorCartOpen() &&
                currentUser.accountType != 3
            ) {
                // Checked only for the multi-anchor extension, with a signed-in user, a closed
                // anchor cart and an account type other than 3. The setting is read once per
                // anchor, and a null setting list hides nothing. Because all() is true on an empty
                // collection, an empty anchor list hides the cell.
                isHideModule = ServiceManager.get().getService(IAnchorListService::class.java)
                    .getAnchorsInfo().all { anchorType ->
                        val hiddenTypes = SettingsReader.getInstance().getValue(
                            IntArray::class.java,
                            HideAnchorTypeSetting.DEFAULT,
                            "enable_hide_anchor_type_list",
                            true
                        )
                        // For example, a hide list of 1 and 2 hides the cell for anchor types 1
                        // and 2, but not for 1 and 3.
                        hiddenTypes != null && hiddenTypes.toList().contains(anchorType.toInt())
                    }
            }
            // Receives the negated hide flag; the holder's mode is later passed into the bound
            // item data.
            val callback =
                PublishOptionCallbackHolder(!isHideModule, scenario)

            // Every option shares the single lazyCallback state holder.
            optionsManagerApiComponent.registerOption(
                musicModelKey,
                Unit::class.java,
                Unit::class.java,
                lazyCallback,
                Unit,
                callback
            )
            val holder = factory.createViewHolder(context, container)
            // Set after the holder exists but before binding, so binding runs with this host
            // attached.
            factory.optionHost = this
            factory.bindViewHolder(
                holder,
                value = PublishOptionItemDataImpl(musicModelKey, model, callback.mode),
                effects = lazyCallback,
                dispatch = Unit
            )

        }
    }

    /**
     * Runs on the serial executor from runSerialTask, not on the caller's thread.
     */
    fun notifyExtensionsCreate() {
        val extension = model.microAppModel
        val mobParam = ContentInfoUtils.buildMobParam(model, "video_post_page", "", "")
        // True when any edit-page interact sticker of type 5 parses into a TextStruct with
        // anchors; a parse failure counts as false for that sticker, and a null sticker list gives
        // false.
        val hasAnchors = model.mainBusinessContext.getInteractStickers(BusinessTrackType.TRACK_PAGE_EDIT)
            ?.filter { it.type == 5 }
            ?.any { sticker ->
                try {
                    val textStruct = CreativeServiceProvider.get().gson
                        .fromJson(sticker.textStruct, TextStruct::class.java)
                    textStruct != null && !textStruct.anchors.isNullOrEmpty()
                } catch (e: Exception) {
                    false
                }
            }
            ?: false
        // 拍照模式
        val isPhotoMode = ContentInfoUtils.isPhotoCreationMode(model)
        val dailyMusic = model.creativeModel.musicBuzModel.extractAVMusic()
        val sceneContext = host.sceneContext
        // Reads disable_change_poi from the alliance info JSON, so {"disable_change_poi":true}
        // yields true, while missing info, a missing key or malformed JSON yields false.
        val disablePoiEdit = try {
            model.creativeModel.poiLynxInfoModel.lsAllianceInfo?.let {
                JSONObject(it).optBoolean("disable_change_poi", false)
            } ?: false
        } catch (e: JSONException) {
            false
        }
        // Built once and shared by every extension created in the loop below.
        val data = ExtensionMisc(
            null,
            null,
            extension,
            extensionDataContainer,
            extensionDataRepo,
            mobParam,
            hasAnchors,
            isPhotoMode,
            dailyMusic,
            false,
            null,
            null,
            null,
            sceneContext,
            null,
            PoiPublishInfoModel(disablePoiEdit),
            model.creativeModel.gpsConsumingOptModel
        )
        val output = PublishEditUtils.buildPublishOutput(model)
        // One callback instance serves all extensions.
        val callback = PublishExtensionCallback(this)
        publishExtensions?.forEach { (_, task) ->
            if (MultiViewPublishConfig.enabled) {
                val effectRealPathList =
                    CreativeEffectConverter.toDraftEffects(model.creativeModel.mobileEffectsModel2.exportedEffects)
                val effectValidPathList =
                    CreativeEffectConverter.toValidEffectPaths(model.creativeModel.mobileEffectsModel2.exportedEffects)
                @Suppress("UNCHECKED_CAST")
                task as IAVPublishExtension<IAVPublishExtension.Data>
                task.onCreateMultiViewPublish(
                    fragment,
                    host.mView,
                    this,
                    savedStateBundle,
                    AVPublishContentType.Video,
                    output,
                    ArrayList(effectRealPathList),
                    ArrayList(effectValidPathList),
                    data,
                    callback, null
                )
            } else {
                @Suppress("UNCHECKED_CAST")
                task as IAVPublishExtension<IAVPublishExtension.Data>
                task.onCreate(
                    fragment,
                    host.mView,
                    this,
                    savedStateBundle,
                    AVPublishContentType.Video,
                    output,
                    data,
                    callback, null
                )
            }
        }
    }

    /**
     * Initialization runs before the privacy observer is attached.
     */
    override fun onCreate() {
        super.onCreate()

        initialize()
        observeLiveState()
    }

    /**
     * The flag is set only after setup and after the create task is submitted, and that task may
     * still be running when this returns.
     */
    private fun initialize() {
        if (initialized) {
            return
        }
        // Logs the start of extension setup through the SAA service before cells are registered.
        ServiceManager.get().getService(ICreativeSAAService::class.java)
            .invokeMethodsSafely(fragmentActivity) {
                SAAUtils.createExperienceMethodReporter(model).logStart("setup_extensions")
            }
        setupExtensions()
        runSerialTask()
        initialized = true
    }

    /**
     * Builds a serial pool named TAG and submits one create pass; initialize calls this once per
     * host.
     */
    override fun runSerialTask() {
        val options = ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL)
        options.name = "TAG"
        ExecutorFactory.create(options.build()).submit(Runnable { notifyExtensionsCreate() })
    }

    /**
     * Records the latest privacy value while the lifecycle is at least STARTED; nothing is
     * observed when the permission component or its live data is absent.
     */
    private fun observeLiveState() {
        val lastPrivacyState = StateRecorder<Any?>()
        permissionOptionApiComponent?.let {
            it.privacyLive?.observeWithState(this, Lifecycle.State.STARTED) { state ->
                lastPrivacyState.update(state)
            }
        }
    }

    /**
     * No-op when no extensions were injected.
     */
    override fun onAccountUpdate() {
        publishExtensions?.forEach { (_, extension) ->
            extension.onAccountUpdate()
        }
    }

    /**
     * Created on first use during setupExtensions and shared by every registered option and bind
     * call.
     */
    private val lazyCallback by lazy {
        OptionStateHolder<Unit>()
    }
}
