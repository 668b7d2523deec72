/*
 * Carries out the cover-editing bridge call once an activity is known. It looks up the Spark
 * container for the bridge's container ID and fetches the draft and the aweme for the video ID in
 * parallel on the IO dispatcher. It then builds a VideoPublishEditModel from them, downloads the
 * video, opens cover selection and registers a result listener on the host. Each failure path
 * reports through the same completion block with code -1001 and goes no further.
 */
package app.ui

import android.app.Activity
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class EditVideoCoverContinuation(
    private val params: EditVideoCoverParams,
    private val method: EditVideoCoverMethod,
    private val block: CompletionBlock<EditVideoCoverResult>,
    private val activity: Activity,
    private val scope: CoroutineScope
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val videoId = params.videoId
        val sparkCtx =
            SparkContext.LIZIZ(method.IBridgeSdkContext?.containerID) as? SparkContext
        val pressHost = sparkCtx?.LJJIJIL()
        // Only a SparkBackPressHost can take the activity-result listener registered below, so any
        // other host fails the call before any fetch starts.
        if (pressHost is SparkBackPressHost) {
            // Both async blocks start before either await, so the draft and aweme fetches run
            // concurrently; the draft may be null, but the aweme is required.
            val awemeDraftDeferred = coroutineScope.async(Dispatchers.IO) {
                EcEditVideoCoverDraftFetcher(videoId)
            }
            val awemeDeferred = coroutineScope.async(Dispatchers.IO) {
                EcEditVideoCoverAwemeFetcher(videoId)
            }
            val awemeDraft = awemeDraftDeferred.await() as AwemeDraft?
            val awemeResult = awemeDeferred.await() as Result<Aweme?>
            val aweme = awemeResult.getOrNull()
            // A failed Result and a successful null aweme are treated the same way, since
            // getOrNull maps both to null.
            if (aweme == null) {
                BridgeCallbacks.fail(block, -1001, "unable to get aweme")
            } else {
                val videoPublishEditModel = VideoPublishEditModel()
                // Without a draft, the model keeps its defaults and only the aweme data is applied
                // to it.
                if (awemeDraft != null) {
                    videoPublishEditModel.setCreativeInfo(awemeDraft.getCreativeInfo())
                    videoPublishEditModel.creativeModel.draftInfoModel.isPublishedDraft =
                        awemeDraft.isPublishedDraft
                }
                PublishEditHelper.setDescription(videoPublishEditModel, "")
                PublishEditHelper.initFromAweme(videoPublishEditModel, aweme, activity)
                // withContext suspends until the download returns, so the value is already the
                // plain outcome and not a handle; only true lets the flow continue.
                val downloadDeferred = withContext(Dispatchers.IO) { DownloadVideoTask(videoPublishEditModel, videoId) }
                val downloadSuccess = downloadDeferred as Boolean
                if (!downloadSuccess) {
                    BridgeCallbacks.fail(block, -1001, "unable to download video")
                } else {
                    TextUtils6.hookChooseCoverStart(
                        activity,
                        videoPublishEditModel, 100799,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhisfGgYMSGv/72L6pkBHNcmW9jsMurWTSfRL1hIIHW7xORl7XbUg1gw==", null)
                    )
                    // The listener gets the same edit model that was handed to cover selection,
                    // and the outer scope passed in from EditVideoCoverMethod rather than this
                    // call's coroutine scope.
                    pressHost.registerActivityResultListener(
                        EditVideoCoverActivityResultHandler(
                            block = block,
                            activity = activity,
                            method = method,
                            scope = scope,
                            videoPublishEditModel = videoPublishEditModel,
                        )
                    )
                }
            }
        } else {
            BridgeCallbacks.fail(block, -1001, "Not a spark activity")
        }
    }
}
