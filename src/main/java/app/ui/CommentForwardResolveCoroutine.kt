/*
 * Builds and launches the publish of a forwarded comment, either as a post or as a story. It first
 * logs a record event. It then wraps the media, creative info and config into canvas data, turns
 * that into a share intent and an edit model, and configures the model. Two jobs then run
 * concurrently in the caller's scope: a cover save, and a draft save that only does work when
 * autoSaveDraft is set. Both are awaited before a post or story bundle is built. When a host
 * activity is found, it starts the publish, registers a state callback under the returned publish
 * id and opens the publish page. For posts only, it also adds a progress overlay.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.canvas.CanvasBackground
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun commentForwardResolve(
    scope: CoroutineScope,
    media: ForwardMedia,
    info: CreativeInfo,
    config: CommentForwardConfig,
    context: Context,
    timestamp: Long,
) {
    // Opens a trace section that the end call just before return closes with the same label
    // string.
    MethodTracer.begin("CommentForwardResolver@871e.resolve\$1")
    val eventType = media.eventType
    val enterMethod = media.enterMethod
    val str = info.creationId
    val awemeType = media.awemeType
    // The cast assumes userService returns an AccountUserService; any other implementation throws
    // ClassCastException here.
    val curUserId = (AccountService.userService() as AccountUserService).curUserId
    val user = media.author
    val userId1 = user.uid
    // True only when the forwarded media's author uid equals the signed-in user's id, reported
    // below as is_own_video 1, otherwise 0.
    val z1 = userId1 == curUserId
    // The when is exhaustive over ForwardTarget, and the same mapping is repeated for page and
    // contentSourceForStats, so a new target must be added in all three places.
    val str2 = when (config.forwardTo) {
        ForwardTarget.POST -> "comment_repost"
        ForwardTarget.STORY -> "comment_story"
    }

    (ServiceManager.get().getService(IRecordMobService::class.java)).recordEvent(RecordMobParams(str, str2, eventType), EventParamsBuilder().apply {
        putString("content_source", "upload")
        putString("enter_method", enterMethod)
        putString("content_type", str2)
        // putInt takes the value first and the key second, the reverse of putString.
        putInt(awemeType, "repost_aweme_type")
        putInt(if (z1) 1 else 0, "is_own_video")
        putInt(RecordModel.mode, "from_aigc_theme_status")
    }, null)
    val forwardCanvasDataWrapper = ForwardCanvasDataWrapper(
        info, media, config,
        ForwardOnThisDayCallback(
            "",
            // opaque black for both colors
            CanvasBackground.solidBackground(
                -16777216,
                -16777216
            )
        ),
        PrepareResult(
            "",
            "",
            CanvasStyleParams.buildParams(0, 1)
        ),
        CanvasFactory.createCanvas(context),
        sourceType = 4
    )
    val shareIntent = ShareIntentBuilder.build(
        null,
        data = forwardCanvasDataWrapper,
        path = emptyList(),
        page = when (config.forwardTo) {
            ForwardTarget.POST -> "comment_repost"
            ForwardTarget.STORY -> "comment_story"
        },
        contentSourceForStats = when (config.forwardTo) {
            ForwardTarget.POST -> "comment_repost"
            ForwardTarget.STORY -> "comment_story"
        }
    )
    val EditModelFactory = EditModelFactory("comment_forward")
    val videoPublishEditModel = EditModelFactory.createModel(shareIntent)
    // This flow always forces isPrivate to 0, unlike the record-exit flow, which sets 1 or 2.
    videoPublishEditModel.isPrivate = 0

    // When postTextMode is off, the creation mode keeps whatever createModel assigned.
    if (config.postTextMode) {
        videoPublishEditModel.setCreationMode(3)
    }
    val creativeModel = videoPublishEditModel.creativeModel
    creativeModel.commentForwardModel = CommentStickerParams(context, media, config)

    videoPublishEditModel.reactDuetSetting = 1
    videoPublishEditModel.stitchSetting = 1
    creativeModel.privacySettingModel.allowCreateSticker =
        2

    // Caption markup is only extracted for posts; stories keep the model's caption fields
    // untouched.
    if (config.forwardTo == ForwardTarget.POST) {
        // prepareForPublish runs before the text extras are read from the edit model.
        ServiceLocator.instance().publishService.prepareForPublish()
        val first = PublishChallengeUpdater.extractTextExtras(
            context,
            videoPublishEditModel
        )
        // str4 is unused; the markup string and extras list are written to both postPageModel and
        // its captionModel so the two stay identical.
        val str4 = first.first
        val str5 = first.second
        val arrayList = first.third
        videoPublishEditModel.creativeModel.postPageModel.markupCaption = str5
        videoPublishEditModel.creativeModel.postPageModel.markupExtra = arrayList
        videoPublishEditModel.creativeModel.postPageModel.captionModel.markupText =
            str5
        videoPublishEditModel.creativeModel.postPageModel.captionModel.markupExtra =
            arrayList
    }

    // The cover task starts immediately and runs alongside the draft job below; it is the first
    // one awaited.
    val deferredCover = scope.async {
        CommentForwardCoverSaveTask(
            videoPublishEditModel,
            config
        ).invoke()
    }

    // The draft job is always launched; when autoSaveDraft is off it completes at once with null.
    val deferredSaveDraft = scope.async {
        MethodTracer.begin("CommentForwardResolver@871e.resolve\$1\$saveDraftTask\$1")
        // The continuation is resumed by the SaveDraftAction result callback; if that callback
        // never fires, this job stays suspended and the await further down never returns.
        val draft = suspendCoroutine<Any?> {
            if (!config.autoSaveDraft) {
                ContinuationResumer.resumeSafely(null, it)
                return@suspendCoroutine
            }
            VideoPublishEditRouter.dispatchAction(SaveDraftAction(context.findActivity(), videoPublishEditModel) { result -> it.resume(result) })
        }
        MethodTracer.end("CommentForwardResolver@871e.resolve\$1\$saveDraftTask\$1")
        draft
    }

    // The cover must be finished before the bundle is built and the publish is started.
    deferredCover.await()
    var draftInfo: Any? = null

    // The creation id is appended to both the array, which is rebuilt via a copied list, and the
    // list, with no duplicate check, so the same id can appear more than once.
    if (config.autoSaveDraft) {
        draftInfo = deferredSaveDraft.await()
        PublishingCreationIds.creationIds =
            PublishingCreationIds.creationIds.toMutableList().apply { add(info.creationId) }.toTypedArray()
        PublishingCreationIds.creationIdList.add(info.creationId)
    } else {
        // Without a draft, PublishStateCallback receives null as its draft info.
        draftInfo = null
    }
    // For stories, the start time is stamped on the story upload model only when that model
    // exists.
    val bundle = when (config.forwardTo) {
        ForwardTarget.POST -> BundleFactory.buildPostBundle(videoPublishEditModel)
        ForwardTarget.STORY -> {
            val bundle = BundleFactory.buildStoryBundle(videoPublishEditModel, false)
            videoPublishEditModel.getTtStoryUploadModel()?.startPublishTime =
                System.currentTimeMillis()
            bundle
        }
    }
    // The directly_publish_only flag is set for both targets.
    bundle.putBoolean(
        "directly_publish_only",
        true
    )
    // With no host activity nothing is published, although the cover and draft work above has
    // already run.
    val hostActivity = context.findHostActivity()
    if (hostActivity != null) {
        val z3 = false
        val initialized = ServiceManager.get().getService(IExternalService::class.java).publishService()
        // The publish id returned here ties the state callback to this specific publish.
        val publishId = initialized.startPublish(hostActivity, bundle)
        (ServiceManager.get().getService(IExternalService::class.java).publishService()).addPublishCallback(
            PublishStateCallback(info, draftInfo),
            publishId
        )
        ServiceLocator.instance().publishService.publishRouter()
            .openPublish(
                hostActivity, videoPublishEditModel,
                false,
                z3,
                {},
                null,
                "video_edit_page"
            )

        // The progress overlay is post-only, positioned with 16dp and 58dp converted to pixels.
        if (config.forwardTo == ForwardTarget.POST) {
            initialized.addPublishProgressToActivity(
                hostActivity,
                false,
                DimensionUtils.toPixel(
                    DpConverter.dp(16)
                ),
                DimensionUtils.toPixel(
                    DpConverter.dp(58)
                ),
                true,
                NoOpPublishProgressController,
                true,
                true
            )
        }
    }

    MethodTracer.end("CommentForwardResolver@871e.resolve\$1")
    return
}
