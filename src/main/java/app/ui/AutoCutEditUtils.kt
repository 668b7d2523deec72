/*
 * Builds the multipart form for an auto-cut upload request, packs a throwable's messages into a
 * payload object, and writes an info log when an NLE model arrives without a main track. The API
 * path and timeout are lazy values that are computed once on first access. The service is created
 * once, when the object initializes. The three functions share no state beyond TAG, which prefixes
 * the log line.
 */
package app.ui

import android.webkit.MimeTypeMap
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ttnet.TTNetInit
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Locale

object AutoCutEditUtils {

    /**
     * Simple class name, used as the prefix of the no-track log message.
     */
    val TAG: String = AutoCutEditUtils::class.java.simpleName

    val lazyApiPath = lazy { "/v2/autocut/" }
    val lazyTimeoutMillis = lazy { 30000 }

    // Null when no retrofit factory is registered or it cannot create a builder
    val retrofitService: AutoCutApiService? =
        pluggableSpi(IRetrofitFactory::class.java)
            ?.createBuilder("https://" + "api.service.example")
            ?.let { it.build().retrofit.LIZ(AutoCutApiService::class.java) }

    /**
     * Always adds the four text fields. A file part is added only when filePathArray is non-empty
     * and names an existing file, so an empty path gives a form with fields only.
     */
    fun buildUploadForm(
        filePathArray: String,
        recConfig: String,
        shootWay: String,
        featuresJson: String
    ): UploadForm {
        // Read each time a form is built and sent as its string form.
        val connType = TTNetInit.getEffectiveConnectionType()
        val builder = FormBuilder()
        builder.setType(UploadForm.FORM)
        builder.addField("rec_config", recConfig)
        builder.addField("shoot_way", shootWay)
        builder.addField("asset_rec_feed_features", featuresJson)
        builder.addField("effective_connection_type", connType.toString())
        val hasCandidates = filePathArray.isNotEmpty()
        if (hasCandidates) {
            val file = LocalFile(filePathArray)
            if (file.exists()) {
                // The extension comes from the path and is lowercased with the default locale, so
                // "clip.ZIP" looks up "zip".
                val ext = MimeTypeMap.getFileExtensionFromUrl(filePathArray).lowercase(Locale.getDefault())
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                // Falls back to "application/zip" when MimeTypeMap knows no type, for example for
                // a path without an extension.
                val mimeType = if (mime != null && mime.isNotEmpty()) mime else "application/zip"
                builder.addFile("zipBinary", file.name, FileRequestBody(MediaTypeFactory.parse(mimeType), file))
            }
        }
        return builder.build()
    }

    /**
     * The message may be null. The cause message becomes an empty string when there is no cause or
     * the cause has no localized message.
     */
    fun buildExceptionInfo(throwable: Throwable): n {
        val payload = n()
        payload.LJJII("exception_msg", throwable.message)
        val cause = throwable.cause
        val causeMsg = cause?.localizedMessage ?: ""
        payload.LJJII("exception_cause_msg", causeMsg)
        return payload
    }

    fun logNoTrackCrash(
        tag: String,
        model: NLEModel?,
        orgTemplateData: String,
        requestContext: NleRequest?,
        templateJSON: String,
        nleError: NLEError?
    ) {
        // Logs only when the model or its main track is missing and a request context exists. A
        // model with a track, or a null request, returns silently.
        val hasTrack = model != null && model.mainTrack != null
        if (hasTrack || requestContext == null) return
        // The code stays null when no error was passed, and the log then prints "null".
        val code = if (nleError != null) nleError.swigValue() else null
        // isTemplateModel is a case-sensitive substring test on orgTemplateData.
        val msg = TAG + " AUTO_CUT_NO_TRACK_CRASH: tag=" + tag +
            ", isTemplateModel=" + orgTemplateData.contains("_templateModel", false) +
            ", nleError=" + code +
            ", extraParams=" + requestContext.extraParams + ',' + templateJSON +
            ",templateJSON=" + orgTemplateData
        AutoCutLogger.log(LogLevel.LEVEL_INFO, msg)
    }
}
