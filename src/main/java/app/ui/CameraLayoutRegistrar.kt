/*
 * Registers the "camera_layout" scene's feature and slot components, and provides stateless
 * helpers for cropping sizes, resolving media paths and durations, building editor media and
 * encode settings, and logging. The helpers keep no state of their own. They read global switches
 * and downgrade configs, a cached video-info lookup and the VE runtime singleton.
 * buildMediaConfig(true) pushes page-mode codec settings into that singleton before it builds the
 * config, and it throws if the runtime returns -108, whose message asks for VEEnv to be set or
 * initialised first.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.bytedance.ies.nle.editor_jni.NLEMediaABConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEVEGlobalConfig
import com.bytedance.ies.nle.editor_jni.NLEVEUserConfig
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEException
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.runtime.VERuntime
import java.io.File
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS590S0100000_28

/**
 * Registers the camera layout components and slot UI components in the "camera_layout" scene.
 */
fun registerComponents(registryOwner: ComponentRegistry4, sceneHost: SceneHost3, containerId: Int, scope: ComponentScope, liveData: CameraLiveData) {
    // Every registration goes through this one registry, and each factory object receives the same
    // ComponentRegistry3 wrapper bound to the "camera_layout" scene.
    val registry = registryOwner.registry
    val layoutRegistry = ComponentRegistry3(registry, "camera_layout")
    ComponentLogger.log("register component ${CameraLayoutComponent::class.java.name} api ${CameraLayoutApi::class.java.name}")
    val cameraLayoutApiClass: Class<CameraLayoutApi> = CameraLayoutApi::class.java
    val cameraLayoutComponentClass: Class<CameraLayoutComponent> = CameraLayoutComponent::class.java
    // Each registration gets its own new ComponentHolder, passed into its factory object, so no
    // two registrations share a holder.
    val cameraLayoutHolder = ComponentHolder()
    // Only the first two registrations pass the caller's scope and liveData; every later one
    // passes ComponentScope.LAZY and null.
    registry.createFeatureLogic("camera_layout", scope, liveData, cameraLayoutApiClass, cameraLayoutComponentClass, AwS590S0100000_28(cameraLayoutHolder, layoutRegistry, 261))
    ComponentLogger.log("register component ${SlotUIApi::class.java.name} api ${SlotUIComponentA::class.java.name}")
    val slotUIComponentAClass: Class<SlotUIComponentA> = SlotUIComponentA::class.java
    val slotUIApiClass: Class<SlotUIApi> = SlotUIApi::class.java
    val slotUIHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", scope, liveData, slotUIComponentAClass, slotUIApiClass, AwS590S0100000_28(slotUIHolder, layoutRegistry, 263))
    val lazyScope = ComponentScope.LAZY
    val hiddenMode = VisibilityMode.HIDE
    ComponentLogger.log("register slotUIComponent ${SlotUIComponentB::class.java.name} api ${SlotUIApiB::class.java.name}")
    val slotUIApiBClass: Class<SlotUIApiB> = SlotUIApiB::class.java
    val slotUIComponentBClass: Class<SlotUIComponentB> = SlotUIComponentB::class.java
    val slotUIProviderClass: Class<SlotUIProvider> = SlotUIProvider::class.java
    val slotUIBHolder = ComponentHolder()
    // Slot registrations also name a provider class, a container view id and a VisibilityMode:
    // slot B goes into the fixed view R.id.s_c and starts hidden, while slots C and D go into the
    // caller's containerId and start shown.
    registry.createSlotLogic("camera_layout", lazyScope, null, slotUIApiBClass, slotUIComponentBClass, slotUIProviderClass, R.id.s_c, hiddenMode, AwS386S0200000_27(slotUIBHolder, layoutRegistry, sceneHost, 53))
    val shownMode = VisibilityMode.SHOW
    ComponentLogger.log("register slotUIComponent ${SlotUIComponentC::class.java.name} api ${SlotUIApiC::class.java.name}")
    val slotUIApiCClass: Class<SlotUIApiC> = SlotUIApiC::class.java
    val slotUIComponentCClass: Class<SlotUIComponentC> = SlotUIComponentC::class.java
    val slotUIProviderCClass: Class<SlotUIProviderC> = SlotUIProviderC::class.java
    val slotUICHolder = ComponentHolder()
    registry.createSlotLogic("camera_layout", lazyScope, null, slotUIApiCClass, slotUIComponentCClass, slotUIProviderCClass, containerId, shownMode, AwS387S0200000_28(slotUICHolder, layoutRegistry, sceneHost, 45))
    ComponentLogger.log("register slotUIComponent ${SlotUIComponentD::class.java.name} api ${SlotUIApiD::class.java.name}")
    val slotUIApiDClass: Class<SlotUIApiD> = SlotUIApiD::class.java
    val slotUIComponentDClass: Class<SlotUIComponentD> = SlotUIComponentD::class.java
    val slotUIProviderDClass: Class<SlotUIProviderD> = SlotUIProviderD::class.java
    val slotUIDHolder = ComponentHolder()
    registry.createSlotLogic("camera_layout", lazyScope, null, slotUIApiDClass, slotUIComponentDClass, slotUIProviderDClass, containerId, shownMode, AwS387S0200000_28(slotUIDHolder, layoutRegistry, sceneHost, 41))
    ComponentLogger.log("register component ${ComponentE::class.java.name} api ${ComponentApiE2::class.java.name}")
    val componentApiE2Class: Class<ComponentApiE2> = ComponentApiE2::class.java
    val componentEClass: Class<ComponentE> = ComponentE::class.java
    val componentEHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiE2Class, componentEClass, AwS590S0100000_28(componentEHolder, layoutRegistry, 265))
    ComponentLogger.log("register component ${ComponentF::class.java.name} api ${ComponentApiF2::class.java.name}")
    val componentApiF2Class: Class<ComponentApiF2> = ComponentApiF2::class.java
    val componentFClass: Class<ComponentF> = ComponentF::class.java
    val componentFHolder = ComponentHolder()
    // Component F is the only feature (non-slot) registration whose factory object also receives
    // sceneHost.
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiF2Class, componentFClass, AwS366S0200000_7(componentFHolder, layoutRegistry, sceneHost, 123))
    ComponentLogger.log("register component ${ComponentG::class.java.name} api ${ComponentApiG2::class.java.name}")
    val componentApiG2Class: Class<ComponentApiG2> = ComponentApiG2::class.java
    val componentGClass: Class<ComponentG> = ComponentG::class.java
    val componentGHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiG2Class, componentGClass, AwS590S0100000_28(componentGHolder, layoutRegistry, 268))
    ComponentLogger.log("register component ${ComponentH::class.java.name} api ${ComponentApiH2::class.java.name}")
    val componentApiH2Class: Class<ComponentApiH2> = ComponentApiH2::class.java
    val componentHClass: Class<ComponentH> = ComponentH::class.java
    val componentHHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiH2Class, componentHClass, AwS583S0100000_21(componentHHolder, layoutRegistry, 333))
    ComponentLogger.log("register component ${ComponentI::class.java.name} api ${ComponentApiI2::class.java.name}")
    val componentApiI2Class: Class<ComponentApiI2> = ComponentApiI2::class.java
    val componentIClass: Class<ComponentI> = ComponentI::class.java
    val componentIHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiI2Class, componentIClass, AwS583S0100000_21(componentIHolder, layoutRegistry, 334))
    ComponentLogger.log("register component ${ComponentJ::class.java.name} api ${ComponentApiJ2::class.java.name}")
    val componentApiJ2Class: Class<ComponentApiJ2> = ComponentApiJ2::class.java
    val componentJClass: Class<ComponentJ> = ComponentJ::class.java
    val componentJHolder = ComponentHolder()
    registry.createFeatureLogic("camera_layout", lazyScope, null, componentApiJ2Class, componentJClass, AwS589S0100000_27(componentJHolder, layoutRegistry, 240))
}

