/*
 * Looks up the saved draft for the model's creation id, restores its NLE data when it is a
 * celebration, streaks or story event sticker post, obtains a short-video presenter for the
 * activity, then prepares the publish service and passes on the draft with the failure reason.
 * Each exit wraps the callback in its own callback object and runs it on
 * Dispatchers4.callbackDispatcher, so each call dispatches exactly one of four outcomes.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.story.SimplePublishModel
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason

/**
 * Retries publishing a story from its saved draft and reports the outcome to [callback].
 */
internal suspend fun retryPublish(
    activity: HostActivity?,
    publishModel: SimplePublishModel,
    storyPublisher: StoryPublisher,
    reason: PublishFailureReason,
    callback: (success: Boolean) -> Unit
) {
    // A null activity exits before any draft query or service lookup.
    if (activity == null) {
        CoroutineLauncher6.runOn(Dispatchers4.callbackDispatcher, RetryPublishFirstCallback(callback))
        return
    }
    val creationId = publishModel.creationId
    val creativeInfo = CreativeInfo(creationId, 0, null)
    // The draft is found only by the creation id; the other CreativeInfo arguments are fixed.
    val queryParams = DraftQueryParams2(creativeInfo, true)
    val draft = ServiceLocator30.getInstance().draftServiceProvider().draftService().queryDraft(queryParams)
    if (draft == null) {
        CoroutineLauncher6.runOn(Dispatchers4.callbackDispatcher, RetryPublishSecondCallback(callback))
        return
    }
    // Celebration, streaks and story event sticker posts need their NLE data restored before publishing
    val creativeModel = draft.creativeModel
    if (creativeModel.celebrationData != null || creativeModel.streaksData.isStreaksPost() ||
        creativeModel.storyEventStickerData.isStoryEventStickerPost()
    ) {
        // Any failure during restoration is swallowed, so publishing continues with the draft as
        // it was loaded.
        runCatching {
            val externalService = IExternalService::class.java.pluggableSpi()
            externalService?.publishService()?.restoreNLEData(draft)
        }
    }

    ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
    val p = ShortVideoPresenterFactory.getAVShortVideoPresenter(activity, true)
    if (p == null) {
        CoroutineLauncher6.runOn(Dispatchers4.callbackDispatcher, RetryPublishTargetCallback(callback))
        return
    }
    val publishSvc = ServiceLocator30.getInstance().publishService
    // The service is prepared for the retry before the draft and reason are passed on.
    publishSvc.prepareRetry()
    InternalPublishServiceImpl.reportPublishFailure(p, draft, reason)
    // The success object is reached only when no earlier check returned.
    CoroutineLauncher6.runOn(Dispatchers4.callbackDispatcher, RetryPublishSuccessCallback(callback))
}
