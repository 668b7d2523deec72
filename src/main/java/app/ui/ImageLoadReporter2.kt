/*
 * Reports the outcome of one image display to a duration monitor, keyed by the sampler that
 * resolveSampler picks from lazyName and samplerName. Success, failure and cancellation each
 * finish the measurement with MonitorParams carrying samplerName and the url, and release discards
 * it. The finished flag makes a cancellation after success or failure go unreported.
 */
package app.ui

import android.graphics.drawable.Animatable
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import java.net.MalformedURLException

class ImageLoadReporter2(
    val url: String?,
    val samplerName: String
) : ImageControllerListener<ImageInfo9> {

    val perfMon: DurationPerfMon = DurationPerfMon.Companion
    /**
     * Every callback passes this name together with samplerName to resolveSampler to pick the
     * monitor key.
     */
    val lazyName: String by lazyExpr {
        ImageShowSamplerSelector.STATIC_IMAGE_SHOW_SAMPLER_NAME
    }
    /**
     * Every terminal callback sets this flag, and only onCancellation reads it.
     */
    var finished = false

    override fun onSubmit(callerContext: Any?, id: String?) {}

    override fun onRelease(imageInfo: Any?, id: String?) {
        perfMon.discard(
            ImageShowSamplerSelector.resolveSampler(lazyName, samplerName),
            true
        )
    }

    override fun onIntermediateFailure(
        id: String?,
        throwable: Throwable?
    ) {
    }

    /**
     * Known exception types map to fixed names, with the status code added for Cronet and HTTP
     * errors. Any other throwable uses its canonical name, or its binary name for classes without
     * one, such as anonymous or local classes.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        finished = true
        val key = ImageShowSamplerSelector.resolveSampler(lazyName, samplerName)
        val exceptionName = when (throwable) {
            null -> "NullThrowable"
            is CronetException -> "CronetIOException: ${throwable.statusCode}"
            is MalformedURLException -> "MalformedURLException"
            is IllegalArgumentException -> "IllegalArgumentException"
            is IllegalStateException -> "IllegalStateException"
            is OutOfMemoryError -> "OutOfMemoryError"
            is UnsatisfiedLinkError -> "UnsatisfiedLinkError"
            is HttpStatusException -> "HttpResponseException: ${throwable.statusCode}"
            is NetworkUnavailableException -> "NetworkNotAvailabeException"
            is DecodeException -> "DecodeException"
            is InvalidValueException -> "InvalidValueException"
            is InvalidSizeException -> "InvalidSizeException"
            is SizeTooLargeException -> "SizeTooLargeException"
            is PoolSizeViolationException -> "PoolSizeViolationException"
            else -> throwable.javaClass.canonicalName ?: throwable.javaClass.name
        }
        val urlText = url ?: "empty url"
        // Example: a CronetException with status 404 and message m on url u gives
        // "CronetIOException: url: u error: 404: m". Other throwables use toString() when their
        // message is null.
        val errorMessage = when (throwable) {
            null -> "NullThrowable: url: $urlText"
            is CronetException ->
                "CronetIOException: url: $urlText error: ${throwable.statusCode}: ${throwable.message}"
            else ->
                "${throwable.javaClass.canonicalName}: url: $urlText error: ${throwable.message ?: throwable.toString()}"
        }
        perfMon.finish(
            key,
            MonitorParams(
                success = false,
                exception = samplerName,
                exceptionInfo = url ?: "",
                exceptionName = exceptionName,
                errorMessage = errorMessage
            )
        )
    }

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo9?,
        animatable: Animatable?
    ) {
        finished = true
        perfMon.finish(
            ImageShowSamplerSelector.resolveSampler(lazyName, samplerName),
            MonitorParams(
                animatable = animatable != null,
                frames = imageInfo?.width ?: 0,
                size = imageInfo?.height ?: 0,
                success = true,
                exception = samplerName,
                exceptionInfo = url ?: ""
            )
        )
    }

    override fun onCancellation(id: String?) {
        // Once success, failure or an earlier cancellation has been reported, a later cancellation
        // reports nothing.
        if (finished) return
        finished = true
        perfMon.finish(
            ImageShowSamplerSelector.resolveSampler(lazyName, samplerName),
            MonitorParams(
                success = false,
                exception = samplerName,
                exceptionInfo = url ?: "",
                exceptionName = "Cancellation",
                errorMessage = "Cancellation",
            )
        )
    }
}
