/*
 * Handles a tap on the cancel-upload or re-edit sheet. It logs a click event, re-enables the story
 * item's action, and asks the publish service to cancel the publish named by publishId. On success
 * it shows a toast. If the draft box already holds a draft, it opens that draft for editing and
 * runs the re-edit action at once. Otherwise it launches storyCancelUploadJob on the main
 * dispatcher, which waits for draftJob to fill the box. On failure it reports the failed result
 * and shows a different toast.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.ui.CancelUploadOrReeditSheetContentFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CancelUploadClickAction2(
    private val enterFrom: String?,
    private val storyType: String?,
    private val enterPosition: String?,
    private val publishId: String?,
    private val storyId: String?,
    private val aweme: Aweme,
    private val publishService: IAVPublishService?,
    private val fragment: CancelUploadOrReeditSheetContentFragment,
    private val draft: ValueBox<AwemeDraft>,
    private val eventBus: EventBus7<VideoEvent>,
    private val draftJob: Job,
    private val context: Context
) : Function0<Unit> {
    override fun invoke(): Unit {
        MobClick.mobClick("click_re_edit", mapOf(
            "enter_from" to (if (enterFrom != null) enterFrom else ""),
            "story_type" to storyType,
            "enter_position" to (if (enterPosition != null) enterPosition else "")
        ))
        StoryServiceDelegate.storyService.getStoryItem(storyId)?.itemAction?.enabled = true
        // Built before the branches so that the immediate path and the coroutine path use the same
        // re-edit action; it is only invoked when cancellation succeeds.
        val story = ReeditClickLambda(fragment, eventBus, aweme, 37)
        // Set before the cancel request, so the story keeps its draft flag even when the cancel
        // then fails.
        aweme.getStory()?.setKeepDraft(true)
        val publishId2 = publishId
        var success = false
        // A null publishId, a null service or a false return from the cancel call all lead to the
        // failure branch.
        if (publishId2 != null && publishService != null
                && publishService.cancelPublishByClickCover(publishId2)) {
            success = true
        }
        if (success) {
            fragment.getContext()?.let { fragmentContext ->
                ActivityResolver2.findActivity(fragmentContext)?.let { activity ->
                    val toast = ToastBuilder6(activity)
                    toast.setText(R.string.tb0)
                    toast.show()
                }
            }
            val draftService = pluggableSpi(IExternalService::class.java)?.let {
                it.draftService()
            }
            val element = draft.element
            if (element == null) {
                // The draft is not in the box yet, so the rest moves into a coroutine that can
                // suspend on draftJob instead of blocking this click handler.
                newScope().launch(DispatcherProvider.mainDispatcher()) {
                    storyCancelUploadJob(draftJob, draft, draftService, context, story, enterFrom, storyType, enterPosition, eventBus, aweme)
                }
            } else {
                draftService?.let {
                    it.editPostedDraft(context, element)
                }
                // Result 0 is reported on each success path and 1 on each failure path, the same
                // codes storyCancelUploadJob uses.
                CancelUploadEventReporter.reportCancelUploadResult(0, enterFrom, storyType, enterPosition)
                story.invoke()
            }
        } else {
            CancelUploadEventReporter.reportCancelUploadResult(1, enterFrom, storyType, enterPosition)
            fragment.getContext()?.let { fragmentContext ->
                ActivityResolver2.findActivity(fragmentContext)?.let { activity ->
                    val toast = ToastBuilder6(activity)
                    toast.setText(R.string.taz)
                    toast.show()
                }
            }
        }
    }
}
