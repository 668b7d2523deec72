/*
 * Routes a finished task to one of six handlers picked by kind, and each handler casts the
 * captured target to the owner type it expects. Kind 0 posts a chunk event for a stream and kind 1
 * schedules search follow-up work. Kind 2 reports a music-replace result to a bridge callback,
 * kind 3 fades and slides in a survey view, kind 4 notifies feed listeners, and kind 5 reports
 * preload outcome to a checker. On normal completion each known branch opens and closes a trace
 * section with matching names. Kinds 0, 1 and 5 return the incoming task, kinds 2 and 3 return
 * Unit, and kind 4 and unknown kinds return null.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import app.anim.MergedAnimatorListener

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.repo.SurveyDetailResponse
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.viewmodel.SurveyViewController

import kotlin.jvm.internal.AwS255S0300000_9

// Task continuation whose behaviour is selected by [kind]; [target] is the captured owner.
class PreloadContinuationDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : TaskContinuation<Any?, Any?> {

    /**
     * The kind is fixed at construction, and target must already hold that branch's owner type, or
     * the cast throws ClassCastException.
     */
    override fun then(p1: ResultTask<Any?>): Any? {
        when (kind) {
            // Kind 0 posts only when the task's result is a non-null poster and the task neither
            // faulted nor was cancelled, so a failed preload posts nothing.
            0 -> {
                TraceSection.begin("PreloadChunkDataStream@eff4.preload$1$1")
                val postPreloadTask =
                    p1.result as PreloadPoster?
                if (postPreloadTask != null &&
                    !p1.isFaulted && !p1.isCancelled
                ) {
                    // Any Throwable from posting is swallowed here, so the trace end still runs
                    // and the task is still returned.
                    try {
                        postPreloadTask.post(
                            PreloadChunkEvent(
                                target as PreloadChunkDataStream
                            )
                        )
                    } catch (ignored: Throwable) {
                    }
                }
                TraceSection.end("PreloadChunkDataStream@eff4.preload$1$1")
                return p1
            }
            // Kind 1 does work only for list query type 4; for any other type it just traces and
            // returns the task.
            1 -> {
                val topMixModel =
                    target as SearchTopMixModel
                // The target cast happens before the trace begins, so a bad target throws without
                // leaving a section open.
                TraceSection.begin("SearchTopMixModel@4b99.searchMixFeedList$1L")
                if (topMixModel.mListQueryType == 4) {
                    val searchContext =
                        topMixModel.searchContext
                    val searchSession =
                        topMixModel.getSearchSession()
                    // The work is queued with zero delay rather than run inline, and it captures
                    // the context, session and this task as they are at this moment.
                    TaskScheduler.postDelayed(
                        0L,
                        AwS255S0300000_9(
                            searchContext,
                            searchSession,
                            p1,
                            22
                        )
                    )
                }
                TraceSection.end("SearchTopMixModel@4b99.searchMixFeedList$1L")
                return p1
            }
            // Kind 2 treats only a result equal to 1 as success (code 1). Any other value,
            // including null, gives code 0 and has the raw result appended to the failure message.
            2 -> {
                TraceSection.begin("PromoteReplaceMusicMethod@58f2.handle$1")
                val replaceResult =
                    p1.result as Int?
                if (replaceResult != null && replaceResult == 1) {
                    val completionBlock =
                        target as CompletionBlock<*>
                    // The result model comes from the bridge factory by class, not a constructor,
                    // and is then cast to the concrete type to set code and message.
                    val model: XBaseModel =
                        XBridgeModelFactory.create(
                            PromoteReplaceResultModel::class.java,
                            null
                        )
                    val promoteReplaceResultModel = model as PromoteReplaceResultModel
                    promoteReplaceResultModel.setCode(1)
                    promoteReplaceResultModel.setMsg("replaceDirectInPromoteScene success")
                    // The completion block is called exactly once per task on either path, always
                    // with the model as the result type.
                    CompletionBlocks.complete(
                        completionBlock,
                        model as XBaseResultModel
                    )
                } else {
                    val completionBlock =
                        target as CompletionBlock<*>
                    val model: XBaseModel =
                        XBridgeModelFactory.create(
                            PromoteReplaceResultModel::class.java,
                            null
                        )
                    val promoteReplaceResultModel = model as PromoteReplaceResultModel
                    promoteReplaceResultModel.setCode(0)
                    // The message includes whatever the task returned, so a caller can see which
                    // non-1 value caused the failure.
                    promoteReplaceResultModel.setMsg(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("replaceDirectInPromoteScene failed ")
                        .append(p1.result)))
                    CompletionBlocks.complete(
                        completionBlock,
                        model as XBaseResultModel
                    )
                }
                TraceSection.end("PromoteReplaceMusicMethod@58f2.handle$1")
                return Unit
            }
            // Kind 3 shows the survey only when data is present, the title is non-empty, the star
            // title list is non-null and no star title is empty. An empty list passes, because the
            // loop never clears the flag.
            3 -> {
                TraceSection.begin("SurveyViewController@7fbd.fetchData$1")
                val builder = StringBuilderUtils.newStringBuilder()
                    .append("Survey data, title: ")
                // The result is cast to a non-null response type, so a null task result throws
                // here instead of skipping the survey.
                val data = (p1.result as SurveyDetailResponse).data
                StringBuilderUtils.build(
                    builder.append(data?.title)
                )
                val surveyData =
                    (p1.result as SurveyDetailResponse).data
                if (surveyData != null) {
                    val title = surveyData.title
                    if (title != null && TextChecks.isNotEmpty(title)) {
                        val starsTitleList =
                            surveyData.starsTitleList
                        if (starsTitleList != null) {
                            // The survey is only shown when every star title is non-empty
                            val iterator = starsTitleList.iterator()
                            var allTitlesFilled = true
                            while (iterator.hasNext()) {
                                if (iterator.next().length == 0) {
                                    allTitlesFilled = false
                                    break
                                }
                            }
                            if (allTitlesFilled) {
                                val controller =
                                    target as SurveyViewController
                                // The data is stored on the controller before any view work, so
                                // the controller holds the survey that is being shown.
                                controller.surveyData = surveyData
                                controller.titleView.text = surveyData.title
                                // The view is made transparent and shown, then pushed down by its
                                // height plus bottom margin so it starts fully below its resting
                                // spot. For example, height 200 and margin 16 start it at
                                // translationY 216.
                                AppUtils.setAlpha(controller.surveyView, 0.0f)
                                AppUtils.setVisibility(0, controller.surveyView)
                                val surveyView = controller.surveyView
                                // If the view has not been laid out yet, its height is 0 and only
                                // the margin offsets it.
                                val height = surveyView.height.toFloat()
                                AppUtils.setTranslationY(
                                    surveyView,
                                    height + (controller.surveyView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                                )
                                val animatorSet =
                                    AnimatorSet()
                                // Both animators share the 300 ms duration and the cubic-bezier
                                // easing set on the AnimatorSet.
                                animatorSet.setDuration(300L)
                                animatorSet.setInterpolator(
                                    CubicBezierInterpolators.create(
                                        0.25f,
                                        1.0f,
                                        0.25f,
                                        1.0f
                                    )
                                )
                                val translatedView = controller.surveyView
                                // The translation starts from the current translationY, so it
                                // depends on the setTranslationY call above having already run.
                                val translationAnimator =
                                    ObjectAnimator.ofFloat(
                                        translatedView,
                                        View.TRANSLATION_Y,
                                        translatedView.translationY,
                                        0.0f
                                    )
                                val fadedView = controller.surveyView
                                val alphaAnimator =
                                    ObjectAnimator.ofFloat(
                                        fadedView,
                                        View.ALPHA,
                                        0.0f,
                                        1.0f
                                    )
                                // Sliding to 0 and fading from 0 to 1 run in parallel, so the view
                                // arrives in place as it becomes opaque.
                                animatorSet.playTogether(translationAnimator, alphaAnimator)
                                animatorSet.addListener(
                                    MergedAnimatorListener(controller, 3)
                                )
                                animatorSet.start()
                            }
                        }
                    }
                }
                TraceSection.end("SurveyViewController@7fbd.fetchData$1")
                return Unit
            }
            // Kind 4 calls onSuccess on every registered listener in list order, and a null list
            // skips notification.
            4 -> {
                TraceSection.begin("FriendsFeedModel@e8fc.handleMsg$2")
                val listenerList =
                    (target as FriendsFeedModel).mNotifyListeners
                if (listenerList != null) {
                    // The first exception stops the remaining listeners; it is reported to both
                    // loggers and then rethrown to the caller of then.
                    try {
                        for (listener in listenerList) {
                            listener.onSuccess()
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                        ErrorLogger.log(
                            StringBuilderUtils.build(
                                StringBuilderUtils.newStringBuilder().append("FriendsFeedModel handleMsg error ")
                                    .append(e.message)
                            )
                        )
                        throw e
                    }
                }
                TraceSection.end("FriendsFeedModel@e8fc.handleMsg$2")
                return null
            }
            // Kind 5 checks the task states in order: faulted, then cancelled, then successful.
            // Only the first match reports, and a null checker skips reporting.
            5 -> {
                TraceSection.begin("EcSearchShopResultPreloadChecker@53d0.preloadShopResultByTask$1")
                if (p1.isFaulted) {
                    val checker =
                        target as SearchPreloadChecker?
                    if (checker != null) {
                        val error =
                            p1.error
                        // A fault with no error or no message reports an empty string instead of
                        // null.
                        checker.onError(
                            error?.message ?: ""
                        )
                    }
                    val failure = p1.error
                    if (failure != null) {
                        failure.message
                    }
                } else if (p1.isCancelled) {
                    val checker =
                        target as SearchPreloadChecker?
                    if (checker != null) {
                        checker.onError("has been cancel")
                    }
                } else if (p1.isSuccessful) {
                    val checker =
                        target as SearchPreloadChecker?
                    if (checker != null) {
                        checker.onSuccess()
                    }
                }
                TraceSection.end("EcSearchShopResultPreloadChecker@53d0.preloadShopResultByTask$1")
                // The task itself is returned, so whatever follows in the chain still sees its
                // result and state.
                return p1
            }
            else -> return null
        }
    }
}
