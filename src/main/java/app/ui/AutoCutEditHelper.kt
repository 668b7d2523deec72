/*
 * Decides whether the edit page should run, restore or skip automatic cutting, and gathers the
 * media list that cutting works on. buildAutoCutSource takes media from the editor's NLE tracks
 * or, through getOriginMediaList, from import records, canvas data, camera photos or recorded
 * segments. resolveAutoCutSource first tries to reuse the stored list when
 * isImportMediaListUnchanged reports the same material. startAutoCut takes the resulting
 * AutoCutMediaModelListInfo and replaces creativeModel.autoCutModel when the material changed; it
 * then re-applies a cached result, shows a blocked toast, or launches the auto-cut panel with a
 * task callback. Shared state lives only in the passed VideoPublishEditModel and in services
 * looked up from the DiContainer.
 */
package app.ui

import android.content.Context

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentMV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.common.utils.FileUtils
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils

import kotlinx.coroutines.launch

object AutoCutEditHelper {

    @JvmStatic
    fun isActivityGone(context: Context?): Boolean {
        // A null context counts as gone. If findActivity returns null, both comparisons with true
        // fail and the result is false, so a context without an Activity is treated as still
        // alive.
        return context == null
                || ContextUtils2.findActivity(context)?.isFinishing == true
                || ContextUtils2.findActivity(context)?.isDestroyed == true
    }

    /**
     * Returns whatever extractAVMusic builds from the music business model, or null when that is
     * null, after clearing two cut-related fields.
     */
    @JvmStatic
    fun extractCutMusic(model: VideoPublishEditModel): AVMusic? {
        // The two fields are changed on the object extractAVMusic returned, before it is handed
        // back to the caller.
        return extractAVMusic(model.creativeModel.musicBuzModel)?.also {
            it.extendMusicList = null
            it.musicEndFromCut = 0
        }
    }

    /**
     * Keeps only non-preset templates whose source is AUTO_CUT. Under the new recommend path a
     * template qualifies without music. Under the old path it also needs a non-empty musicId, so a
     * template whose musicId is null or "" counts only in the new path. hasTemplates relies on
     * this list being non-empty.
     */
    @JvmStatic
    fun getAutoCutThemeTemplates(autoCutModel: AutoCutModel): List<AutoCutThemeData> {
        return if (AutoCutRecommendPath.isNewAutocutRecommendPath()) {
            autoCutModel.templateList.filter {
                it.source == AutoCutSource.AUTO_CUT && !it.isPreset
            }
        } else {
            autoCutModel.templateList.filter {
                (it.musicId?.isNotEmpty() == true) && it.source == AutoCutSource.AUTO_CUT && !it.isPreset
            }
        }
    }

    /**
     * Converts a content Uri string to a file path through UriPathResolver only when transUri is
     * true, the path is a content Uri and a context exists. In every other case, including a null
     * path, the input comes back unchanged. The comparisons below resolve both sides this way so
     * paths from different sources are compared in the same form.
     */
    @JvmStatic
    fun resolveMediaPath(context: Context?, path: String?, transUri: Boolean): String? {
        // 需要时把 Uri 形式的路径转换为真实文件路径
        return if (transUri && FileUtils3.isContentUri(path) && context != null) {
            UriPathResolver.getPath(context, FileUtils3.parseUri(path))
        } else {
            path
        }
    }

    /**
     * Reports whether the media now in the editor are the same set the stored auto-cut data was
     * built from. It returns early for plain auto-cut mode and for NLE-sourced info. Otherwise it
     * compares the clip panel's current import list against several reference lists from the model
     * and the image editor. When that import list is unavailable, it compares a given or freshly
     * built media list instead. Order and repeats are ignored throughout.
     */
    @JvmStatic
    fun isImportMediaListUnchanged(
        context: Context,
        model: VideoPublishEditModel,
        diContainer: DiContainer?,
        autoCutMediaModelListInfo: AutoCutMediaModelListInfo?
    ): Boolean {
        // In auto-cut mode, without advanced edit and without AI alive, the material is taken as
        // unchanged without comparing anything.
        if (model.isCurrentAutoCutMode && !model.editorProModel.isAdvancedEdit && !model.aILivePhotoModel.isAiAlive()) {
            return true
        }

        // Raw oriFilePath values, neither resolved through resolveMediaPath nor deduplicated. They
        // are used by the NLE check and by the advanced-edit comparison.
        val newAutoCutList = model.creativeModel.autoCutModel.oriMediaList.map {
            it.oriFilePath
        }

        // NLE 来源的列表直接比较原始路径
        if (autoCutMediaModelListInfo?.source == MediaListSource.NLE) {
            // Needs equal sizes plus every NLE path appearing in the model's list. For example,
            // model [a, b] and NLE [b, a] give true, while NLE [a] gives false because the sizes
            // differ.
            autoCutMediaModelListInfo.mediaList?.let { nleList ->
                val nwNleList = nleList.map { it.oriFilePath }
                return newAutoCutList.size == nwNleList.size && newAutoCutList.containsAll(nwNleList)
            }
            // An NLE source with a null media list counts as changed.
            return false
        }

        // The clip panel list is fetched only when diContainer exists and either editing is not
        // advanced or the revert setting is off. Otherwise it stays null, and the result comes
        // from the media-list branch at the end.
        val updatedImportMediaList = if ((!model.editorProModel.isAdvancedEdit || !SettingsManager.getPrimaryProvider().getBoolean(31744, "autocut_media_list_unchanged_revert", true, true)) && diContainer != null) {
            val editAdjustClipApi: EditAdjustClipPanel? = diContainer.getRegistry(CameraEventBus::class.java, null)?.findService(EditAdjustClipPanel::class.java)
            editAdjustClipApi?.getImportVideoInfos(false, false)
        } else {
            null
        }

        // Resolved, deduplicated original paths of the stored media, one of the reference lists
        // the new list may match.
        val finalOriImportPath = model.creativeModel.autoCutModel.oriMediaList.map {
            resolveMediaPath(context, it.oriFilePath, true)
        }.distinct()

        // Same as above but built from filePath, so a match against either the original or the
        // processed path counts as unchanged.
        val oriImportMediaPath = model.creativeModel.autoCutModel.oriMediaList.map {
            resolveMediaPath(context, it.filePath, true)
        }.distinct()

        // 上次纳入自动剪辑的素材
        var lastAutoCutMediaList: List<AutoCutMediaModel> = diContainer?.getService(null, ImageEditorApi::class.java)?.autoCutMediaList().orEmpty()
        // Falls back to the model's insertMediaList only when the image editor reports no media
        // and the stored original list is also empty.
        if (lastAutoCutMediaList.isEmpty() && model.creativeModel.autoCutModel.oriMediaList.isEmpty()) {
            lastAutoCutMediaList = model.creativeModel.autoCutModel.insertMediaList
        }
        // Two more references: the media last fed to auto cut, by original path here and by
        // processed path below.
        val lastAutoCutOriMediaList = lastAutoCutMediaList.map {
            resolveMediaPath(context, it.oriFilePath, true)
        }.distinct()

        val lastAutoCutFinalMediaList = lastAutoCutMediaList.map {
            resolveMediaPath(context, it.filePath, true)
        }.distinct()

        // Logging only. It looks up the clip panel again just to report whether it is missing.
        ToolsLog.info(
            LogTags.DEFAULT, "isImportMediaListUnchanged: " +
                    "editAdjustClipApi is null? ${diContainer?.getRegistry(CameraEventBus::class.java, null)?.findService(EditAdjustClipPanel::class.java) == null}\n" +
                    "updatedImportMediaList = {${updatedImportMediaList?.joinToString("\n") { "${resolveMediaPath(context, it.realImportPath, true)}" }}}\n" +
                    "oriImportMediaList = {${model.creativeModel.autoCutModel.oriMediaList.joinToString("\n") { it.oriFilePath.orEmpty() }}}\n" +
                    "lastAutoCutMediaList = {${lastAutoCutMediaList.joinToString("\n") { it.oriFilePath.orEmpty() }}}"
        )

        // Clip-panel branch: the current import paths decide the result.
        if (updatedImportMediaList != null) {
            val newImportMediaPathList = updatedImportMediaList.map {
                resolveMediaPath(context, it.realImportPath, true)
            }.distinct()

            // A match with any one of the four references falls through to return true. Only a
            // list matching none of them reaches the checks below.
            if (!newImportMediaPathList.isSameElements(finalOriImportPath) &&
                !newImportMediaPathList.isSameElements(oriImportMediaPath) &&
                !newImportMediaPathList.isSameElements(lastAutoCutOriMediaList) &&
                !newImportMediaPathList.isSameElements(lastAutoCutFinalMediaList)
            ) {
                if (model.editorProModel.isAdvancedEdit) {
                    // 高级编辑时忽略模板缓存目录中的素材后再比较
                    val filteredImportMediaPathList = newImportMediaPathList.filterNot {
                        // In advanced edit, paths containing either template cache directory are
                        // removed, so template-supplied clips do not make the list look changed.
                        // The rest is then compared with the four references below, the first
                        // being the raw newAutoCutList.
                        it != null && (it.contains(MusicSourceManager.getTemplateConfig().templateCacheDir, ignoreCase = false) ||
                                it.contains(TemplateSourceConfigHolder.config.value.templateCacheDir, ignoreCase = false))
                    }
                    if (filteredImportMediaPathList.isSameElements(newAutoCutList.distinct())) {
                        return true
                    }
                    if (filteredImportMediaPathList.isSameElements(finalOriImportPath)) {
                        return true
                    }
                    if (filteredImportMediaPathList.isSameElements(lastAutoCutOriMediaList)) {
                        return true
                    }
                    if (filteredImportMediaPathList.isSameElements(lastAutoCutFinalMediaList)) {
                        return true
                    }
                }
                // With AI alive and its check setting on, an unmatched list is reported as
                // changed.
                if (model.aILivePhotoModel.isAiAlive() && SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_fix_template_import_media_check", true, true)) {
                    return false
                }
                // Otherwise the answer is the inverse of the revert setting. With the setting on,
                // an unmatched list counts as changed; with it off, as unchanged.
                return !SettingsManager.getPrimaryProvider().getBoolean(31744, "autocut_media_list_unchanged_revert", true, true)
            }
            return true
        } else {
            // No clip panel list, so the candidate media come from the passed info. When info or
            // its list is null, they come from buildAutoCutSource with transUri true, which may
            // read NLE tracks or import records.
            val cutCallbackValue: List<AutoCutMediaModel> = autoCutMediaModelListInfo?.mediaList
                ?: buildAutoCutSource(context, model, diContainer, true).mediaList.orEmpty()

            // Two more references from the stored auto-cut media list, by filePath and by
            // compressPath. They are not deduplicated, which isSameElements tolerates.
            val cutSameThemeList2 = model.creativeModel.autoCutModel.mediaList.map {
                resolveMediaPath(context, it.filePath, true)
            }

            val cutSameThemeList3 = model.creativeModel.autoCutModel.mediaList.map {
                resolveMediaPath(context, it.compressPath, true)
            }

            val newAutoCutFixList2 = cutCallbackValue.map {
                resolveMediaPath(context, it.filePath, true)
            }.distinct()

            // Each reference must be non-empty as well as matching, because two empty lists
            // compare as the same. An empty candidate list therefore always yields false.
            return (newAutoCutFixList2.isSameElements(finalOriImportPath) && finalOriImportPath.isNotEmpty()) ||
                    (newAutoCutFixList2.isSameElements(cutSameThemeList2) && cutSameThemeList2.isNotEmpty()) ||
                    (newAutoCutFixList2.isSameElements(cutSameThemeList3) && cutSameThemeList3.isNotEmpty()) ||
                    (newAutoCutFixList2.isSameElements(oriImportMediaPath) && oriImportMediaPath.isNotEmpty()) ||
                    (newAutoCutFixList2.isSameElements(lastAutoCutOriMediaList) && lastAutoCutOriMediaList.isNotEmpty()) ||
                    (newAutoCutFixList2.isSameElements(lastAutoCutFinalMediaList) && lastAutoCutFinalMediaList.isNotEmpty())
        }
    }