/**
 * Crops [size] to the aspect ratio targetWidth:targetHeight; returns [size] unchanged for non-positive input.
 */
fun fitSize(size: VESize, targetWidth: Int, targetHeight: Int): VESize {
    // A zero or negative dimension would make a ratio zero, infinite or NaN, so such input is
    // returned as is.
    if (targetWidth <= 0 || targetHeight <= 0 || size.width <= 0 || size.height <= 0) {
        return size
    }
    // Example: 1920x1080 with target 1:1 gives sourceRatio 1.78 > 1, so the width is cut to 1080*1
    // = 1080, giving 1080x1080; 1080x1920 with target 16:9 gives 0.5625 < 1.78, so the height
    // becomes 1080/1.78, truncated to 607.
    val sourceRatio = size.width.toFloat() / size.height.toFloat()
    val targetRatio = targetWidth.toFloat() / targetHeight.toFloat()
    return if (sourceRatio > targetRatio) {
        VESize((size.height.toFloat() * targetRatio).toInt(), size.height)
    } else {
        VESize(size.width, (size.width.toFloat() / targetRatio).toInt())
    }
}

fun List<String>.hasHdrSource(): Boolean {
    // An empty list gives false. Otherwise the result is true as soon as any path has cached video
    // info with bHDR set. A path with no cache entry counts as non-HDR, so the answer depends on
    // the cache already being filled.
    return isNotEmpty() && any { VideoFileInfoCache.getCachedVideoInfo(it)?.bHDR == true }
}

