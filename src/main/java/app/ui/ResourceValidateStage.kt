/*
 * Checks the unpacked resources of a downloaded package before the pipeline goes on, using the
 * global config and, for one area, a local test block list and the TTKOrbu interceptor. The line
 * label taken from decompressFrom only tags logs, errors and reports. A failed check deletes the
 * resource folder and throws, so the chain stops. A passing result that still carries an error
 * code or message is reported to ChannelStatistics before the chain proceeds.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.GeckoGlobalConfig
import com.bytedance.geckox.model.UpdatePackage
import com.orbu.core.TTKOrbu
import com.orbu.core.adapter.TTKGeckoRequest
import com.orbu.core.adapter.isBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import java.io.File

/**
 * Validate resource by ResourceValidator.
 */
internal class ResourceValidateStage : BaseInterceptor2() {

    @Throws(Throwable::class)
    override fun intercept(chain: InterceptorChain2?, data: Any?): Any? {
        val pair: Pair<DownloadedFile?, UpdatePackage> =
            data as Pair<DownloadedFile?, UpdatePackage>

        // 1 is the update line and 2 the compress line. Any other value, such as the 3 set by
        // PreDownloadCompressStage, is the parallel line.
        val line = if (pair.second.decompressFrom == 1) {
            "[Update Line]"
        } else if (pair.second.decompressFrom == 2) {
            "[Compress Line]"
        } else {
            "[Parallel Line]"
        }

        GeckoLogger.logDebug(TAG, "$line start validate:", pair.second.channel)
        val holder = GeckoEnvironment.configHolder
        holder.ensureInit()
        val config: GeckoGlobalConfig? = holder.config
        val validator = config?.resourceValidator
        // The folder to check is the downloaded file's parent. It is one level higher for
        // single-file packages, and it is the res subfolder when one exists.
        var file = pair.first!!.file().parentFile
        if (pair.second.isSingleFile) {
            file = file.parentFile
        }
        val resDir = File(file, "res")
        if (resDir.exists() && resDir.isDirectory) {
            file = resDir
        }
        // The checks below run only when a resourceValidator is configured. Otherwise the package
        // passes straight through.
        if (validator != null) {
            var validateResult = ValidateResult()
            if (pair.second.areaInfo == null || pair.second.areaInfo == "") {
                // An empty or missing area passes but carries code 0 and a message, so it is
                // reported below.
                validateResult = ValidateResult(0, "area is empty", true)
            } else if (pair.second.areaInfo == "US-TTP") {
                val channel: String = pair.second.channel
                val localTestService =
                    pluggableSpi(LocalTestApi::class.java)
                val blockList = localTestService?.getBoeGeckoChannelBlockList()
                if (blockList != null && blockList.contains(channel)) {
                    // A channel on the local test block list fails with code -1 before TTKOrbu is
                    // asked.
                    validateResult = ValidateResult(-1, "hitDebugBlockChannel", false)
                } else if (TTKOrbu.enableInterceptor()) {
                    val path = file.absolutePath
                    // The interceptor gets the absolute path of the folder chosen above. Only a
                    // response where isBlock is true becomes a failure, using its status code and
                    // description.
                    val response = TTKOrbu.shouldInterceptTTKRequest(TTKGeckoRequest(path))
                    if (response?.isBlock() == true) {
                        validateResult = ValidateResult(
                            response.statusCode,
                            response.description,
                            false
                        )
                    }
                }
            }
            if (!validateResult.valid) {
                FileDeleter.deleteDir(file)
                val errorMsg =
                    "$line Resource validate failed: error code:${validateResult.errorCode}, error message:${validateResult.errorMessage}"
                throw RuntimeException(errorMsg)
            }
            if (validateResult.errorCode != null || validateResult.errorMessage != null) {
                // With no chain, the request type is null, and toString turns it into the text
                // "null".
                val reqType = chain?.getPipelineData("req_type")
                ChannelStatistics.report(
                    3,
                    34,
                    "$line error code:${validateResult.errorCode}, error message:${validateResult.errorMessage}",
                    reqType.toString(),
                    pair.second.accessKey,
                    pair.second.channel
                )
            }
        }

        GeckoLogger.logDebug(TAG, "$line pass validate:", pair.second.channel)
        return chain?.proceed(data)
    }

    companion object {
        private const val TAG = "gecko-debug-tag-Validate"
    }
}