    /**
     * Order- and count-insensitive comparison. [a, a, b] and [b, a] are the same, [a] and [a, b]
     * are not, and two empty lists are the same.
     */
    @JvmStatic
    fun List<Any?>.isSameElements(other: List<Any?>): Boolean {
        return containsAll(other) && other.containsAll(this)
    }

    /**
     * True when getAutoCutThemeTemplates finds at least one template. startAutoCut stores this as
     * isRecommendMusicReady.
     */
    @JvmStatic
    fun hasTemplates(autoCutModel: AutoCutModel): Boolean {
        return getAutoCutThemeTemplates(autoCutModel).isNotEmpty()
    }

    /**
     * Pending means an anchor shoot way, the anchor feature flag on and no qualifying templates
     * yet. Any other shoot way returns false at once.
     */
    @JvmStatic
    fun isAutoCutAnchorPending(model: VideoPublishEditModel): Boolean {
        if (model.mShootWay != "autocut_anchor") {
            return false
        }
        val autoCutModel = model.creativeModel.autoCutModel
        return AutocutFeatureFlags.isAnchorEnabled()
                && model.mShootWay == "autocut_anchor"
                && !hasTemplates(autoCutModel)
    }

    /**
     * Decides whether auto cut should be offered. It returns true only when all of these pass: the
     * PUGC template check and feature gate, the inner eligibility checks, and the media or
     * strategy test. The content must also not come from change-avatar, not be a non-camera-photo
     * nows shoot, and not have a dmMediaModel of type 2.
     */
    @JvmStatic
    fun shouldUseAutoCut(
        diContainer: DiContainer?,
        model: VideoPublishEditModel
    ): Boolean {
        val nowsShootModel = model.creativeModel.nowsShootModel
        // True only for a nows shoot model whose type is neither 0 nor 2. A null nows model gives
        // false.
        val notInCameraPhoto = nowsShootModel != null && nowsShootModel.type != 0 && nowsShootModel.type != 2
        // Templates count as available through device eligibility, or, with the enable flag on,
        // through photo template eligibility. The second route excludes drafts whose image count
        // is not exactly 1, so a draft with 3 images fails it.
        val isTemplateAvailable = DeviceCapabilityUtils.isTemplateEligible(model) ||
                (AutoCutEnabledFlag.isEnabled() && VideoEditPageUtils.isPhotoTemplateEligible(model) &&
                        !(model.creativeModel.draftInfoModel.isDraft && ContentInfoUtils.getImageCount(model) != 1))

        // 自动剪逻辑
        if (AutoCutHelper.isPugcTemplate(model.creativeModel.pugcTemplateData.isFromCreateTemplate) && AutoCutFeatureGate.isEnabled.value) {
            // Excludes UGC templates from an anchor, AI live entries, cut-same videos and any
            // canvas video.
            if (AutocutFeatureFlags.isUploadSingleSelectEnabled() &&
                !model.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor &&
                !ContentInfoUtils.isAiLiveEntry(model) &&
                !model.isCutSameVideoType &&
                !CanvasChecks.isAnyCanvas(model.canvasVideoData)
            ) {
                // Imported media qualify when the model is not in photo-creation mode (or a
                // template is available), origin is 0, the theme is not MV and the import list is
                // non-empty.
                val hasImportedMedia = (!ContentInfoUtils.isPhotoCreationMode(model) || isTemplateAvailable) &&
                        model.origin == 0 && isNotMvTheme(model) && !model.importInfoList.isNullOrEmpty()

                if (!hasImportedMedia) {
                    // Applies when there is no imported media, the strategy is off (or photo
                    // creation lacks a template) and the entry is not an anchor post. The decision
                    // then falls to ListRemover.canRemove with the audio track editor's session,
                    // which is null when unavailable. A false there ends with false; otherwise
                    // execution reaches the final checks.
                    if ((!isAutoCutStrategyEnabled(model) || (ContentInfoUtils.isPhotoCreationMode(model) && !isTemplateAvailable)) &&
                        !AiLiveEntryChecks.isAnchorEnterToPost(model)
                    ) {
                        val session = diContainer?.getRegistry(EditPreviewController::class.java, null)?.audioTrackEditor?.session
                        if (!ListRemover.canRemove(session, model)) {
                            return false
                        }
                    }
                }

                // Also reached when imported media exist, so these last checks apply to both
                // routes.
                val creativeModel = model.creativeModel
                if (!creativeModel.changeAvatarModel.isFromChangeAvatar && !notInCameraPhoto) {
                    val dmMediaModel = creativeModel.dmMediaModel
                    // A missing dmMediaModel, or any type other than 2, allows auto cut.
                    if (dmMediaModel == null || dmMediaModel.type != 2) {
                        return true
                    }
                }
            }
        }
        // Every failed condition above ends here.
        return false
    }