/**
 * The Boolean receiver decides two things: whether page-mode codec configs are pushed into the VE
 * runtime first, and whether the preview user config is attached.
 */
fun Boolean.buildMediaConfig(): NLEMediaConfig {
    if (this) {
        val hwDecodeConfigA = CameraLayoutDowngradeConfigs.debugHwDecodeConfig.value
        // The debug and normal hardware-decode configs are each copied field by field into a
        // PageModeConfig; a config whose value is null yields null.
        val debugPageModeConfig = if (hwDecodeConfigA != null)
            PageModeConfig(
                hwDecodeConfigA.pageMode,
                hwDecodeConfigA.higherFpsThreshold,
                hwDecodeConfigA.lowerFpsMinSideThreshold,
                hwDecodeConfigA.higherFpsMinSideThreshold
            )
        else
            null
        val hwDecodeConfigB = CameraLayoutDowngradeConfigs.normalHwDecodeConfig.value
        val normalPageModeConfig = if (hwDecodeConfigB != null)
            PageModeConfig(
                hwDecodeConfigB.pageMode,
                hwDecodeConfigB.higherFpsThreshold,
                hwDecodeConfigB.lowerFpsMinSideThreshold,
                hwDecodeConfigB.higherFpsMinSideThreshold
            )
        else
            null
        // The runtime is updated only when both configs exist. If either one is missing, this step
        // is skipped without error and the media config is still built.
        if (debugPageModeConfig != null && normalPageModeConfig != null) {
            val codecConfigResult = VERuntime.getInstance().setPageModeCodecConfig(debugPageModeConfig, normalPageModeConfig)
            // Only -108 is checked; it raises VEException carrying that code, and any other return
            // value passes through unexamined.
            if (codecConfigResult == -108) {
                throw VEException(codecConfigResult, "please set VEEnv or VEEnv#init")
            }
        }
    }
    return NLEMediaConfig().apply {
        LIZLLL()
        LJ(NLEMediaABConfig())
        // The global config sets these two flags to true whatever the receiver is.
        val globalConfig = NLEVEGlobalConfig()
        globalConfig.LIZ("EnableEditorFpsLog", true)
        globalConfig.LIZ("ve_enable_render_encode_resolution_align4", true)
        // Each JNI setter takes both the native handle field and the owning object, for the target
        // config and for the value being set.
        NLEMediaJniJNI.NLEMediaConfig_nleVEGlobalConfig_set(LIZ, this, globalConfig.LIZ, globalConfig)
        // this@buildMediaConfig is the Boolean receiver, not the NLEMediaConfig that plain this
        // refers to inside apply.
        if (this@buildMediaConfig) {
            val userConfig = NLEVEUserConfig()
            NLEMediaJniJNI.NLEVEUserConfig_addConfig__SWIG_2(userConfig.LIZ, userConfig, "ve_preview_optimized_lanczos_setting", "")
            NLEMediaJniJNI.NLEMediaConfig_nleVEUserConfig_set(LIZ, this, userConfig.LIZ, userConfig)
        }
    }
}

fun getConcatPaths(context: ShortVideoContext): Pair<String, String> {
    // Both paths share one CONCAT directory from the path service. The first element of the pair
    // ends in the file name built from "--concat-v", the second in the one built from
    // "--concat-a".
    val concatPath = ServiceLocator30.getInstance()
        .getCreationService()
        .getPathService()
        .getCreativePath(context.creativeInfo, PathType.CONCAT, "", true)
    return Pair(concatPath + AppPaths.buildFileName("--concat-v"), concatPath + AppPaths.buildFileName("--concat-a"))
}

/**
 * Resolves a local file path for [model], falling back to its relative path when no file exists.
 */
