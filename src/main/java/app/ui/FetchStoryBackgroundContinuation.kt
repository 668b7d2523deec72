/*
 * Suspends until the background image for one story index is fetched, returning a String. The
 * bundle name is read from position index of ScreenshotSaver.imageList; a missing entry fails the
 * coroutine with an exception, otherwise an async resource request is made whose callback, built
 * from index, context, storyId and the continuation, receives the fetched resource.
 */
package app.ui

import android.content.Context
import com.bytedance.forest.model.RequestParams
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS16S1201000_1

class FetchStoryBackgroundContinuation(
    private val context: Context,
    private val storyId: String,
    private val index: Int
) {
    suspend operator fun invoke(): String {
        TraceLogger.begin("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2\$bgPathDeferred\$1")

        return suspendCancellableCoroutine<String> { cont ->
            val forest = ForestHolder.getForest()
            val bundleName = ListUtils17.getOrNull(index, ScreenshotSaver.imageList.value) as String?
            if (bundleName == null) {
                cont.resumeWithException(
                    RuntimeException(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newStringBuilder().append("Index Error: ").append(index)
                        )
                    )
                )
            } else {
                val modelMixStudioImageLoadLambdaF = RequestParams().apply {
                    this.channel = "tiktok_social_user_relation_res"
                    // E.g. a bundle name "bg.png" gives "imagine_studio/bg.png".
                    this.bundle =
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newStringBuilder().append("imagine_studio/").append(bundleName)
                        )
                    this.waitGeckoUpdate = true
                }
                forest.fetchResourceAsync(
                    "",
                    modelMixStudioImageLoadLambdaF,
                    AwS16S1201000_1(index, context, storyId, cont, 0)
                )
            }
        }.also {
            TraceLogger.end("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2\$bgPathDeferred\$1")
        }
    }
}