    /**
     * Reads the record strategy setting. Value 0 disables it. Value 1 requires a multi-image
     * origin (1 or 2) outside duet and stitch, plus an empty stickerID. Value 2 drops the sticker
     * requirement, and other values disable it. For example, origin 2, no duet, stickerID "x":
     * value 1 gives false, value 2 gives true.
     */
    @JvmStatic
    fun isAutoCutStrategyEnabled(model: VideoPublishEditModel): Boolean {
        val multiImageType = model.origin == 1 || model.origin == 2
        val isCutSame = model.isDuet || model.isStitchMode
        val validMultiImageType = multiImageType && !isCutSame

        return when (SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_record_support_autocut_strategy", true)) {
            0 -> false
            1 -> {
                model.stickerID.isNullOrEmpty() && validMultiImageType
            }
            2 -> validMultiImageType
            else -> false
        }
    }

    /**
     * Tells whether the current auto-cut theme can be kept as it is. Outside auto-cut mode, or
     * with no current theme, the answer is false. It is true for cut-same themes failing
     * CutSameTemplateChecker and for AI alive themes. Otherwise a matching music id or an existing
     * local music file decides.
     */
    @JvmStatic
    fun isAutoCutTemplateActive(model: VideoPublishEditModel): Boolean {
        // 自动剪辑模式下，判断当前选中的模板是否可直接沿用
        val autoCutModel = model.creativeModel.autoCutModel
        if (!model.isCurrentAutoCutMode) {
            return false
        } else {
            val themeData = AutoCutThemeUtils.getCurrentTheme(autoCutModel) ?: return false
            // True when the template type is cut-same and CutSameTemplateChecker.isAvailable is
            // false for that theme.
            val hasCutCardId =
                themeData.templateType == TemplateType.CUT_SAME.value && !CutSameTemplateChecker.isAvailable(themeData)
            if (hasCutCardId) {
                return true
            } else {
                if (themeData.templateType == TemplateType.AI_ALIVE_TEMPLATE.value) {
                    return true
                }

                val musicIdPanel = themeData.musicId
                if (!musicIdPanel.isNullOrEmpty()) {
                    // The cut music id may carry a leading minus, so theme id "123" matches a
                    // music id of "123" or "-123".
                    if (musicIdPanel == extractCutMusic(model)?.musicId) {
                        return true
                    }
                    if ("-$musicIdPanel" == extractCutMusic(model)?.musicId) {
                        return true
                    }
                }
                val musicPath = themeData.musicPath
                // Last resort: the theme's musicPath must point to an existing file. A null path
                // yields false.
                return FileUtils.checkFileExists(musicPath) && musicPath != null
            }
        }
    }

    /**
     * Builds the source media for auto cut, trying routes in order: photo-switch images, then
     * import records. When the record strategy is on, it then tries canvas data, camera photos or
     * recorded segments. It returns null when no route applies, and the strategy route can return
     * an empty list. transUri controls Uri resolution and some markMedia calls.
     */
    @JvmStatic
    fun getOriginMediaList(
        context: Context,
        model: VideoPublishEditModel,
        diContainer: DiContainer?,
        transUri: Boolean
    ): List<AutoCutMediaModel>? {
        // Local helper shadowing the outer function, so every path here is resolved with this
        // call's transUri.
        fun resolveMediaPath(path: String?) = AutoCutEditHelper.resolveMediaPath(context, path, transUri)
        // The first two routes apply only to origin 0 and non-MV content. If they produce nothing,
        // control continues to the strategy route.
        if (model.origin == 0 && isNotMvTheme(model)) {
            // A photo-switch entry with images and no AI alive returns one model per source image,
            // keeping its width and height. These models are not passed through markMedia.
            if (model.enterFromImageSwitch && model.creativeModel.photoModeAutoCutModel.imageList.isNotEmpty() && !model.aILivePhotoModel.isAiAlive()) {
                // 从图片切换进入时，用原图列表构造 AutoCutMediaModel
                return model.creativeModel.photoModeAutoCutModel.imageList
                    .mapTo(ArrayList()) {
                        AutoCutMediaModel(
                            resolveMediaPath(it.srcImageInfo.path).orEmpty(),
                            "",
                            "",
                            it.srcImageInfo.width,
                            it.srcImageInfo.height,
                            false,
                            0L,
                            0L,
                            -1L,
                            1.0F,
                            false,
                            "",
                            null
                        )
                    }
            }
            // Anchor entries use the model's import list directly. Otherwise the clip panel's
            // current list wins, unless it is null or empty, or magic after-effects are on with
            // the ignore flag enabled.
            val importInfoList = if (model.mShootWay == "autocut_anchor") {
                model.importInfoList
            } else {
                val api = diContainer?.getRegistry(CameraEventBus::class.java, null)
                    ?.findService(EditAdjustClipPanel::class.java)
                val updatedImportMediaList = api?.getImportVideoInfos(false, false)
                val ignoreUpdated = AutocutIgnoreMagicMaterial.isEnabled() &&
                        MagicPublishHelper.isMagicAfterEffectEnabled(model.nleModel)
                if (updatedImportMediaList == null || updatedImportMediaList.isEmpty() || ignoreUpdated) {
                    model.importInfoList
                } else {
                    updatedImportMediaList
                }
            }
            if (importInfoList != null && importInfoList.isNotEmpty()) {
                return importInfoList
                    .filterNotNull()
                    .map {
                        // Duration prefers importfileDuration when positive, else duration;
                        // importfileDuration 0 and duration 4200 give 4200. The sixth argument is
                        // true only when transUri is on and the real import path is neither
                        // existing nor local.
                        val mediaModel = AutoCutMediaModel(
                            resolveMediaPath(it.realImportPath).orEmpty(),
                            it.originImportPath.orEmpty(),
                            it.realImportPath.orEmpty(),
                            it.videoWidth,
                            it.videoHeight,
                            transUri && !FileUtils3.existsOrLocal(it.realImportPath, true, null),
                            if (it.importfileDuration > 0L) it.importfileDuration else it.duration,
                            0L,
                            -1L,
                            1.0F,
                            false,
                            "",
                            it.date
                        )
                        if (transUri) {
                            AutoCutHelper.markMedia(mediaModel)
                        }
                        mediaModel
                    }.filter {
                        // In live photo edit, video-type entries are dropped unless the rightFixV2
                        // experiment is on and the model has a camera layout. Non-video entries
                        // always stay.
                        if (model.isLivePhotoEdit && it.isVideoType) {
                            if (ConfigExperiment.rightFixV2.value) {
                                return@filter (model.isLivePhotoEdit && EditModelHelper.hasCameraLayout(model))
                            }
                            return@filter false
                        }
                        return@filter true
                    }
            }
        }
        // Strategy route, taken whenever the earlier routes did not return, including origin 0
        // with an empty import list.
        if (isAutoCutStrategyEnabled(model)) {
            // With no multi-edit segments, it makes one model from the canvas' first source path,
            // or one per camera photo image, or otherwise returns an empty list.
            if (model.curMultiEditVideoRecordData == null || model.curMultiEditVideoRecordData.segmentDataList.isEmpty()) {
                val autoCutMediaModelList = ArrayList<AutoCutMediaModel>()
                if (model.canvasVideoData != null) {
                    var path: String? = null
                    val sourceInfo = model.canvasVideoData?.sourceInfo
                    if (sourceInfo != null) {
                        // Reads index 0 of sourceInfo. path stays null when sourceInfo is null,
                        // and orEmpty supplies "" if resolution also gives null.
                        path = ListProtector.get(sourceInfo, 0)
                    }
                    val mediaModel = AutoCutMediaModel(
                        resolveMediaPath(path).orEmpty(),
                        "",
                        "",
                        model.canvasVideoData?.extra?.width ?: 0,
                        model.canvasVideoData?.extra?.height ?: 0,
                        false,
                        0L,
                        0L,
                        -1L,
                        1.0F,
                        false,
                        "",
                        null
                    )
                    if (transUri) {
                        AutoCutHelper.markMedia(mediaModel)
                    }
                    autoCutMediaModelList.add(mediaModel)
                } else if (model.creativeModel.photoModeAutoCutModel.isFromCameraPhoto) {
                    model.creativeModel.photoModeAutoCutModel.imageList.forEach {
                        val mediaModel = AutoCutMediaModel(
                            resolveMediaPath(it.srcImageInfo.path).orEmpty(),
                            "",
                            "",
                            it.srcImageInfo.width,
                            it.srcImageInfo.height,
                            false,
                            0L,
                            0L,
                            -1L,
                            1.0F,
                            false,
                            "",
                            null
                        )
                        autoCutMediaModelList.add(mediaModel)
                    }
                }
                return autoCutMediaModelList
            } else {
                return model.curMultiEditVideoRecordData.segmentDataList.map {
                    val resolvedPath = resolveMediaPath(it.videoPath)
                    val videoPath = resolvedPath.orEmpty()
                    // One model per recorded segment. videoLength is divided by 1000, so 15000
                    // becomes 15. The sixth argument flags a resolved path that is neither
                    // existing nor local when transUri is on.
                    AutoCutMediaModel(
                        videoPath,
                        "",
                        "",
                        it.width,
                        it.height,
                        transUri && !FileUtils3.existsOrLocal(resolvedPath, true, null),
                        it.videoLength / 1000L,
                        0L,
                        -1L,
                        1.0F,
                        false,
                        "",
                        it.createTime
                    )
                }
            }
        }
        // Returned when no route applied; buildAutoCutSource treats it like an empty list.
        return null
    }

