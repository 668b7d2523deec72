package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconAsset
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import com.ss.android.ugc.aweme.sticker.model.MobileEffectTemplateInfo
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

object DeferredFactory {
    @Throws(Throwable::class)
    fun getFilesDirSafe(context: Context): File? {
        var filesDir: File? = null
        var appContext: Context? = null
        if (FilesDirCache.filesDir != null && FilesDirCache.isValid) {
            return FilesDirCache.filesDir
        }
        try {
            FilesDirCache.filesDir = context.filesDir
            filesDir = FilesDirCache.filesDir
        } catch (e: Throwable) {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
                val activityThread = currentActivityThreadMethod.invoke(null)

                val applicationField = activityThreadClass.getDeclaredField("mInitialApplication")
                applicationField.isAccessible = true
                val application = applicationField.get(activityThread)

                if (application is Application) {
                    appContext = application.applicationContext
                    println("Application context obtained through ActivityThread: $appContext")
                } else {
                    println("Error: mInitialApplication is not an instance of Application")
                }
            } catch (e2: Exception) {
                println("Error: ${e2.message}")
            }
            if (appContext != null) {
                FilesDirCache.filesDir = appContext.filesDir
                DebugContextInit.init(appContext)
                filesDir = FilesDirCache.filesDir
            } else {
                throw Throwable( "${e.message}:${DebugContextInit.describe()} applicationContext is null"   )
            }
        }
        return filesDir
    }

    fun buildTemplateEventParams(data: MobileEffectData): EventParams7 {
        val eventParams = EventParams7()
        val effect = data.effect
        val effectTemplate: MobileEffectTemplateInfo? = if (effect != null) effect.mobileEffectTemplate else null
        eventParams.putString(
            "template_id",
            if (effect != null && effectTemplate != null) {
                effectTemplate.templateResourceId
            } else {
                null
            }
        )
        val effect2 = data.effect
        val effectTemplate2: MobileEffectTemplateInfo? = if (effect2 != null) effect2.mobileEffectTemplate else null
        eventParams.putString("template_name", if (effect2 != null && effectTemplate2 != null) effectTemplate2.templateName else null)
        eventParams.putString("effect_id", data.effect?.effectId)
        eventParams.putString("effect_name", data.effect?.name)
        return eventParams
    }

    fun uriToDisplayString(uri: Uri): String {
        if (uri.path?.isNotEmpty() == true) {
            if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
                return uri.toString()
            }
            return Uri.fromFile(LocalFile(uri.path)).toString()
        }
        return ""
    }

    fun buildHighlightedTip(context: Context): SpannableStringBuilder {
        val linkText = context.getString(R.string.idh)
        val fullText = context.getString(R.string.id4, linkText)

        val spannableString = SpannableStringBuilder(fullText)
        val startIndex = fullText.indexOf(linkText)
        val normalColor = ThemeAttrResolver2.resolve(R.attr.a0t, context) ?: 0
        val pressColor = ThemeAttrResolver2.resolve(R.attr.a0t, context) ?: 0
        val clickableSpan =
                HighlightLinkSpan(normalColor, pressColor, context)
        safeSetSpan(spannableString, clickableSpan, startIndex, startIndex + linkText.length)

        val fontWeightSpan = FontAttrSpan(62, true)
        safeSetSpan(spannableString, fontWeightSpan, startIndex, startIndex + linkText.length)

        return spannableString
    }

    fun buildColoredTip(context: Context): SpannableStringBuilder {
        val prefix = context.getString(R.string.idf)

        val suffixLink = context.getString(R.string.idh)

        val fullText = context.getString(R.string.idg, prefix, suffixLink)

        val spannableString = SpannableStringBuilder(fullText)

        val normalColor = ThemeAttrResolver2.resolve(R.attr.a0r, context) ?: 0
        val normalColorSpan = ForegroundColorSpan(normalColor)
        val prefixLength = fullText.length
        safeSetSpan(spannableString, normalColorSpan, 0, prefixLength)

        val fontWeightSpan = FontAttrSpan(62, true)
        val prefixEnd = prefix.length
        safeSetSpan(spannableString, fontWeightSpan, 0, prefixEnd)

        val suffixStartIndex = fullText.indexOf(suffixLink)
        val cs: Int = R.color.cs
        val clickableSpan =
                AccentLinkSpan(ColorResolver2.resolve(context, cs), ColorResolver2.resolve(context, cs), context)
        safeSetSpan(spannableString, clickableSpan, suffixStartIndex, suffixStartIndex + suffixLink.length)

        val fontWeightSpan2 = FontAttrSpan(62, true)
        safeSetSpan(spannableString, fontWeightSpan2, suffixStartIndex, suffixStartIndex + suffixLink.length)

        return spannableString
    }

    // Failures while attaching a span are ignored so the text is still returned
    private fun safeSetSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        try {
            builder.setSpan(span, start, end, 34)
        } catch (e: Throwable) {
        }
    }

    suspend fun fetchUploadAuthKeyConfig(): AuthConfigResult<UploadAuthKeyConfig> = suspendCoroutine { continuation ->
        val startTime = System.currentTimeMillis()
        val serviceLocator = ServiceLocator30.get()


        val authKeyConfigFuture: ListenableFuture<*> = serviceLocator.publishService.uploadAuthService.fetchAuthKeyConfig(null, false)


        val callback = PublishAuthCallback(startTime, continuation)

        val directExecutor = DirectExecutor3.INSTANCE

        // The listener hands the future's outcome to the callback once it completes
        authKeyConfigFuture.addListener(FutureCallbackRunnable(authKeyConfigFuture, callback), directExecutor)
    }

    fun isAigcContent(param: String?): Boolean {
        var isAigc = false
        if (param != null && param.isNotEmpty()) {
            val json = JSONObject(param)
            val isAi = json.optBoolean("isAI")
            val aiType = json.optString("AIType")
            isAigc = isAi || aiType == "aigc"
        }
        return isAigc
    }

    fun fillProjectParams(event: EventParams7, data: EffectPackageDataWrapper?) {
        event.putString("project_id", data?.projectId)
        event.putString("project_source", data?.projectSource)
        event.putValue(data?.projectSize?.toLong(), "project_size")
        event.putString("template_id", data?.templateId)
        event.putString("ame_template_id", data?.templateId)
        event.putValue(data?.objectCount, "object_cnt")
        event.putValue(data?.sequenceCount, "sequence_cnt")
        event.putValue(data?.duration?.toLong(), "effect_create_duration")
        event.putString("enter_from", if (data != null) data.enterFrom?:"" else "")
        event.putString("ame_enter_from", if (data != null) data.ameEnterFrom?:"" else "")
        event.putString("shoot_page_enter_from", data?.shootPageEnterFrom)
        event.putString("tab_key", data?.tabKey)
        event.putString("shoot_tab_name", data?.shootTabName)
        event.putString("template_resource_id", data?.templateResId ?: "")
        var isContainsOnboarding = "0"
        if (data != null && data.objectDataList?.any { it.addMethod == "onboarding" } == true) {
            isContainsOnboarding = "1"
        }
        event.putString("is_onboarding", isContainsOnboarding)
    }

    fun putHintParams(params: MutableMap<String, String>, hint: EffectHint?) {
        params["hint_text"] = hint?.hint ?: "None"
        params["hint_id"] = hint?.hintKey ?: "null"
    }

    fun putGreenScreenParam(event: EventParams7, data: EffectPackageDataWrapper?) {
        event.putString("if_contains_greenscreen_asset", if (data != null && GreenScreenChecker.containsGreenScreenAsset(data)
                ) "1" else "0")
    }

    fun loadIconImage(imageView: DraweeImageView?, iconPath: String?) {
        if (TextUtils.isEmpty(iconPath)) {
            ImageLoader7.loadResource(imageView, R.drawable.dj5)
            return
        }
        val builder = ImageRequestBuilder5.of(UriProtector.parse(iconPath))
        builder.autoRotateEnabled = false
        builder.localThumbnailPreviewsEnabled = false
        val decodeOptionsBuilder = ImageDecodeOptionsBuilder()
        decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888)
        builder.decodeOptions = ImageDecodeConfig(decodeOptionsBuilder)
        val request = builder.build()

        val controllerBuilder = ImagePipelineHolder.builder()
        controllerBuilder.oldController = imageView!!.controller
        controllerBuilder.imageRequest = request
        imageView.controller = controllerBuilder.build()
    }

    fun buildDraftIconInfo(draft: CKEDraftInfo, editedImages: List<EditImage>): CKEDraftIconInfo {
        val existingIconInfo = draft.iconInfo
        val femaleEditImage: EditImage? = findEditImageByType(EffectIconType.EFFECT_ICON_FEMALE, editedImages)
        val maleEditImage: EditImage? = findEditImageByType(EffectIconType.EFFECT_ICON_MALE, editedImages)

        val femaleEditorIconAsset = CKEDraftIconAsset(
            path = femaleEditImage?.url?.path ?: "",
            iconId = femaleEditImage?.effectImgCreatorData?.iconId ?: "",
            applyEffectChecked = femaleEditImage?.effectImgCreatorData?.applyEffectChecked == true,
            iconSelectType = femaleEditImage?.effectImgCreatorData?.iconSelectType?.intValue,
            isAutoGenIcon = femaleEditImage?.effectImgCreatorData?.isAutoGenIcon?:true,
            iconEdited = femaleEditImage?.effectImgCreatorData?.iconEdited ?: EffectImgCreatorMode.NO_EDIT.value
        )

        val maleEditorIconAsset = CKEDraftIconAsset(
            path = maleEditImage?.url?.path ?: "",
            iconId = maleEditImage?.effectImgCreatorData?.iconId ?: "",
            applyEffectChecked = maleEditImage?.effectImgCreatorData?.applyEffectChecked == true,
            iconSelectType = maleEditImage?.effectImgCreatorData?.iconSelectType?.intValue,
            isAutoGenIcon = maleEditImage?.effectImgCreatorData?.isAutoGenIcon?:true,
            iconEdited = maleEditImage?.effectImgCreatorData?.iconEdited ?: EffectImgCreatorMode.NO_EDIT.value
        )


        return existingIconInfo?.copy(
            femaleEditorAsset = femaleEditorIconAsset,
            maleEditorAsset = maleEditorIconAsset
        ) ?: CKEDraftIconInfo(
            femaleEditorAsset = femaleEditorIconAsset,
            maleEditorAsset = maleEditorIconAsset
        )

    }

    fun findIconByType(type: EffectIconType, icons: List<CropIconData>): CropIconData? {
        return icons.firstOrNull { it.iconType == type }
    }

    fun findEditImageByType(type: EffectIconType, images: List<EditImage?>): EditImage? {
        return images.firstOrNull { it?.effectImgCreatorData?.iconCategoryType == type }
    }

    fun findIconItemByType(type: EffectIconType, items: List<UploadIconTokenData>): UploadIconTokenData? {
        return items.firstOrNull { it.iconType == type }
    }

    fun reportPublishFailure(params: EffectPublishRequest, response: MobileEffectResponse): PublishResult3 {
        PublishReporter.sendEvent(params, DraftTriple("UpdateEffectResult.FailUploadEffect", response.errorCode, response.message))
        return PublishResult3(response.errorCode, Throwable("fail to publish effect"))
    }

    fun joinPath(prefix: String, suffix: String): String {
        val separator = File.separator
        
        return when {
            prefix.endsWith(separator) && suffix.startsWith(separator) -> 
                "$prefix${suffix.substring(separator.length)}"
            prefix.endsWith(separator) || suffix.startsWith(separator) -> 
                "$prefix$suffix"
            else -> "$prefix$separator$suffix"
        }
    }

    suspend fun saveIconToCache(editImage: EditImage?): String {
        if (editImage == null) {
            return ""
        }

        val imageUrl = editImage.url.toString()
        if (imageUrl.isEmpty()) {
            return ""
        }

        val isNetworkImage = Patterns.WEB_URL.matcher(imageUrl).matches()
        // Any failure while resolving the cache folder leaves only the file name
        val cacheDir = runCatching {
            joinPath(
                joinPath(
                    getFilesDirSafe(AppContextProvider2.get().applicationContext)!!.path,
                    "EffectEditorMobile"
                ),
                listOf("cache", "edp_icon_edit_img_cache").joinToString("") { "$it${File.separator}" }
            )
        }.getOrDefault("")
        val targetPath = cacheDir + UUID.randomUUID().toString() + ".png"

        val targetFile = LocalFile(targetPath)
        targetFile.parentFile?.let { parentDir ->
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
        }

        val success = if (isNetworkImage) {
            saveBitmapToFile(editImage.url, targetPath)
        } else {
            val bitmap = BitmapIO.decodeCoverBitmap(editImage.url.path?:"")
            bitmap?.let { BitmapIO.saveBitmap(it, targetPath, null) } ?: false
        }

        return if (success) targetPath else ""
    }

    suspend fun saveBitmapToFile(remoteUri: Uri, targetPath: String): Boolean {
        if (targetPath.isEmpty()) {
            return false
        }

         val newFile = FileUtils4.copyFile(
             targetPath,true
         ) ?: return false

        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val request = ImageRequestFactory4.newRequest(remoteUri)
            request.resizeWidth = 162
            request.resizeHeight = 162
            request.scaleMode = ScaleMode.CENTER
            request.fetchBitmap(ResumeCallback(continuation, 1))
        } ?: return false

        return BitmapUtils4.saveBitmap(
            100, 
            Bitmap.CompressFormat.PNG, 
            bitmap, 
            newFile
        )
    }

    fun isIconPairReady(
        cropIcons: List<CropIconData>,
        uploadIcons: List<UploadIconTokenData>,
        isSinglePose: Boolean
    ): Boolean {
        if (uploadIcons.isEmpty() || cropIcons.isEmpty()) {
            return false
        }

        return if (isSinglePose) {
            isIconPairValid(EffectIconType.EFFECT_ICON_FEMALE, cropIcons, uploadIcons)
        } else {
            if (uploadIcons.isEmpty() || cropIcons.isEmpty()) {
                return false
            }
            val isFemaleReady = isIconPairValid(EffectIconType.EFFECT_ICON_FEMALE, cropIcons, uploadIcons)
            val isMaleReady = isIconPairValid(EffectIconType.EFFECT_ICON_MALE, cropIcons, uploadIcons)
            isFemaleReady && isMaleReady
        }
    }

    fun isIconPairValid(
        iconType: EffectIconType,
        cropIcons: List<CropIconData>,
        uploadIcons: List<UploadIconTokenData>
    ): Boolean {
        if (uploadIcons.isEmpty() || cropIcons.isEmpty()) return false

        val uploadIcon = findIconItemByType(iconType, uploadIcons) ?: return false
        val cropIcon = findIconByType(iconType, cropIcons) ?: return false

        val hasValidPath = TextEmptyUtils.isNotEmpty(uploadIcon.token)
        val pathEquals = uploadIcon.sourcePath == cropIcon.sourcePath

        return hasValidPath && pathEquals
    }

    fun isEditImagePairValid(
        iconType: EffectIconType,
        editedImages: List<EditImage>,
        localIcons: List<UploadIconTokenData>
    ): Boolean {
        if (localIcons.isEmpty() || editedImages.isEmpty()) return false

        val localIcon = findIconItemByType(iconType, localIcons) ?: return false
        val editedImage = findEditImageByType(iconType, editedImages) ?: return false

        val hasValidPath = TextEmptyUtils.isNotEmpty(localIcon.token)
        val pathEquals = localIcon.sourcePath == editedImage.url.path

        return hasValidPath && pathEquals
    }


    fun isIconReady(localIcons: List<CropIconData>, isSinglePose: Boolean): Boolean {
        return if (isSinglePose) {
            isIconPathValid(EffectIconType.EFFECT_ICON_FEMALE, localIcons)
        } else {
            val isFemaleValid = isIconPathValid(EffectIconType.EFFECT_ICON_FEMALE, localIcons)
            val isMaleValid = isIconPathValid(EffectIconType.EFFECT_ICON_MALE, localIcons)
            isFemaleValid && isMaleValid
        }
    }

    fun isIconPathValid(iconType: EffectIconType, localIcons: List<CropIconData>): Boolean {
        val icon = findIconByType(iconType, localIcons)

        return icon?.iconPath?.let { TextEmptyUtils.isNotEmpty(it) } ?: false
    }


    fun isFemaleIconReady(localIcons: List<UploadIconTokenData>, isSinglePose: Boolean): Boolean {
        if( localIcons.isEmpty() ) {
            return false
        }
        return if (isSinglePose) {
            isIconItemValid(EffectIconType.EFFECT_ICON_FEMALE, localIcons)
        } else {

            if (localIcons.isEmpty()) return false
            val isFemaleValid = isIconItemValid(EffectIconType.EFFECT_ICON_FEMALE, localIcons)
            val isMaleValid = isIconItemValid(EffectIconType.EFFECT_ICON_MALE, localIcons)
            isFemaleValid && isMaleValid
        }
    }

    fun isIconItemValid(iconType: EffectIconType, localIcons: List<UploadIconTokenData>): Boolean {
        if (localIcons.isEmpty()) return false

        val icon = findIconItemByType(iconType, localIcons)
        return TextEmptyUtils.isNotEmpty(icon?.token)
    }

    fun hasValidEditImages(
        editedImages: List<EditImage>,
        isSinglePose: Boolean
    ): Boolean {
        if (editedImages.isEmpty()) {
            return false
        }

        return if (isSinglePose) {
            isEditImagePathValid(EffectIconType.EFFECT_ICON_FEMALE, editedImages)
        } else {
            if (editedImages.isEmpty()) {
                return false
            }
            val isFemaleValid = isEditImagePathValid(EffectIconType.EFFECT_ICON_FEMALE, editedImages)
            val isMaleValid = isEditImagePathValid(EffectIconType.EFFECT_ICON_MALE, editedImages)
            isFemaleValid && isMaleValid
        }
    }


    fun isEditImagePathValid(
        iconType: EffectIconType,
        editedImages: List<EditImage>
    ): Boolean {
        if (editedImages.isEmpty()) {
            return false
        }

        val editImage = findEditImageByType(iconType, editedImages)

        return editImage?.url?.path?.let { TextEmptyUtils.isNotEmpty(it) } ?: false
    }

    fun buildPublishParams(
        data: MobileEffectData,
        iconType: EffectIconType?,
        pageType: String?
    ): EventParams7 {
        val params = EventParams7()
        params.putString("creation_id", data.creationId)
        params.putString("shoot_way", data.shootWay)
        params.putInt(
            if (data.publishData?.projectSource == "template") 1 else 0,
            "is_pro_template"
        )
        params.putString("enter_from", if (data.publishData != null) data.publishData?.enterFrom?:"" else "")
        params.putString("ame_enter_from", if (data.publishData != null) data.publishData?.ameEnterFrom?:"" else "")
        params.putString("shoot_page_enter_from", if (data.publishData != null) data.publishData?.shootPageEnterFrom?:"" else "")
        params.putString("shoot_tab_name", if (data.publishData != null) data.publishData?.shootTabName?:"" else "")
        params.putString("tab_key", data.publishData?.tabKey)
        params.putString(
            "user_entry_method",
            if (data.publishData?.userEntryMethod.isNullOrEmpty()) {
                val enterFrom = if (data.publishData != null) data.publishData?.enterFrom?:"" else ""
                val shootWay = if (data.publishData != null) data.publishData?.shootWay?:"" else ""
                if (enterFrom == "mobile_effect_detail_page" && shootWay == "prop_page") {
                    "mobile_effect_detail_page"
                } else if (enterFrom == "EH_h5_banner" && shootWay == "h5_banner") {
                    "EH_h5_banner"
                } else {
                    enterFrom
                }
            } else {
                if (data.publishData != null) data.publishData?.userEntryMethod?:"" else ""
            }
        )
        val publishData = data.publishData
        params.putString(
            "if_contains_greenscreen_asset",
            if (publishData != null && GreenScreenChecker.containsGreenScreenAsset(publishData)) "1" else "0"
        )
        params.putString("page_type", pageType)

        iconType?.let { 
            params.putString("icon_position", when (it) {
                EffectIconType.EFFECT_ICON_FEMALE -> "1"
                else -> "2"
            })
        }
        
        return params
    }

    fun hasIconChanged(
        editedImages: List<EditImage>,
        originalIcons: List<CropIconData>,
        isSinglePose: Boolean
    ): Boolean {
        return if (isSinglePose) {
            isIconChanged(EffectIconType.EFFECT_ICON_FEMALE, editedImages, originalIcons)
        } else {
            if (editedImages.size != originalIcons.size) {
                return true
            }
            val isFemaleChanged =
                isIconChanged(EffectIconType.EFFECT_ICON_FEMALE, editedImages, originalIcons)
            val isMaleChanged =
                isIconChanged(EffectIconType.EFFECT_ICON_MALE, editedImages, originalIcons)
            isFemaleChanged || isMaleChanged
        }
    }


    fun isIconChanged(
        iconType: EffectIconType,
        editedImages: List<EditImage>,
        originalIcons: List<CropIconData>
    ): Boolean {
        val originalIcon = findIconByType(iconType, originalIcons)
        val editedImage = findEditImageByType(iconType, editedImages)

        return originalIcon == null || editedImage == null || originalIcon.sourcePath != editedImage.url.path
    }

    // Bits of defaultMask select the default listeners and flag, as in a default-argument bridge
    fun requestTokenCert(
        activity: HostActivity,
        tokenCert: TokenCert,
        continuation: ThreeArgCallback,
        fromQrCode: Boolean,
        defaultMask: Int
    ) {
        val processStartTime = if ((defaultMask and 8) != 0) AFwS199S0000000_21.`get$arr$`(216) else null
        val cropStartTime = if ((defaultMask and 0x10) != 0) AFwS199S0000000_21.`get$arr$`(217) else null
        val postProcessImageStartTime = if ((defaultMask and 0x20) != 0) AFwS199S0000000_21.`get$arr$`(218) else null
        val uploadAuthKeyConfig = if ((defaultMask and 0x40) != 0) true else fromQrCode

        CertRequestLauncher.launchDefault(
            CertRequestLauncher.instance,
            activity,
            null,
            CertCallback(continuation, uploadAuthKeyConfig),
            processStartTime,
            cropStartTime,
            postProcessImageStartTime,
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            tokenCert,
            28610
        )
    }

    suspend fun updateDraftInfo(
        draft: CKEDraftInfo,
        expression: String? = null,
        message: String,
        editedImages: List<EditImage>?,
        hint: EffectHint?,
        isSinglePose: Boolean = false,
        result: Int = 0,
        replaceBg: Boolean = true,
        processStartTime: String? = null,
        shouldShowAlbum: Boolean? = null,
        albumSelectedData: Int? = null,
        extraInfo: CKEDraftExtraInfo? = null
    ) {
        withContext(
            AppDispatchers.defaultDispatcher,
            DraftUpdateContinuation(
                result,
                extraInfo,
                draft,
                hint,
                shouldShowAlbum,
                albumSelectedData,
                message,
                expression,
                processStartTime,
                editedImages,
                null,
                replaceBg,
                isSinglePose
            )
        )
    }
    
}