fun resolveMediaPath(model: MediaModel, context: ShortVideoContext): String {
    val creativeInfo = context.creativeInfo
    // For a live photo, a matching model found in the creative info wins if it has a file path;
    // otherwise resolution carries on with the model's own path.
    if (model.isLivePhoto()) {
        CreativeMediaResolver.findLivePhotoModel(creativeInfo, model)?.getFilePath()?.let { return it }
    }
    // Paths that FileUtils3 reports as content URIs are turned into a filesystem path through the
    // app context; other paths are used as they are.
    val fullPath = if (FileUtils3.isContentUri(model.getFilePath())) {
        UriHelper.getPathFromUri(
            AppContextProvider.getContext(),
            UriProtector.parse(model.getFilePath()),
        )
    } else {
        model.getFilePath()
    }
    if (FileChecker.isExistingLocalPath(fullPath)) {
        return fullPath
    }
    // The root, a separator, relativePath and fileName are joined directly, e.g. "/sdcard",
    // "DCIM/" and "a.jpg" give "/sdcard/DCIM/a.jpg". relativePath therefore needs its own trailing
    // separator. If this file is also missing, the bare relativePath is returned without any
    // existence check.
    val relativeFullPath = "${ViewUtils2.getStorageRoot().path}${File.separator}${model.relativePath}${model.fileName}"
    return if (FileChecker.isExistingLocalPath(relativeFullPath)) relativeFullPath else model.relativePath
}

fun isEffectEnabled(): Boolean {
    // All three must hold, so the downgrade config can turn effects off even when both switches
    // are on.
    return CameraLayoutEffectSwitch.enabled.value &&
        CameraLayoutDowngradeConfigs.getDowngradeConfig().supportEffect &&
        EffectSupportSwitch.enabled.value
}

/**
 * True when the list holds at least one live photo and nothing but live photos and images.
 */
fun isLivePhotoOnly(models: List<MediaModel>): Boolean {
    // Examples: [live, image] gives true; [image] gives false (no live photo); [live, video] gives
    // false; an empty list gives false.
    return models.isNotEmpty() && models.count { it.isLivePhoto() } > 0 && !models.any { !it.isLivePhoto() && !it.isImage() }
}

fun getMediaDuration(model: MediaModel): Int {
    val livePhotoInfo = model.livePhotoInfo
    // A live photo prefers the cached duration for its video path and falls back to videoDuration.
    // A live photo without livePhotoInfo falls through to the image and duration checks below.
    return if (model.isLivePhoto() && livePhotoInfo != null) {
        VideoFileInfoCache.getCachedVideoInfo(livePhotoInfo.videoPath)?.duration
            ?: livePhotoInfo.videoDuration.toInt()
    } else if (model.isImage()) {
        0
    } else {
        model.duration.toInt()
    }
}

/**
 * All three log helpers use the "CameraLayout" tag and put the module in brackets, e.g. module
 * "Encode" and message "start" log "[Encode] start".
 */
fun logDebug(module: String, message: String) = Logger6.debug(LogChannel.DEFAULT, "CameraLayout", "[$module] $message")

fun logInfo(module: String, message: String) = Logger6.info(LogChannel.DEFAULT, "CameraLayout", "[$module] $message")

fun logError(module: String, message: String) = Logger6.error(LogChannel.DEFAULT, "CameraLayout", "[$module] $message")

fun EncodeRequest.buildEncodeSettings(): NLEVideoEncodeSettings {
    // Settings are built in two stages. This builder fills in hardware-encoder support, the
    // request's JSON settings, the compile type and the output size, and then the factory turns
    // the result into NLE settings that get more changes.
    val encodeSettings = EncodeSettingsBuilder(2).apply {
        settings.isSupportHWEncoder = true
        settings.externalSettingsJsonStr = this@buildEncodeSettings.settingsJson
        settings.compileType =
            if (this@buildEncodeSettings is JpegEncodeRequest) {
                VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_JPEG
            } else {
                VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4
            }
        setResolution(this@buildEncodeSettings.outWidth, this@buildEncodeSettings.outHeight)
    }.build()
    return EncodeSettingsFactory.create(encodeSettings).apply {
        // Uploading while compiling is switched off for every request.
        NLEMediaJniJNI.NLEVideoEncodeSettings_enableUploadingWhileCompile_set(LIZ, this, false)
        // colorSpace is set to 0 only when the request contains an HDR source; otherwise the value
        // from the factory is left unchanged.
        if (this@buildEncodeSettings.isContainHdrSource()) {
            NLEMediaJniJNI.NLEVideoEncodeSettings_colorSpace_set(LIZ, this, 0)
        }
    }
}

fun <T : Any?> LiveData<T>.convertLiveDataToFlow(owner: LifecycleOwner): FlowPublisher<T> {
    // The LiveData is observed through owner, so the publisher's emissions follow that owner's
    // lifecycle; TimerObservable.fromPublisher then wraps it into the returned FlowPublisher.
    return TimerObservable.fromPublisher(LiveDataReactiveStreams.toPublisher(owner, this))
}
