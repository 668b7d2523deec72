/*
 * Adapts five unrelated callbacks to one Consumer2 type. Each ConsumerDispatcher stores up to
 * three captured values and an index, and accept sends the incoming value to the matching static
 * handler in the companion. That handler casts the captures to the types it expects. The handlers
 * batch streamed items into an emitter under a lock, turn a bitmap into a cached JPEG cover for an
 * image view, turn a model-request JSON response into a model and extra parameters for a callback
 * and monitor, report a resolved zip URL, and report a failed submit. The captures must be set in
 * the order and with the types the chosen index expects, or the casts throw ClassCastException.
 */
package Y

import X.AlbumLogTag
import X.ApiException
import X.AutoCutLog
import X.AutoCutMonitor
import X.BitmapCropUtils
import X.CacheDirProvider
import X.Consumer2
import X.DisposableHolder
import X.DpConverter2
import X.DrawableUris
import X.DraweeControllerFactory
import X.EditorFactory2
import X.ElapsedTime
import X.Emitter
import X.FileOutput
import X.ImageRequestBuilder5
import X.LocalFile
import X.LogTags6
import X.MetaConverter
import X.MvViewHolder
import X.NLEModelException
import X.ResizeSpec
import X.SecondaryRequestDelegate
import X.StringChecks
import X.TaskDisposable
import X.TemplateType
import X.ToolsLog
import X.TosDelegate
import X.TraceLogger
import X.TrackType
import X.ViewUtils5

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.smartmovie.jni.CommonRequestCallback
import com.bytedance.ies.smartmovie.jni.NLEModelRequestCallback
import com.bytedance.ies.smartmovie.jni.NLEModelRequestParams
import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse
import com.ss.android.vesdk.VEMediaParser

import java.io.FileNotFoundException

/**
 * Holds up to three captured values and forwards [accept] to one of several handlers,
 * selected by [dispatchIndex].
 */
class ConsumerDispatcher(@JvmField var capture0: Any?, capture1: Any?, capture2: Any?, @JvmField val dispatchIndex: Int) : Consumer2 {
    /**
     * This second captured value is declared without an initializer and assigned in init, as is
     * capture2.
     */
    @JvmField
    var capture1: Any?

    @JvmField
    var capture2: Any?

