/*
 * Asks LinkReviewApi for the review status of a level and acts on the answer: a pass starts the
 * link and dismisses the dialog, and anything else shows the dialog. observeLinkReview supplies
 * the request and the result handling. observeWith makes the call, composes it with the owner's
 * ON_DESTROY events and a scheduler transformer, and sends errors to LiveExceptionHandler.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.chatroom.api.LinkReviewApi

/**
 * 连麦审核状态观察器 — 订阅 LinkReviewApi 并处理审核结果
 */
object LinkReviewObserver {

    const val DEFAULT_LEVEL = 0

    /**
     * Does nothing if context or owner is null. A response with a non-zero status_code changes
     * nothing.
     */
    fun observeLinkReview(
        context: Context?,
        owner: LifecycleOwner?,
        level: Int,
        dialogManager: DialogManagerHost
    ) {
        if (context != null && owner != null) {
            observeWith(
                context = context,
                owner = owner,
                request = { api: LinkReviewApi ->
                    api.getReviewStatus(level)
                },
                onResult = { responseEntity ->
                    if (responseEntity.status_code == 0) {
                        val result = responseEntity.data.isPass
                        if (result) {
                            // The link starts before the dialog is dismissed, using the same
                            // context and level as the request.
                            ResponseChecker.startLinkWithDefaultCallback(context, level)
                            dialogManager.dismiss()
                        } else {
                            dialogManager.show(context)
                        }
                    }
                }
            )
        }
    }

    fun observeWith(
        context: Context,
        owner: LifecycleOwner,
        request: (LinkReviewApi) -> ApiCall2<ResponseEntity<LinkReviewResponse>>,
        onResult: (ResponseEntity<LinkReviewResponse>) -> Unit
    ) {
        request(
            ServiceLocator12.getService(LinkReviewApi::class.java)
        ).compose(
            LifecycleUtils.bindLifecycle(
                DataServiceProvider.lifecycleEvents(owner, Lifecycle.Event.ON_DESTROY),
                IoMainSchedulerTransformer(),
            )
        ).subscribe(
            { onResult(it) },
            { LiveExceptionHandler.handleException(context, it) }
        )
    }
}