    /**
     * False only for MV theme content that is not photo MV; everything else counts as not MV.
     */
    @JvmStatic
    fun isNotMvTheme(model: VideoPublishEditModel): Boolean = !(model.isMvThemeVideoType && !model.isPhotoMvMode)

    @JvmStatic
    fun allFilesExist(models: List<AutoCutMediaModel>?): Boolean {
        // A null or empty list yields false, so callers treat no media like missing files.
        if (models.isNullOrEmpty()) return false
        return models.all { FileUtils.checkFileExists(it.filePath) }
    }

    /**
     * Reuses the stored autoCutModel.mediaList, marked reused with source AUTO_CUT, when the
     * material is unchanged and every stored file still exists. Otherwise it builds a new source.
     * isImportMediaListUnchanged, called with null info, may itself call buildAutoCutSource first.
     */
    @JvmStatic
    fun resolveAutoCutSource(
        context: Context,
        model: VideoPublishEditModel,
        diContainer: DiContainer?,
        transUri: Boolean
    ): AutoCutMediaModelListInfo {
        val cachedList = model.creativeModel.autoCutModel.mediaList
        if (isImportMediaListUnchanged(context, model, diContainer, null) && allFilesExist(cachedList)) {
            return AutoCutMediaModelListInfo(cachedList, true, MediaListSource.AUTO_CUT)
        }
        return buildAutoCutSource(context, model, diContainer, transUri)
    }

