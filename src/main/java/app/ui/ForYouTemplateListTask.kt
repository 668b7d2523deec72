/*
 * Runs one fetch of the for-you template list inside a trace section, passing every constructor
 * argument except the holder unchanged to AutoCutTemplates.fetchForYouTemplates. An ErrorInfo
 * failure is turned into a null result, and the error is stored in the shared holder so the caller
 * can read it after awaiting.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.Ref

class ForYouTemplateListTask(
    val mediaList: List<AutoCutMediaModel>,
    val sourcePath: String,
    val maxCount: Int,
    val creativeInfo: CreativeInfo,
    val useCache: Boolean,
    val forceRefresh: Boolean,
    val flagC: Boolean,
    val templateTag: String,
    val config: AutoCutConfig,
    val onError: Function1<String?, Unit>,
    val callback: MusicRequestCallback,
    val requestId: String,
    val errorHolder: Ref.ObjectRef<ErrorInfo>
) {
    suspend fun invokeSuspend(): Any? {
        TraceSection.begin("AutoCutTemplatesFetchHelper@a483.fetchTemplateList\$2\$forYouTemplateListDeferred\$1")
        // The error is handed back through the holder and the result becomes null.
        val result = try {
            AutoCutTemplates.fetchForYouTemplates(
                mediaList,
                sourcePath,
                maxCount,
                creativeInfo,
                useCache,
                forceRefresh,
                flagC,
                templateTag,
                config,
                onError,
                callback,
                requestId
            )
        } catch (t: ErrorInfo) {
            // Only ErrorInfo is caught here; other throwables propagate out of invokeSuspend.
            errorHolder.element = t
            null
        }
        // Reached after either a successful fetch or a caught ErrorInfo, closing the section
        // opened above.
        TraceSection.end("AutoCutTemplatesFetchHelper@a483.fetchTemplateList\$2\$forYouTemplateListDeferred\$1")
        return result
    }
}