    companion object {
        // Adds each incoming item to the list in capture0 and flushes a copy to the emitter when
        // more than 2000 ms have passed since the time held in the ElapsedTime capture. Example:
        // with element at 10000 and the clock at 12001, the list is emitted and cleared, and
        // element becomes about 12001. At 11500 the item only waits in the list.
        @JvmStatic
        fun accept0(self: ConsumerDispatcher, obj: Any?) {
            TraceLogger.beginSection("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$1")
            ToolsLog.info(AlbumLogTag.DEFAULT, "AlbumAiContentRepository", "fetchAiMediaModel next:$obj")
            @Suppress("UNCHECKED_CAST")
            val pending = self.capture0 as ArrayList<Any?>
            val lastEmitTime = self.capture1 as ElapsedTime
            @Suppress("UNCHECKED_CAST")
            val emitter = self.capture2 as Emitter<List<Any?>>
            // Locking on the shared list makes the add, copy and clear one step when this consumer
            // is called from several threads.
            synchronized(pending) {
                pending.add(obj)
                // Emits the collected items at most once every two seconds.
                if (System.currentTimeMillis() - lastEmitTime.element > 2000L) {
                    // A copy is emitted because the list is cleared on the next line, and handing
                    // over the list itself would give subscribers a list that then empties.
                    emitter.onNext(pending.toList())
                    pending.clear()
                    // The timestamp changes only on a flush, so items that arrive inside the
                    // window pile up until a later call finds the window has passed.
                    lastEmitTime.element = System.currentTimeMillis()
                }
            }
            TraceLogger.endSection("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$1")
        }

        // Writes the received bitmap, or a cropped version of it, as a JPEG into the cache
        // directory. It then points the holder's cover view at that file through a new drawee
        // controller sized to the view. The VEMediaParser in capture1 is released after the
        // controller is set, or at once when the holder has no cover view.
        @JvmStatic
        fun accept1(self: ConsumerDispatcher, obj: Any?) {
            TraceLogger.beginSection("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$4")
            val bitmap = obj as Bitmap?
            val holder = self.capture0 as MvViewHolder
            val imageView = holder.coverView
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                if (bitmap != null) {
                    // Float division is used here. A zero height gives Infinity or NaN, which
                    // never equals the other ratio, so the uncropped bitmap is used.
                    val bitmapRatio = bitmap.width.toFloat() / bitmap.height
                    val viewRatio = imageView.width.toFloat() / imageView.height
                    // With equal aspect ratios a 2dp border is cut off the frame.
                    val cover = if (bitmapRatio != viewRatio) {
                        bitmap
                    } else {
                        // The 2dp border is scaled from view pixels to bitmap pixels. If dp2px(2)
                        // gives 6, a 200px-wide view and a 400px-wide bitmap give 6 / 200 * 400 =
                        // 12 bitmap pixels for the width argument.
                        BitmapCropUtils.crop(bitmap, DpConverter2.dp2px(2.0f) / imageView.width * bitmap.width,
                                DpConverter2.dp2px(2.0f) / imageView.height * bitmap.height)
                    }
                    if (cover != null) {
                        val context = holder.itemView.getContext()
                        // The millisecond timestamp in the name gives each cover its own path in
                        // the cache directory.
                        val file = LocalFile(CacheDirProvider.getCacheDir(context), "frame_${System.currentTimeMillis()}.jpg")
                        try {
                            // JPEG quality is 90, and use closes the stream even if compress
                            // throws.
                            FileOutput(file).use { cover.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        } catch (e: FileNotFoundException) {
                            // The failure is rethrown as a RuntimeException that keeps the
                            // FileNotFoundException as its cause.
                            throw RuntimeException("Failed to create temporary file for bitmap", e)
                        }
                        val uri = DrawableUris.DEFAULT_URI
                        val requestBuilder = ImageRequestBuilder5.newBuilderWithSource(Uri.fromFile(file))
                        val width = imageView.width
                        val height = imageView.height
                        // Each dimension is clamped to at least 1, so a view that has not been
                        // laid out still gets a valid resize spec. For example, 0 x 300 becomes 1
                        // x 300.
                        requestBuilder.resizeOptions = ResizeSpec.forDimensions(if (width < 1) 1 else width, if (height >= 1) height else 1)
                        val request = requestBuilder.build()
                        val controllerBuilder = DraweeControllerFactory.newControllerBuilder()
                        // The view's current controller is handed to the builder so it can be
                        // reused for the new request.
                        controllerBuilder.oldController = imageView.getController()
                        controllerBuilder.imageRequest = request
                        imageView.setController(controllerBuilder.build())
                        (self.capture1 as VEMediaParser).release()
                    }
                }
            } else {
                (self.capture1 as VEMediaParser).release()
            }
            TraceLogger.endSection("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$4")
        }

        // Handles the JSON string returned for a model request. It throws NLEModelException when
        // decoding fails, the status code is nonzero or the data is empty. A non-asset response is
        // restored into an editor model with its audio removed, and that model goes to the
        // callback with extra parameters. An asset response passes its raw data instead. In both
        // branches the delegate's monitor, if set, gets a success report.
        @JvmStatic
        fun accept2(self: ConsumerDispatcher, obj: Any?) {
            TraceLogger.beginSection("AutoCutNLEModelDelegate@8393.request\$disposable\$2")
            val result = obj as String?
            val requestParams = self.capture0 as NLEModelRequestParams?
            ToolsLog.debug(LogTags6.DEFAULT, "AutoCutNLEModelDelegate",
                    "remove execId=" + (if (requestParams != null) SmartMovieJniJNI.NLEModelRequestParams_getExecId(requestParams.swigCPtr, requestParams) else null))
            val delegate = self.capture1 as SecondaryRequestDelegate
            // The request's disposable is removed by exec id before any parsing, so it is gone
            // even when the response later throws.
            delegate.requestDisposables.remove(
                    if (requestParams != null) SmartMovieJniJNI.NLEModelRequestParams_getExecId(requestParams.swigCPtr, requestParams) else null)
            // A decoding exception and a null result both become a bare NLEModelException.
            val response = runCatching { GsonHelper2.fromJson(result, NLEModelResponse::class.java) }.getOrNull()
                    ?: throw NLEModelException()
            if (response.statusCode != 0) {
                throw NLEModelException(response)
            }
            val data = response.data
            if (data == null || data.length == 0) {
                throw NLEModelException(response)
            }
            // Both false and null take the model path; only an explicit true takes the raw-data
            // path.
            if (response.isAsset != true) {
                val callback = self.capture2 as NLEModelRequestCallback?
                val json = runCatching { JsonParser().parse(response.data).asJsonObject }.getOrNull()
                        ?: throw NLEModelException(response)
                // A missing or non-numeric is_first_template_from_mdp counts as 0, which turns off
                // the subtitle lookup below.
                val isFirstTemplateFromMdp = (requestParams?.getParams()?.get("is_first_template_from_mdp") as String?)?.toIntOrNull() ?: 0
                // Only the text "true", in any letter case, turns on preloading, because toBoolean
                // returns false for any other string.
                val enablePreloading = requestParams != null
                        && (requestParams.getParams()["enable_preloading"] as String?)?.toBoolean() == true
                // Each config is read with JsonElement.toString, so an absent key becomes an empty
                // string and a JSON string keeps its quotes.
                val configBeforeFix = runCatching { json.asJsonObject.get("nle_config_before_fix")?.toString() ?: "" }.getOrNull()
                        ?: throw NLEModelException(response)
                var renderConfig = runCatching { json.asJsonObject.get("nle_config")?.toString() ?: "" }.getOrNull()
                        ?: throw NLEModelException(response)
                // Because toString is used, the mode equals "2" only when the JSON holds the
                // number 2. A JSON string "2" becomes quoted text and takes the else branch.
                val dualVersionMode = runCatching { json.asJsonObject.get("nle_dual_version_mode")?.toString() ?: "" }.getOrNull()
                        ?: throw NLEModelException(response)
                val downloadConfig: String
                // In mode "2" the fixed config is downloaded and the original one is rendered.
                if (dualVersionMode == "2") {
                    downloadConfig = renderConfig
                    renderConfig = configBeforeFix
                } else {
                    // Otherwise nle_config is rendered, and nle_config_before_fix is what later
                    // goes out under comprehension_nle.
                    downloadConfig = configBeforeFix
                }
                ToolsLog.debug(LogTags6.DEFAULT, "AutoCutNLEModelDelegate",
                        "COMPREHENSION_NLE: mode=$dualVersionMode, renderConfig empty=${renderConfig.length == 0}, downloadConfig empty=${downloadConfig.length == 0}")
                // An invalid or empty render config ends the request with an exception that
                // carries the response.
                if (!StringChecks.isValid(renderConfig)) {
                    throw NLEModelException(response, null)
                }
                if (renderConfig.length == 0) {
                    throw NLEModelException(response, "")
                }
                // The config is restored into a fresh editor, which is committed and finished
                // before its model is read. The restore result is used only in the reports.
                val editor = EditorFactory2.create()
                val error = editor.restore(renderConfig)
                editor.commit()
                editor.done()
                val model = editor.getModel()
                SecondaryRequestDelegate.reportModel("renderConfig", model, renderConfig, requestParams, "logId=${response.extra?.logId}", error)
                // Only the first audio track is removed; any later audio tracks stay in the model.
                val audioTrack = model.getTracks().firstOrNull { it.getTrackType() == TrackType.AUDIO }
                if (audioTrack != null) {
                    model.removeTrack(audioTrack)
                }
                // The extra parameters start with every request param, and the template fields
                // found in the response are added on top.
                val extraParams = UnorderedMapStrStr()
                if (requestParams != null) {
                    extraParams.putAll(requestParams.getParams())
                }
                var templateType: String? = null
                var templateGroupId: String? = null
                var templateTag: String? = null
                var templateSubtitle: String? = null
                // The template fields are read inside runCatching, so a field of the wrong JSON
                // type stops the remaining reads and leaves them null instead of failing the
                // request.
                runCatching {
                    // template_type is read with toString, so a string value keeps its quotes,
                    // while the other fields are read with asString.
                    templateType = if (json.asJsonObject.has("template_type")) json.asJsonObject.get("template_type").toString() else null
                    templateGroupId = if (json.asJsonObject.has("template_group_id")) json.asJsonObject.get("template_group_id")?.asString ?: "" else null
                    templateTag = if (json.asJsonObject.has("template_tag")) json.asJsonObject.get("template_tag")?.asString ?: "" else null
                    templateSubtitle = if (isFirstTemplateFromMdp == 1) {
                        if (!json.asJsonObject.get("template_subtitle")?.asString.isNullOrEmpty()) json.asJsonObject.get("template_subtitle")?.asString else null
                    } else {
                        null
                    }
                }
                if (StringChecks.isValid(templateType)) {
                    extraParams.put("template_type", templateType)
                }
                if (StringChecks.isValid(templateGroupId)) {
                    extraParams.put("autocut_template_group_id", templateGroupId)
                }
                if (StringChecks.isValid(templateTag)) {
                    extraParams.put("autocut_template_tag", templateTag)
                }
                if (StringChecks.isValid(null)) {
                    extraParams.put("template_title", null)
                }
                if (StringChecks.isValid(templateSubtitle)) {
                    extraParams.put("template_subtitle", templateSubtitle)
                }
                if (StringChecks.isValid(null)) {
                    extraParams.put("icon_url", null)
                }
                // Any failure reading speed_variation_type is ignored, and the model then gets no
                // such extra.
                runCatching {
                    json.asJsonObject.get("speed_variation_type")?.let {
                        model.setExtra("autocut_speed_variation_type", it.LJIIJJI().toString())
                    }
                }
                // Whichever config was not rendered is passed to the callback under
                // comprehension_nle.
                extraParams.put("comprehension_nle", downloadConfig)
                extraParams.put("autocut_nle_log_id", response.extra?.logId)
                extraParams.put("aigt_resp_status", response.aigtRespStatus.toString())
                // The callback receives the model before the second report and the monitor call.
                callback?.onSuccess(model, extraParams)
                // The flag is true only when highlight_result is the string "success"; an absent
                // key gives false.
                val highlightSuccess = try {
                    "success" == json.asJsonObject.get("highlight_result")?.asString
                } catch (e: NLEModelException) {
                    ToolsLog.error(LogTags6.DEFAULT, "AutoCutNLEModelDelegate", e)
                    false
                }
                SecondaryRequestDelegate.reportModel("renderConfig1", model, renderConfig, requestParams, "logId=${response.extra?.logId}", error)
                val monitor = delegate.monitor
                if (monitor != null) {
                    val requestId = requestParams?.getRequestId()
                    val recKey = if (requestParams != null) SmartMovieJniJNI.NLEModelRequestParams_getRecKey(requestParams.swigCPtr, requestParams) else null
                    val logId = response.extra?.logId
                    val metaList = requestParams?.getMetas()?.let { MetaConverter.convert(it) }
                    // The template type from the response comes first, and the request's
                    // autocut_template_type is used only when it is null.
                    val reportTemplateType = templateType ?: requestParams?.getParams()?.get("autocut_template_type") as String?
                    val source = requestParams?.getParams()?.get("source") as String?
                    monitor.onRequestResult(true, 0, 0, null, requestId, recKey, logId, null, metaList, highlightSuccess,
                            reportTemplateType, source, enablePreloading)
                }
            } else {
                // An asset response skips model building: the callback gets a null model with the
                // raw data under aigt_response. The monitor is told the template type is AIGT,
                // with no highlight result.
                val callback = self.capture2 as NLEModelRequestCallback?
                val extraParams = UnorderedMapStrStr()
                extraParams.put("aigt_response", response.data)
                extraParams.put("aigt_resp_status", response.aigtRespStatus.toString())
                callback?.onSuccess(null, extraParams)
                val enablePreloading = requestParams != null
                        && (requestParams.getParams()["enable_preloading"] as String?)?.toBoolean() == true
                val monitor = delegate.monitor
                if (monitor != null) {
                    val requestId = requestParams?.getRequestId()
                    val recKey = if (requestParams != null) SmartMovieJniJNI.NLEModelRequestParams_getRecKey(requestParams.swigCPtr, requestParams) else null
                    val logId = response.extra?.logId
                    val metaList = requestParams?.getMetas()?.let { MetaConverter.convert(it) }
                    monitor.onRequestResult(true, 0, 0, null, requestId, recKey, logId, null, metaList, null,
                            TemplateType.AIGT.value.toString(), requestParams?.getParams()?.get("source") as String?, enablePreloading)
                }
            }
            TraceLogger.endSection("AutoCutNLEModelDelegate@8393.request\$disposable\$2")
        }

        // Handles a resolved zip URL. It disposes the pending task held in capture0's element,
        // logs the URL, and reports success to the optional callback and to the TosDelegate's
        // monitor. An empty string replaces a null URL in both reports.
        @JvmStatic
        fun accept3(self: ConsumerDispatcher, obj: Any?) {
            TraceLogger.beginSection("AutoCutTosDelegate@4f50.getTosUrl\$3")
            val zipUrl = obj as String?
            ((self.capture0 as ApiException<*>).element as TaskDisposable?)?.dispose()
            val message = "AutoCutTosDelegate getTosUrl success zipUrl=$zipUrl"
            AutoCutLog.log(LogLevel.LEVEL_INFO, message)
            (self.capture1 as CommonRequestCallback?)?.onSuccess(zipUrl ?: "")
            (self.capture2 as TosDelegate).monitor?.onTosUrlResult(0, null, zipUrl ?: "", true)
            TraceLogger.endSection("AutoCutTosDelegate@4f50.getTosUrl\$3")
        }

        // Handles a failed submit. It logs the stored toast text with the stack trace and passes
        // that text and the module's file beans to the failure callback. It then disposes the
        // module's submit disposable if it is still live.
        @JvmStatic
        fun accept4(self: ConsumerDispatcher, obj: Any?) {
            TraceLogger.beginSection("MvNetModule@b8bc.submitRequest\$4")
            val throwable = obj as Throwable?
            val errToast = self.capture0 as ApiException<*>
            ToolsLog.warn(LogTags6.DEFAULT,
                    "MvNetModule submitRequest errToast=${errToast.element as String?}, throwable ${ToolsLog.stackTraceString(throwable)}")
            val callback = self.capture1 as ViewUtils5
            val module = self.capture2 as DisposableHolder
            callback.onRequestFailed(errToast.element as String?, module.fileBeans)
            val disposable = module.submitDisposable
            // The isDisposed check avoids disposing twice. The property is read again with ?.
            // because it is mutable.
            if (disposable != null && !disposable.isDisposed()) {
                module.submitDisposable?.dispose()
            }
            TraceLogger.endSection("MvNetModule@b8bc.submitRequest\$4")
        }
    }

    /**
     * The capture1 and capture2 fields get their values here. Assigning capture0 again stores the
     * same constructor value it already holds.
     */
    init {
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * An index outside 0 to 4 makes accept ignore the value.
     */
    override fun accept(obj: Any?) {
        when (dispatchIndex) {
            0 -> accept0(this, obj)
            1 -> accept1(this, obj)
            2 -> accept2(this, obj)
            3 -> accept3(this, obj)
            4 -> accept4(this, obj)
            else -> {
                // do nothing.
            }
        }
    }
}