    /**
     * Chooses the media list to cut. Editor NLE tracks come first when the clip panel is missing,
     * or in advanced edit with the revert setting on. Next comes getOriginMediaList, and last an
     * info with a null list and source NONE. Lists built here are marked not reused.
     */
    @JvmStatic
    fun buildAutoCutSource(
        context: Context,
        model: VideoPublishEditModel,
        diContainer: DiContainer?,
        transUri: Boolean
    ): AutoCutMediaModelListInfo {
        // Collects media from every track of the current NLE model. MV themes that are not photo
        // MV, and photo-creation mode, give an empty list. Only existing files with a positive
        // probed size are kept, and duplicates by filePath are removed.
        fun getMediaListFromNLE(): List<AutoCutMediaModel> {
            return if ((model.isMvThemeVideoType && !model.isPhotoMvMode) || ContentInfoUtils.isPhotoCreationMode(model)) {
                emptyList()
            } else {
                ArrayList<AutoCutMediaModel>()
                    .apply {
                        val audioTrackEditor =
                            diContainer?.getRegistry(EditPreviewController::class.java, null)?.audioTrackEditor
                        // Without an audio track editor, or without a model or tracks from
                        // ResourceResolver, the list stays empty.
                        if (audioTrackEditor != null) {
                            val nleModel: NLEModel? = ResourceResolver.resolveModel(audioTrackEditor.session)
                            val tracks: List<NLETrack>? = nleModel?.tracks
                            if (tracks != null) {
                                for (track in tracks) {

                                    // Elements whose extra "is_from_template" equals "true" are
                                    // skipped.
                                    track.LJIILLIIL().filterNot {
                                        return@filterNot it.getExtra("is_from_template") == "true"
                                    }.forEach {
                                        val segment = it.LJIJJLI()
                                        // A model is built when NLESegmentVideo.LJJIIZ(segment) is
                                        // non-null, or else when the NLESegmentMV_dynamicCast
                                        // pointer is non-zero. Both cases also need
                                        // segment.LIZIZ() non-null. The sixth argument is true
                                        // when segment.LIZIZ()?.LJFF() equals
                                        // AudioResourceType.VIDEO.
                                        val segmentVideo = NLESegmentVideo.LJJIIZ(segment)
                                        val mediaModel: AutoCutMediaModel?
                                        if (segmentVideo != null && segment != null && segment.LIZIZ() != null) {
                                            mediaModel = AutoCutMediaModel(
                                                resolveMediaPath(context, segment.LIZIZ()?.LIZJ(), true).orEmpty(),
                                                "",
                                                "",
                                                0,
                                                0,
                                                segment.LIZIZ()?.LJFF() == AudioResourceType.VIDEO,
                                                0L,
                                                0L,
                                                -1L,
                                                1.0F,
                                                false,
                                                "",
                                                null
                                            )
                                        } else {
                                            val segmentMvPtr = NLEEditorJniJNI.NLESegmentMV_dynamicCast(NLENode.getCPtr(segment), segment)
                                            if (segmentMvPtr != 0L) {
                                                NLESegmentMV(segmentMvPtr)
                                                if (segment != null && segment.LIZIZ() != null) {
                                                    mediaModel = AutoCutMediaModel(
                                                        resolveMediaPath(context, segment.LIZIZ()?.LIZJ(), true).orEmpty(),
                                                        "",
                                                        "",
                                                        0,
                                                        0,
                                                        segment.LIZIZ()?.LJFF() == AudioResourceType.VIDEO,
                                                        0L,
                                                        0L,
                                                        -1L,
                                                        1.0F,
                                                        false,
                                                        "",
                                                        null
                                                    )
                                                } else {
                                                    mediaModel = null
                                                }
                                            } else {
                                                mediaModel = null
                                            }
                                        }

                                        ToolsLog.info(
                                            LogTags.DEFAULT,
                                            "AutoCutEditHelper getMediaListFromNLE: mediaModel = $mediaModel, filePath = ${mediaModel?.filePath}, exist? ${
                                                FileUtils.checkFileExists(
                                                    mediaModel?.filePath
                                                )
                                            }"
                                        )
                                        // Entries with no model, or whose file does not exist, are
                                        // logged and skipped.
                                        if (mediaModel != null && FileUtils.checkFileExists(mediaModel.filePath)) {
                                            val isCorrectInfoResult: Boolean
                                            // For non-video entries ImageSizeReader supplies the
                                            // size, and a non-positive width or height rejects the
                                            // entry.
                                            if (!mediaModel.isVideoType) {
                                                val result =
                                                    ImageSizeReader.readSize(mediaModel.filePath)
                                                if (result.first.toInt() <= 0 || result.second.toInt() <= 0) {
                                                    isCorrectInfoResult = false
                                                } else {
                                                    mediaModel.width = result.first.toInt()
                                                    mediaModel.height = result.second.toInt()
                                                    isCorrectInfoResult = true
                                                }
                                            } else {
                                                // For videos, VEUtils info is used when it has a
                                                // positive size, else VideoMetadataReader. Any
                                                // exception is reported to ExceptionMonitor and
                                                // rejects the entry.
                                                isCorrectInfoResult = try {
                                                    val videoInfo = VideoMetadata(0)
                                                    val videoFileInfo =
                                                        VEUtils.getVideoFileInfo(mediaModel.filePath)
                                                    if (videoFileInfo != null && videoFileInfo.width > 0 && videoFileInfo.height > 0) {
                                                        videoInfo.width = videoFileInfo.width
                                                        videoInfo.height = videoFileInfo.height
                                                        videoInfo.rotation = videoFileInfo.rotation
                                                        videoInfo.duration = videoFileInfo.duration
                                                    } else {
                                                        val fallbackInfo = VideoMetadataReader.readMetadata(
                                                            mediaModel.filePath
                                                        )
                                                        if (fallbackInfo.width > 0 && fallbackInfo.height > 0) {
                                                            videoInfo.width = fallbackInfo.width
                                                            videoInfo.height = fallbackInfo.height
                                                            videoInfo.rotation = fallbackInfo.rotation
                                                            videoInfo.duration = fallbackInfo.duration
                                                        }
                                                    }

                                                    if (videoInfo.width <= 0 || videoInfo.height <= 0) {
                                                        false
                                                    } else {
                                                        // Rotation 90 or 270 swaps the dimensions. A
                                                        // 1920×1080 video with rotation 90 is stored as
                                                        // width 1080, height 1920.
                                                        when (videoInfo.rotation) {
                                                            90, 270 -> {
                                                                mediaModel.width = videoInfo.height
                                                                mediaModel.height = videoInfo.width
                                                            }

                                                            else -> {
                                                                mediaModel.width = videoInfo.width
                                                                mediaModel.height = videoInfo.height
                                                            }
                                                        }
                                                        // Duration is taken from the probe result, converted
                                                        // to Long.
                                                        mediaModel.duration = videoInfo.duration.toLong()
                                                        true
                                                    }
                                                } catch (e: Exception) {
                                                    ExceptionMonitor.ensureNotReachHere(e)
                                                    e.message
                                                    false
                                                }
                                            }
                                            ToolsLog.info(
                                                LogTags.DEFAULT,
                                                "AutoCutEditHelper getMediaListFromNLE: width = ${mediaModel.width}, height = ${mediaModel.height}"
                                            )
                                            // Only entries whose probe succeeded and whose final
                                            // width and height are positive are added.
                                            if (isCorrectInfoResult && mediaModel.width > 0 && mediaModel.height > 0) {
                                                add(mediaModel)
                                            }
                                            ToolsLog.info(
                                                LogTags.DEFAULT,
                                                "AutoCutEditHelper getMediaListFromNLE success"
                                            )
                                        } else {
                                            // The log says "file not exist" when the path contains
                                            // the creation id and "not draft path" otherwise. It
                                            // affects nothing else.
                                            ToolsLog.info(
                                                LogTags.DEFAULT,
                                                "AutoCutEditHelper getMediaListFromNLE: not use. ${if (mediaModel?.filePath?.contains(model.creativeInfo.creationId, ignoreCase = false) == true) "file not exist" else "not draft path"}"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .distinctBy { it.filePath }
                    .toMutableList()
            }
        }

        // The NLE list is tried when the clip panel service is missing, or in advanced edit with
        // the revert setting on. A non-empty result is returned with source AUTO_CUT.
        if (diContainer?.getRegistry(CameraEventBus::class.java, null)?.findService(EditAdjustClipPanel::class.java) == null ||
            (model.editorProModel.isAdvancedEdit && SettingsManager.getPrimaryProvider().getBoolean(31744, "autocut_media_list_unchanged_revert", true, true))
        ) {
            // 尝试使用编辑态素材列表
            val nleMediaList = getMediaListFromNLE()
            if (nleMediaList.isNotEmpty()) {
                return AutoCutMediaModelListInfo(nleMediaList, false, MediaListSource.AUTO_CUT)
            }
        }

        val originModelList = getOriginMediaList(context, model, diContainer, transUri)
        // The origin list is accepted only if it is non-empty and every filePath exists; one
        // missing file drops the whole list.
        if (originModelList != null && originModelList.isNotEmpty() && allFilesExist(originModelList)) {
            return AutoCutMediaModelListInfo(originModelList, false, MediaListSource.ORIGIN)
        }
        // Nothing usable: a null list and source NONE, which makes startAutoCut return
        // immediately.
        return AutoCutMediaModelListInfo(null, false, MediaListSource.NONE)
    }

    /**
     * Has three outcomes. Unsupported models get the auto-cut button updated with all four flags
     * false. When the entrance is disabled, it is hidden and the button left as it is. Otherwise
     * the button is updated with only the last flag true.
     */
    @JvmStatic
    fun resetAutoCutState(diContainer: DiContainer?, model: VideoPublishEditModel) {
        val previewController = diContainer?.getService(null, EditPreviewController::class.java)
        if (!AutoCutEntranceHelper.isAutoCutSupported(model)) {
            previewController?.updateAutoCutButton(false, false, false, false)
            return
        }
        if (!AutoCutEntranceHelper.isEntranceEnabled()) {
            diContainer?.getService(null, AutoCutEntranceApi::class.java)?.setEntranceVisible(false)
            return
        }
        previewController?.updateAutoCutButton(false, false, false, true)
    }

    /**
     * Starts or restores auto cut for the given media info. It may replace
     * creativeModel.autoCutModel, so values read after that point come from the new model.
     * themeList and curThemeIndex still come from the old one.
     */
    @JvmStatic
    fun startAutoCut(
        context: Context,
        diContainer: DiContainer,
        model: VideoPublishEditModel,
        info: AutoCutMediaModelListInfo,
        forceRefresh: Boolean = false,
        clickFrom: String? = null
    ) {
        // No media list means nothing is reset, shown or launched.
        if (info.mediaList == null) {
            return
        }
        val themeList = AutoCutThemeUtils.getThemeList(model.creativeModel.autoCutModel)
        val curThemeIndex = AutoCutHelper.indexOfCurrentTheme(model.creativeModel.autoCutModel, themeList)
        // info is passed so that an NLE-sourced list, or the given media list, is compared instead
        // of building a new one.
        val isUnchanged = isImportMediaListUnchanged(context, model, diContainer, info)
        ToolsLog.info(LogTags.DEFAULT, "isImportMediaListUnchanged: $isUnchanged")
        // On changed material a fresh AutoCutModel replaces the old one. backwardAutoCutProcess
        // and clickFrom carry over only when backwardAutoCutProcess was true. All auto-cut tasks
        // are then cancelled.
        if (!isUnchanged) {
            // 素材变化后重置自动剪辑数据
            val oldAutoCutModel = model.creativeModel.autoCutModel
            val newAutoCutModel = AutoCutModel()
            val backwardAutoCutProcess = oldAutoCutModel.backwardAutoCutProcess
            if (backwardAutoCutProcess) {
                newAutoCutModel.backwardAutoCutProcess = backwardAutoCutProcess
                newAutoCutModel.clickFrom = oldAutoCutModel.clickFrom
            }
            model.creativeModel.autoCutModel = newAutoCutModel
            diContainer.getService(null, AutoCutTaskApi::class.java)?.cancelAllTasks()
            ToolsLog.info(LogTags.DEFAULT, "Material changed, cancel all AI tasks")
        }

        val creativeModel = model.creativeModel
        val autoCutModel = creativeModel.autoCutModel
        // clickFrom priority: the caller's value, then "edit_page_photo" for photo mode entering
        // auto cut, then "edit_page" only if still empty. An existing value otherwise stays.
        if (clickFrom != null) {
            autoCutModel.clickFrom = clickFrom
        } else if (creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut) {
            autoCutModel.clickFrom = "edit_page_photo"
        } else if (autoCutModel.clickFrom.isNullOrEmpty()) {
            autoCutModel.clickFrom = "edit_page"
        }
        // The current media list is replaced on every call that gets this far, whether or not the
        // material changed.
        autoCutModel.curMediaList = AutoCutThemeUtils.toCurMediaList(info.mediaList)
        val music = extractCutMusic(model)
        val currentAutoCutMode = model.isCurrentAutoCutMode
        // Read after any reset above. It is a var because the advanced-edit branch clears it
        // later.
        var isRecommendMusicReady = hasTemplates(autoCutModel)
        val isTemplateActive = isAutoCutTemplateActive(model)
        val currentSource = if (currentAutoCutMode) AutoCutThemeUtils.sourceOf(autoCutModel.curSource) else null
        // True only in auto-cut mode with a resolvable current source other than AUTO_CUT. Outside
        // auto-cut mode currentSource is null and this is false.
        val isNonAutoCutSource = currentSource != null && currentSource !in listOf(AutoCutSource.AUTO_CUT)
        val defaultTemplateType = TemplateType.DESIGNER_FIXED_TEMPLATE
        var curTemplateType = defaultTemplateType.value
        // Index from the pre-reset theme list. When it is out of range, such as -1, the
        // designer-fixed default type stays.
        if (curThemeIndex >= 0 && curThemeIndex < themeList.size) {
            curTemplateType = ListProtector.get(themeList, curThemeIndex).templateType
        }
        val isAnchorWithTheme = model.mShootWay == "autocut_anchor" && AutoCutThemeUtils.getAnchorTheme(autoCutModel) != null
        // Music reuse is allowed only when AutoCutHelper agrees, no templates are ready and the
        // model is not already in auto-cut mode.
        val shouldReuseMusic = AutoCutHelper.shouldReuseMusic(
            music,
            isAnchorWithTheme,
            model.mShootWay,
            MusicReuseUtils.getMusicScene(model),
            model.creativeFlowData.flowDataMusicInfo?.isSelectedByAuto == true,
            model.creativeModel.musicBuzModel
        ) && !isRecommendMusicReady && !currentAutoCutMode
        // First auto cut from an anchor: AUTO_CUT source, index 0 and an anchor theme present.
        val isAnchorFirstAutoCut = model.mShootWay == "autocut_anchor" &&
                AutoCutThemeUtils.sourceOf(autoCutModel.curSource) == AutoCutSource.AUTO_CUT &&
                autoCutModel.curIndexFromSource == 0 &&
                AutoCutThemeUtils.getAnchorTheme(autoCutModel) != null
        // Anchor music matches with or without a leading minus, so anchor id "55" matches "55" or
        // "-55".
        val isAnchorMusic = model.mShootWay == "autocut_anchor" &&
                (model.creativeModel.autoCutAnchorModel.musicId == music?.musicId ||
                        "-${model.creativeModel.autoCutAnchorModel.musicId}" == music?.musicId)
        val previewController = diContainer.getService(null, EditPreviewController::class.java)
        val imageEditorApi = diContainer.getService(null, ImageEditorApi::class.java)
        // Whether the image editor holds a result for the current index and source. needApplyTheme
        // uses it only for template drafts opened from a draft.
        val hasCachedCurrent = imageEditorApi != null &&
                imageEditorApi.hasCachedResult(Pair(autoCutModel.curIndexFromSource, AutoCutThemeUtils.sourceOf(autoCutModel.curSource)))

        // 判断是否可以直接恢复已有的自动剪辑结果
        val latestAutoCutModel = model.creativeModel.autoCutModel
        var canRestore = false
        run restore@{
            // With the cache setting off, a template draft's restore decision is just whether the
            // current index and source have a cached result. Every other case falls through to the
            // rule below, which replaces that value.
            if (!AutoCutCacheSetting.isEnabled()) {
                canRestore = imageEditorApi != null &&
                        imageEditorApi.hasCachedResult(Pair(latestAutoCutModel.curIndexFromSource, AutoCutThemeUtils.sourceOf(latestAutoCutModel.curSource)))
                if (VideoEditPageUtils.isTemplateDraft(model)) {
                    return@restore
                }
            }
            val firstThemeResult = imageEditorApi?.getThemeResult(0, AutoCutSource.AUTO_CUT)
            // Restore needs cached first AUTO_CUT theme data and templates, plus one of: a
            // preloading request, the keep-after-cancel setting, or a model outside auto-cut mode.
            // Inside auto-cut mode, an active template alone suffices.
            canRestore = (latestAutoCutModel.requestSource == AutoCutRequestSource.PRELOADING.ordinal && hasTemplates(latestAutoCutModel) && firstThemeResult != null) ||
                    (SettingsManager.getPrimaryProvider().getBoolean(31744, "maintain_autocut_data_after_cancel", true, false) && hasTemplates(latestAutoCutModel) && firstThemeResult != null) ||
                    (model.isCurrentAutoCutMode && isAutoCutTemplateActive(model)) ||
                    (!model.isCurrentAutoCutMode && hasTemplates(latestAutoCutModel) && firstThemeResult != null)
        }

        // Reused music info is recorded only for non-draft, non-forced runs with no templates
        // ready. It is set to null when reuse is not chosen.
        if (!model.creativeModel.draftInfoModel.isDraft && !forceRefresh && !isRecommendMusicReady) {
            autoCutModel.reusedMusicInfo = if (shouldReuseMusic && music != null) {
                ReusedMusicInfo(music.musicId, MusicReuseUtils.getMusicScene(model))
            } else {
                null
            }
        }
        ToolsLog.info(
            LogTags.DEFAULT,
            "startAutoCut: isNone = ${autoCutModel.isNone}, isRecommendMusicReady = $isRecommendMusicReady"
        )

        val itemType = model.creativeModel.photoModeEnterEditingStage.itemType
        // The work branch needs at least one trigger: from draft; a non-none result outside
        // slideshow and none item types; no templates; changed material; or photo mode entering
        // auto cut. The result must also not be both none and template-ready. Example: isNone true
        // with templates ready always goes to the plain apply at the end.
        if ((model.mIsFromDraft ||
                    (!autoCutModel.isNone && itemType != EditItemType.SLIDESHOW && itemType != EditItemType.NONE) ||
                    !isRecommendMusicReady || !isUnchanged ||
                    model.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut) &&
            (!autoCutModel.isNone || !isRecommendMusicReady)
        ) {
            // Applies with keep-result on, outside the anchor shoot way, with an anchor theme
            // present and the current AUTO_CUT result active. The existing result is then
            // re-applied without a theme, and no panel is launched.
            if (AutoCutKeepResultSetting.isEnabled() && model.mShootWay != "autocut_anchor" &&
                AutoCutThemeUtils.getAnchorTheme(autoCutModel) != null && currentAutoCutMode &&
                AutoCutThemeUtils.sourceOf(autoCutModel.curSource) == AutoCutSource.AUTO_CUT
            ) {
                imageEditorApi?.applyAutoCutResult(null, null, extractCutMusic(model), model.mMusicPath, info)
                resetAutoCutState(diContainer, model)
                return
            }
            // Advanced edit with changed material forces a fresh run. Setting the index to -1 and
            // clearing both flags keeps the restore branch from being taken.
            if (model.editorProModel.isAdvancedEdit && !isUnchanged) {
                autoCutModel.curIndexFromSource = -1
                isRecommendMusicReady = false
                canRestore = false
            } else if (canRestore && isRecommendMusicReady && isUnchanged && !forceRefresh) {
                resetAutoCutState(diContainer, model)
                val source = AutoCutThemeUtils.sourceOf(autoCutModel.curSource)
                val themeResult = if (source != null) {
                    AutoCutThemeResult(
                        source, autoCutModel.curIndexFromSource, autoCutModel.curTemplateType,
                        null, null, null, null,
                        autoCutModel.curTemplateId, autoCutModel.curTemplateGroupId,
                        null, null, null, null, null, null, 4192760
                    )
                } else {
                    null
                }
                var restoredMusic = extractCutMusic(model)
                var musicPath = model.mMusicPath
                // If the stored index marks no template or slideshow, restore shows the first
                // AUTO_CUT theme instead. It takes that theme's cached music and path when
                // available and sets isMockFirstItem. themeResult was built before this switch and
                // keeps the old index.
                if (autoCutModel.curIndexFromSource == AutoCutTemplateIndex.NOT_APPLYING_TEMPLATE.index ||
                    autoCutModel.curIndexFromSource == AutoCutTemplateIndex.SLIDE_SHOW.index
                ) {
                    autoCutModel.curIndexFromSource = 0
                    val autoCutSource = AutoCutSource.AUTO_CUT
                    autoCutModel.curSource = autoCutSource.ordinal
                    if (imageEditorApi != null) {
                        val firstThemeResult = imageEditorApi.getThemeResult(0, autoCutSource)
                        if (firstThemeResult != null) {
                            restoredMusic = firstThemeResult.music
                            musicPath = firstThemeResult.musicPath
                        }
                    }
                    autoCutModel.isMockFirstItem = true
                }
                imageEditorApi?.applyAutoCutResult(null, themeResult, restoredMusic, musicPath, info)
                return
            }
            // When auto cut is blocked, a toast from a string resource is shown if an Activity is
            // found. In photo mode the photo panel is hidden, and nothing else runs.
            if (AutoCutHelper.isAutoCutBlocked()) {
                val activity = ContextUtils2.findActivity(context)
                if (activity != null) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.fdb)
                    CreativeToast.show(activity, 6001, builder)
                }
                if (PhotoModeUtils.isPhotoMode(model)) {
                    diContainer.getService(null, PhotoModePanelApi::class.java)?.updatePanelVisible(false)
                }
                return
            }
            // The loading state is set only for non-forced runs with a preview controller whose
            // loading data exists.
            if (!forceRefresh && previewController != null) {
                val loadingData = previewController.autoCutLoadingData
                if (loadingData != null) {
                    loadingData.value = LoadingStates.loading()
                }
            }
            // Music preloading starts on the IO dispatcher in the app-wide scope before the panel
            // launches. Its job is handed to the launch request.
            val musicJob = AppScope.global.launch(AppDispatchers.io) {
                AutoCutMusicPreloader.preload(model)
            }
            // Default theme priority: the current theme for a non-AUTO_CUT source, then the anchor
            // theme while anchor templates are pending, then a theme built from the reused music,
            // else null.
            val defaultTheme: AutoCutThemeData? = if (isNonAutoCutSource) {
                AutoCutThemeUtils.getCurrentTheme(autoCutModel)
            } else if (isAutoCutAnchorPending(model) && AutoCutThemeUtils.getAnchorTheme(autoCutModel) != null) {
                AutoCutThemeUtils.getAnchorTheme(autoCutModel)
            } else if (shouldReuseMusic && music != null) {
                AutoCutThemeData.createFromMusic(
                    MusicModelConverter.fromAVMusic(music),
                    AutoCutSource.AUTO_CUT,
                    defaultTemplateType.value,
                    "",
                    AutoCutHelper.createMusicFilter(true),
                    true,
                    null
                )
            } else {
                null
            }
            // In auto-cut mode, the theme at the stored index and source; otherwise the first
            // theme in the list, or null.
            val currentAutoCutModel = model.creativeModel.autoCutModel
            val currentTheme = if (model.isCurrentAutoCutMode) {
                AutoCutHelper.getThemeAt(
                    currentAutoCutModel.curIndexFromSource,
                    currentAutoCutModel,
                    AutoCutThemeUtils.sourceOf(currentAutoCutModel.curSource)
                )
            } else {
                AutoCutThemeUtils.getThemeList(currentAutoCutModel).firstOrNull()
            }
            // A positive index is kept only for AUTO_CUT. Index 3 with AUTO_CUT gives 3; index 3
            // with another source, or index -1, gives 0.
            val startIndex = if (autoCutModel.curIndexFromSource > 0 &&
                AutoCutThemeUtils.sourceOf(autoCutModel.curSource) == AutoCutSource.AUTO_CUT
            ) autoCutModel.curIndexFromSource else 0
            val startSource = AutoCutThemeUtils.sourceOf(autoCutModel.curSource)
            val callbackPreviewController = diContainer.getService(null, EditPreviewController::class.java)
            val callbackImageEditorApi = diContainer.getService(null, ImageEditorApi::class.java)
            val editCoreApi = diContainer.getService(null, EditCoreApi::class.java)
            val editRenderApi = diContainer.getService(null, EditRenderApi::class.java)
            val autoCutPanelApi = diContainer.getService(null, AutoCutPanelApi::class.java)
            val editStateApi = diContainer.getService(null, EditStateApi::class.java)
            val editTrackApi = diContainer.getService(null, EditTrackApi::class.java)
            val editPlaybackApi = diContainer.getService(null, EditPlaybackApi::class.java)
            val callbackAutoCutModel = model.creativeModel.autoCutModel
            val callbackMusic = extractCutMusic(model)
            // Music counts as present with a music id, or for an anchor shoot with an anchor
            // theme.
            val hasMusic = (callbackMusic != null && callbackMusic.musicId != null) ||
                    (model.mShootWay == "autocut_anchor" && AutoCutThemeUtils.getAnchorTheme(callbackAutoCutModel) != null)
            val shootWay = model.mShootWay
            val creationId = model.creationId
            val mediaList = info.mediaList
            val isAnchor = model.mShootWay == "autocut_anchor"
            val musicSource = AutoCutHelper.getMusicSource(
                callbackMusic,
                isAnchor,
                callbackAutoCutModel,
                model.mShootWay,
                MusicReuseUtils.getMusicScene(model),
                model.creativeFlowData.flowDataMusicInfo?.isSelectedByAuto == true,
                model.creativeModel.musicBuzModel
            )
            val origin = model.origin
            val musicScene = MusicReuseUtils.getMusicScene(model)
            val nowsShootModel = model.creativeModel.nowsShootModel
            val isNowsShoot = nowsShootModel != null && nowsShootModel.type == 0
            val isPhotoMode = PhotoModeUtils.isPhotoMode(model)
            val isDraft = model.creativeModel.draftInfoModel.isDraft
            val isFromMultiPhotoSpecialPage = model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage
            val entryType = EditEntryUtils.getEntryType(model)
            // The reuse providers decide from shouldReuseMusic and callbackMusic fixed now.
            // creationIdProvider reads model.creationId each time it is invoked.
            val reusedMusicProvider = { if (shouldReuseMusic) callbackMusic else null }
            val creationIdProvider = { model.creationId }
            val reusedMusicInfoProvider = {
                if (shouldReuseMusic && callbackMusic != null) {
                    ReusedMusicInfo(callbackMusic.musicId, MusicReuseUtils.getMusicScene(model))
                } else {
                    null
                }
            }
            // The callback receives services and model facts as read here. Services not registered
            // in diContainer are passed as null.
            val callback = AutoCutTaskCallback(
                callbackAutoCutModel, hasMusic, forceRefresh, diContainer, info, model, shouldReuseMusic,
                callbackMusic, autoCutPanelApi, context, callbackImageEditorApi, editStateApi, editRenderApi,
                editCoreApi, editTrackApi, editPlaybackApi, callbackPreviewController, shootWay, creationId,
                mediaList, musicSource, origin, musicScene, isNowsShoot, isPhotoMode, isDraft,
                isFromMultiPhotoSpecialPage, entryType, reusedMusicProvider, creationIdProvider,
                reusedMusicInfoProvider
            )
            // A cut-same current theme must pass CutSameTemplateChecker, and a cut-same type with
            // no current theme blocks auto-play. Other types are not checked.
            val canUseCurrentTheme = if (curTemplateType == TemplateType.CUT_SAME.value) {
                if (currentTheme != null) CutSameTemplateChecker.isAvailable(currentTheme) else false
            } else {
                true
            }
            // Auto-play needs no templates or an inactive template, no music reuse or anchor
            // music, an AUTO_CUT source and a usable theme. AI alive themes also need a valid
            // music id.
            val needAutoPlayTheme = (!isRecommendMusicReady || !isTemplateActive) && !shouldReuseMusic && !isAnchorMusic &&
                    !isNonAutoCutSource && canUseCurrentTheme &&
                    (currentTheme == null || currentTheme.templateType != TemplateType.AI_ALIVE_TEMPLATE.value ||
                            MusicIdUtils.isValid(currentTheme.musicId))
            val clickScene = ClickFromMapper.map(autoCutModel.clickFrom)
            // Applying a theme requires non-photo mode or the template item type. Template drafts
            // from a draft apply only without a cached current result. Other cases apply unless a
            // full restore is possible, this is the first anchor auto cut, or the source is not
            // AUTO_CUT.
            val needApplyTheme = (!PhotoModeUtils.isPhotoMode(model) ||
                    model.creativeModel.photoModeEnterEditingStage.itemType == EditItemType.TEMPLATE) &&
                    (if (VideoEditPageUtils.isTemplateDraft(model) && model.mIsFromDraft) {
                        !hasCachedCurrent
                    } else {
                        (!isRecommendMusicReady || !currentAutoCutMode || !canRestore) && !isAnchorFirstAutoCut && !isNonAutoCutSource
                    })

            // 存在宽高无效的素材时上报
            val reportMediaList = info.mediaList
            if (reportMediaList != null) {
                var invalidSizeCount = 0
                for (mediaModel in reportMediaList) {
                    // Counts media whose width or height is 0. Example: 5 media, 3 of them videos,
                    // one with zero width, reports total 5, videos 3 and images 2.
                    if (mediaModel.width != 0 && mediaModel.height != 0) {
                        continue
                    }
                    invalidSizeCount++
                }
                if (invalidSizeCount > 0) {
                    val totalCount = info.mediaList?.size ?: 0
                    val videoCount = info.mediaList?.filter { it.isVideoType }?.size ?: 0
                    val imageCount = totalCount - videoCount
                    AutoCutReporter.reportInvalidMediaSize(
                        totalCount,
                        imageCount,
                        "video_edit_page",
                        info.source.toString(),
                        videoCount,
                        autoCutModel.clickFrom
                    )
                }
            }

            // The cover is the first origin media's fileUriPath, read with transUri false so Uri
            // paths stay unresolved.
            var coverUri: String? = null
            val launchPanelApi = diContainer.getService(null, AutoCutPanelApi::class.java)
            if (launchPanelApi != null) {
                val launchShootWay = model.mShootWay
                // The first flag requests music recommendation when no templates are ready. A
                // missing start source defaults to AUTO_CUT and a null media list to an empty one.
                val launchParams = AutoCutLaunchParams(
                    !isRecommendMusicReady,
                    needApplyTheme,
                    needAutoPlayTheme,
                    ServiceManager.get().getService(ICommerceMediaService::class.java).getCommerceConfig(),
                    startIndex,
                    startSource ?: AutoCutSource.AUTO_CUT,
                    info.mediaList ?: emptyList(),
                    defaultTheme,
                    currentTheme,
                    autoCutModel.taskId,
                    model.creativeInfo,
                    info.source == MediaListSource.NLE,
                    clickScene,
                    34824
                )
                val panelStyle = AutoCutPanelStyle(R.attr.bm, R.attr.e5, R.attr.e7, R.attr.e5, R.attr.e5, R.attr.dp)
                val originMediaList = getOriginMediaList(context, model, diContainer, false)
                if (originMediaList != null) {
                    val firstMedia = originMediaList.firstOrNull()
                    if (firstMedia != null) {
                        coverUri = firstMedia.fileUriPath
                    }
                }
                val isReused = info.isReused
                val reportParams = AutoCutReportParams(
                    "edit_autocut",
                    null,
                    null,
                    model.creationId,
                    model.mShootWay,
                    ContentInfoUtils.getContentType(model)
                )
                // Launches with params, style, callback and the preload job. Without an
                // AutoCutPanelApi nothing is launched and the function returns.
                launchPanelApi.launchAutoCut(
                    AutoCutLaunchRequest(
                        launchParams, panelStyle, shouldReuseMusic, coverUri, isReused, true, callback,
                        musicJob, forceRefresh, reportParams, launchShootWay
                    )
                )
                return
            }
            return
        }
        // Outside the work branch, the current result is re-applied with no theme and the button
        // state is reset.
        imageEditorApi?.applyAutoCutResult(null, null, extractCutMusic(model), model.mMusicPath, info)
        resetAutoCutState(diContainer, model)
    }

    /**
     * Requires the toggle on, auto-cut mode with the album apply scenario, no draft, origin 0 and
     * no story entrance. It is then true for an empty media list or one containing no videos.
     */
    @JvmStatic
    fun isAlbumAutoCutEligible(model: VideoPublishEditModel): Boolean {
        return if (ToggleSetting.switchValue.value.toInt() != 0 &&
            model.isCurrentAutoCutMode &&
            model.creativeModel.autoCutModel.applyScenario == ApplyScenario.ALBUM.code &&
            !model.creativeModel.draftInfoModel.isDraft &&
            model.origin == 0 &&
            !model.creativeModel.storyModel.isStoryEntrance()
        ) {
            if (model.creativeModel.autoCutModel.mediaList.isEmpty()) {
                true
            } else {
                model.creativeModel.autoCutModel.mediaList.none { it.isVideoType }
            }
        } else {
            false
        }
    }

}
