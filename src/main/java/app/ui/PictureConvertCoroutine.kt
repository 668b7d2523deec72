/*
 * Produces a processed picture at a target path by uploading a source image to a server endpoint
 * and saving the returned image as a JPEG. The target file acts as a cache: an existing non-empty
 * file is returned without a request. Otherwise, the function builds request parameters from the
 * config and suspends on the network call until a consumer resumes it. It then decodes the Base64
 * reply into a bitmap and writes it out. The whole body is wrapped in trace begin/end calls.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bytedance.ies.cutsame.source.model.ProcessorConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.retrofit2.mime.TypedFile
import com.google.gson.k
import com.google.gson.p
import com.google.gson.s
import java.io.BufferedOutputStream
import kotlin.coroutines.suspendCoroutine
import app.lambda.ContinuationConsumer
import app.lambda.ContinuationErrorConsumer
import Y.DispatchingConsumer4

suspend fun pictureConvertCoroutine(
    targetFilePath: String,
    sourceMediaPath: String,
    config: ProcessorConfig,
    effectHelper: ServerEffectHelper
): EffectResult {
    val effectResult = run L1@{
            TraceLogger.begin("ServerEffectHelper@a995.toPicture$2")
            // return@L1 leaves only the run block, so the trace end call still runs.
            if (LocalFile(targetFilePath).exists() && LocalFile(targetFilePath).length() > 0) {
                return@L1 EffectResult(true,1,"" ,targetFilePath)
            }
            val convertParams: MutableMap<String, String> = LinkedHashMap()
            convertParams["algorithms"] = config.algorithm
            if (config.conf.length > 0) {
                convertParams["conf"] = config.conf
            }
            // The key embeds the algorithm, a hash of the source path and the current time in
            // milliseconds, so calls made at different milliseconds send different keys.
            convertParams["key"] = "cartoon_key_${config.algorithm}_${sourceMediaPath.hash()}_${System.currentTimeMillis()}"
            val mediaPart = TypedFile("image/*", LocalFile(sourceMediaPath))
            // If conf fails to parse, the request is still sent, with null instead of parsed JSON.
            val jsonConf: k? = try {
                if (convertParams["conf"] != null) {
                    GsonProtectorUtils.parse(p(), convertParams["conf"] as String)
                } else {
                    null
                }
            } catch (exception: s) {
                null
            }
            // The pair's first value is read as a Base64 image and its second becomes the message
            // text of the result.
            val result = suspendCoroutine<Pair<String?, String?>> { continuation ->
                effectHelper.api.getImageInfo(convertParams["algorithms"] as String, convertParams["key"] as String, "", mediaPart, jsonConf).subscribeOn(IoScheduler2.get()).subscribe(DispatchingConsumer4(ContinuationConsumer(continuation, 12), 70), DispatchingConsumer4(ContinuationErrorConsumer(continuation, 11), 70))
            }
            val first = result.first
            // Decode the Base64 image and save it as a JPEG at the target path
            val saved = first != null && first.length > 0 && run write@{
                // A decode that returns null, or any thrown exception, falls through to false
                // below.
                runCatching {
                    val bytes = Base64.decode(first, Base64.DEFAULT) ?: return@runCatching null
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@runCatching null
                    val file = LocalFile(targetFilePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    val format = Bitmap.CompressFormat.JPEG
                    if (bitmap.isRecycled) {
                        return@write false
                    }
                    BufferedOutputStream(LocalFileOutputStream(file)).use { stream ->
                        bitmap.compress(format, 100, stream)
                        stream.flush()
                    }
                    return@write true
                }.exceptionOrNull()
                false
            }
            // Both outcomes report 1 and the target path; only the success flag differs.
            if (saved)
            {
                EffectResult(true, 1, result.second ?: "", targetFilePath)
            } else {
                EffectResult(false, 1, result.second ?: "", targetFilePath)
            }
        }
    TraceLogger.end("ServerEffectHelper@a995.toPicture$2")
    return effectResult
}
