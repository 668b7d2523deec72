/*
 * Bundles many small deferred jobs into one Runnable type: each instance holds three captured
 * values and a kind number, and run() uses the kind to pick one of the static runN bodies in the
 * companion object. Each body casts the captures to the types it expects and wraps its work in a
 * named trace section. A throwable goes to ExceptionGuard, and only one it reports as unhandled is
 * rethrown. Some bodies delegate to instance methods that read the same three fields. The jobs
 * cover emoji animation, message send callbacks, view flips, conversation and message store
 * updates, toolbar setup and promotion, cover images, image colours and message list scrolling.
 */
package Y

import X.PathInterpolatorFactory
import X.ExceptionReporter
import X.TraceSection
import X.ExceptionGuard
import X.UnitConversions
import X.RoundingUtils
import X.IndexScrollTarget
import X.ScrollTarget
import X.OperationTag
import X.ViewGroupUtils
import X.FlipStartAnimation
import X.AbilityProvider
import X.ToolbarViewUpdater
import X.FlipAnimationHolder
import X.FlipUpAnimation
import X.RecordToolbarController
import X.ToolbarPromoteManager
import X.PromoteBubbleView
import X.PromoteInfo
import X.ToolbarItemAbility
import X.RecordToolbarState
import X.ToolbarItemCallback
import X.ToolbarItem
import X.ToolbarAbility
import X.FtcToolbarItems
import X.ToolbarItemBinder
import X.RecordToolbarItem
import X.CoverDisplay
import X.DraftCoverFallbackTask
import X.MarkUpdater
import X.BatchUnmarkUpdater
import X.ConversationListModel
import X.ImMessage
import X.ImConversation
import X.SendMessageCallback
import X.BulletinItem
import X.BulletinEmojiTarget
import X.GetImageColorsParams
import X.GetImageColorsMethod
import X.ImageColorsDefaults
import X.ImageLoadCallback
import X.ImageLoader
import X.ImageRequestBuilder
import X.CrashLogger

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.tools.draft.adapter.viewholder.NewDraftViewHolder

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS387S0200000_28

import callback.ToolbarCallback

/**
 * The constructor takes the third capture first, then the first and second, then the kind. Callers
 * must keep that order, because every body casts each field to a fixed type, and a value in the
 * wrong slot fails its cast inside the guarded block.
 */
open class MultiCaptureRunnable(
    thirdValue: Any?,
    firstValue: Any?,
    secondValue: Any?,
    kind: Int
) : Runnable {
    /**
     * Chooses the body in run(), where 0 through 22 are handled and any other value makes run() a
     * no-op; it also prefixes toString().
     */
    @JvmField
    val kind: Int = kind
    /**
     * These three fields are public and mutable, and bodies read them only when they run, so a
     * value written after construction but before run() is the one used.
     */
    @JvmField
    var firstCapture: Any? = firstValue
    @JvmField
    var secondCapture: Any? = secondValue
    @JvmField
    var thirdCapture: Any? = thirdValue

    /**
     * Each body takes the runnable explicitly instead of using this, so the kind dispatch in run()
     * and any Java caller can reach the same static entry point.
     */
    companion object {
        @JvmStatic
        fun run0(runnable: MultiCaptureRunnable) {
            // Each begin label is repeated exactly in the matching end call after the try block,
            // so an edit to one label must be made to both.
            TraceSection.begin("BulletinFlowNumView@d0fa.bind\$2")
            try {
                // A null ability skips the animation entirely; the other two captures are not even
                // cast in that case.
                val ability = runnable.firstCapture as BulletinEmojiAnimationAbility?
                if (ability != null) {
                    val text = (runnable.secondCapture as BulletinItem).text
                    // A bulletin item with null text still plays, with the empty string as the
                    // animation key.
                    val key = text ?: ""
                    val target = runnable.thirdCapture as BulletinEmojiTarget
                    ability.playEmojiAnimation(key, target.anchorView, target, null)
                }
            } catch (e: Throwable) {
                // A throwable the guard reports as handled is swallowed, so execution falls
                // through to the trace end; any other one propagates out of run().
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("BulletinFlowNumView@d0fa.bind\$2")
        }

        @JvmStatic
        fun run1(runnable: MultiCaptureRunnable) {
            // Bodies 1 through 5 share one shape: the first capture is the send callback, and the
            // conversation and message are passed through unchanged, nulls included. Only the
            // method called and the trace label differ: success here and in 3, failure in 2 and 4,
            // progress in 5.
            TraceSection.begin("MessageTask@276.sendWithCallback\$2\$1\$1")
            try {
                (runnable.firstCapture as SendMessageCallback).onSendSuccess(
                    runnable.secondCapture as ImConversation?,
                    runnable.thirdCapture as ImMessage?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageTask@276.sendWithCallback\$2\$1\$1")
        }

        @JvmStatic
        fun run2(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageTask@276.sendWithCallback\$2\$2\$1")
            // Same captures as body 1, but reports failure to the callback.
            try {
                (runnable.firstCapture as SendMessageCallback).onSendFailure(
                    runnable.secondCapture as ImConversation?,
                    runnable.thirdCapture as ImMessage?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageTask@276.sendWithCallback\$2\$2\$1")
        }

        @JvmStatic
        fun run3(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$1\$1")
            // Same dispatch as body 1, under a different trace label, reporting success.
            try {
                (runnable.firstCapture as SendMessageCallback).onSendSuccess(
                    runnable.secondCapture as ImConversation?,
                    runnable.thirdCapture as ImMessage?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$1\$1")
        }

        @JvmStatic
        fun run4(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$2\$1")
            // Reports failure, mirroring body 2 under its own trace label.
            try {
                (runnable.firstCapture as SendMessageCallback).onSendFailure(
                    runnable.secondCapture as ImConversation?,
                    runnable.thirdCapture as ImMessage?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$2\$1")
        }

        @JvmStatic
        fun run5(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$4\$1")
            // The only body that reports progress rather than a final outcome, passing the same
            // conversation and message pair.
            try {
                (runnable.firstCapture as SendMessageCallback).onSendProgress(
                    runnable.secondCapture as ImConversation?,
                    runnable.thirdCapture as ImMessage?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageTask@276.unifiedSend\$sendMessageCallback\$1\$4\$1")
        }

        @JvmStatic
        fun run6(runnable: MultiCaptureRunnable) {
            TraceSection.begin("CustomViewFlipper@3258.launchFlip2StartAnim\$1")
            try {
                // The animation setup lives in an instance method so it can read the captures
                // directly; see animateFlipToStart for the listener wiring.
                runnable.animateFlipToStart()
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("CustomViewFlipper@3258.launchFlip2StartAnim\$1")
        }

        @JvmStatic
        fun run7(runnable: MultiCaptureRunnable) {
            TraceSection.begin("CustomViewFlipper@3258.launchFlip2UpAnim\$1")
            try {
                // Counterpart of body 6 for the upward flip; see animateFlipToUp.
                runnable.animateFlipToUp()
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("CustomViewFlipper@3258.launchFlip2UpAnim\$1")
        }

        @JvmStatic
        fun run8(runnable: MultiCaptureRunnable) {
            TraceSection.begin("DefaultConversationListModel@a5c5.insertOrUpdateConversation\$1")
            try {
                // The map update and key logging happen in insertOrUpdateConversation; this body
                // only adds tracing and the guard.
                runnable.insertOrUpdateConversation()
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("DefaultConversationListModel@a5c5.insertOrUpdateConversation\$1")
        }

        @JvmStatic
        fun run9(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$2")
            // The third capture, a nullable function, is wrapped in a SingleCaptureRunnable and
            // handed to submitList with the new list, so it runs as that call's follow-up action
            // rather than immediately.
            try {
                (runnable.firstCapture as MessageListSubmitListAbilityImpl).getListView().state
                    .submitList(
                        runnable.secondCapture as List<*>?,
                        SingleCaptureRunnable(runnable.thirdCapture as Function0<*>?, 178)
                    )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$2")
        }

        @JvmStatic
        fun run10(runnable: MultiCaptureRunnable) {
            TraceSection.begin("ToolbarCreator@23f7.onCreate\$5\$1\$1")
            try {
                // Bodies 10 and 11 are identical apart from the trace label: bind the item first,
                // then mark it selected only when the binder in the first capture has
                // syncSelection set. Selecting after binding means the item manager sees an item
                // that is already bound.
                val provider = runnable.secondCapture as AbilityProvider?
                val item = runnable.thirdCapture as ToolbarItem?
                ToolbarItemBinder.bindItem(provider, item, true)
                // The second capture is cast again as non-null here, so a null provider that
                // bindItem accepted fails at this point once syncSelection is true.
                if ((runnable.firstCapture as ToolbarItemBinder).syncSelection) {
                    (runnable.secondCapture as AbilityProvider).getAbility(ToolbarItemAbility::class.java, null)
                        .getItemManager().setSelected(runnable.thirdCapture as ToolbarItem?, true)
                }
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("ToolbarCreator@23f7.onCreate\$5\$1\$1")
        }

        @JvmStatic
        fun run11(runnable: MultiCaptureRunnable) {
            TraceSection.begin("ToolbarCreator@23f7.onCreate\$5\$1\$2")
            try {
                // Same sequence as body 10; keep the two in step when changing either.
                val provider = runnable.secondCapture as AbilityProvider?
                val item = runnable.thirdCapture as ToolbarItem?
                ToolbarItemBinder.bindItem(provider, item, true)
                if ((runnable.firstCapture as ToolbarItemBinder).syncSelection) {
                    (runnable.secondCapture as AbilityProvider).getAbility(ToolbarItemAbility::class.java, null)
                        .getItemManager().setSelected(runnable.thirdCapture as ToolbarItem?, true)
                }
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("ToolbarCreator@23f7.onCreate\$5\$1\$2")
        }

        @JvmStatic
        fun run12(runnable: MultiCaptureRunnable) {
            // Sets a fallback cover bitmap only when every check passes: the task is not
            // cancelled, the image view exists, the holder reference still yields a view holder,
            // and the bitmap is non-null and not recycled. Any failed check leaves the view
            // untouched.
            TraceSection.begin("NewDraftViewHolder\u0024BindDraftCoverFallbackRunnable@dcd7.run\u00241\u0024setBitmap\u00241")
            try {
                val task = runnable.firstCapture as DraftCoverFallbackTask
                // A cancelled task means the cover is no longer wanted, so the body stops before
                // touching the view.
                if (!task.cancelled) {
                    val imageView = runnable.secondCapture as ImageView?
                    if (imageView != null) {
                        val bitmap = runnable.thirdCapture as Bitmap?
                        if ((task.holderRef.get() as NewDraftViewHolder?) != null) {
                            @Suppress("UNUSED_VARIABLE")
                            val state = NewDraftViewHolder.COVER_FALLBACK_STATE
                            // A recycled bitmap cannot be drawn, so it is skipped rather than
                            // assigned.
                            if (bitmap != null && !bitmap.isRecycled) {
                                // Errors from setImageBitmap are caught here, before the outer
                                // guard sees them: a RuntimeException is both logged and reported,
                                // while an OutOfMemoryError is only logged. Either way the body
                                // continues to the trace end.
                                try {
                                    imageView.setImageBitmap(bitmap)
                                } catch (e: RuntimeException) {
                                    CrashLogger.log(e)
                                    ExceptionReporter.report(e)
                                } catch (e: OutOfMemoryError) {
                                    CrashLogger.log(e)
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("NewDraftViewHolder\u0024BindDraftCoverFallbackRunnable@dcd7.run\u00241\u0024setBitmap\u00241")
        }

        @JvmStatic
        fun run13(runnable: MultiCaptureRunnable) {
            TraceSection.begin("CropAlignComponent@bf47.showCover\$1\$1")
            try {
                (runnable.firstCapture as CoverDisplay).showCover(
                    runnable.secondCapture as Bitmap?,
                    runnable.thirdCapture as Function0<*>?
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("CropAlignComponent@bf47.showCover\$1\$1")
        }

        @JvmStatic
        fun run14(runnable: MultiCaptureRunnable) {
            TraceSection.begin("GetImageColorsWithParamsMethod@a22a.handle\$1")
            try {
                // The completion block is not called here; it goes into the ImageLoadCallback with
                // the params and method, and that callback receives the fetch result.
                val method = runnable.firstCapture as GetImageColorsMethod?
                val params = runnable.secondCapture as GetImageColorsParams
                val completion = runnable.thirdCapture as CompletionBlock<*>?
                val callback = ImageLoadCallback(completion, params, method, 0)
                // The load URL comes from params.imageUrl, and the request option is always
                // replaced with the shared default before fetch starts the load.
                val request: ImageRequestBuilder = ImageLoader.load(params.imageUrl)
                request.option = ImageColorsDefaults.REQUEST_OPTION
                request.fetch(callback)
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("GetImageColorsWithParamsMethod@a22a.handle\$1")
        }

        @JvmStatic
        fun run15(runnable: MultiCaptureRunnable) {
            TraceSection.begin("BatchUnmarkUpdater@c3f2.update\$2")
            try {
                (runnable.firstCapture as BatchUnmarkUpdater).context.getStore().domain.repository
                    .updateMessages(
                        OperationTag("handleBatchUnmark"),
                        runnable.secondCapture as List<*>?,
                        runnable.thirdCapture as HashMap<*, *>?,
                        -1
                    )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("BatchUnmarkUpdater@c3f2.update\$2")
        }

        @JvmStatic
        fun run16(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MarkUpdater@e8d.update\$1")
            try {
                (runnable.firstCapture as MarkUpdater).context.getStore().domain.repository
                    .updateMessages(
                        OperationTag("command message: mark"),
                        Collections.singletonList(runnable.secondCapture as ImMessage?),
                        runnable.thirdCapture as HashMap<*, *>?,
                        -1
                    )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MarkUpdater@e8d.update\$1")
        }

        @JvmStatic
        fun run17(runnable: MultiCaptureRunnable) {
            TraceSection.begin("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$1\$1")
            try {
                (runnable.firstCapture as RecordToolbarController).updateItem(
                    RecordToolbarItem.SPEED,
                    AwS387S0200000_28(
                        runnable.secondCapture as ToolbarCallback?,
                        runnable.thirdCapture as RecordToolbarState?,
                        66
                    )
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("RecordToolbarCreator@8b2d.onCreate\$callback\$1\$1\$1")
        }

        @JvmStatic
        fun run18(runnable: MultiCaptureRunnable) {
            TraceSection.begin("ToolbarViewUpdateCallback@182e.removeView\$2\$onAnimationEnd\$1")
            try {
                // Cleanup after the removal animation is in removeViewAfterAnimation; this body
                // only traces and guards it.
                runnable.removeViewAfterAnimation()
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("ToolbarViewUpdateCallback@182e.removeView\$2\$onAnimationEnd\$1")
        }

        @JvmStatic
        fun run19(runnable: MultiCaptureRunnable) {
            TraceSection.begin("ToolbarPromoteManager@af2b.showPromote\$1\$1\$1")
            try {
                (runnable.firstCapture as View).performClick()
                ToolbarPromoteManager.hidePromoteDefault(
                    runnable.secondCapture as ToolbarPromoteManager?,
                    (runnable.thirdCapture as PromoteInfo).item,
                    false,
                    28
                )
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("ToolbarPromoteManager@af2b.showPromote\$1\$1\$1")
        }

        @JvmStatic
        fun run20(runnable: MultiCaptureRunnable) {
            TraceSection.begin("ToolbarPromoteManager@af2b.showPromote\$1\$2")
            try {
                // The hide runs only while the bubble is still attached to a parent. A bubble
                // already detached, for example by body 19's path, is left alone. This path passes
                // true instead of false.
                if ((runnable.firstCapture as PromoteBubbleView).parent != null) {
                    ToolbarPromoteManager.hidePromoteDefault(
                        runnable.secondCapture as ToolbarPromoteManager?,
                        (runnable.thirdCapture as PromoteInfo).item,
                        true,
                        28
                    )
                }
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("ToolbarPromoteManager@af2b.showPromote\$1\$2")
        }

        @JvmStatic
        fun run21(runnable: MultiCaptureRunnable) {
            TraceSection.begin("FTCToolbarCreator@87cb.onCreate\$3\$1\$1")
            try {
                (runnable.firstCapture as Function0<*>).invoke()
                val toolbarAbility = (runnable.secondCapture as AbilityProvider).getAbility(ToolbarAbility::class.java, null)
                val items = runnable.thirdCapture as FtcToolbarItems
                val item = toolbarAbility.getItemAt(1)
                // A missing item at position 1, or one without a callback, skips the trigger but
                // still applies the default item.
                if (item != null) {
                    val callback: ToolbarItemCallback? = item.callback
                    if (callback != null) {
                        callback.onTrigger()
                    }
                }
                // The default item comes from items.defaultItem.value and may be null; it is
                // passed to applyItem as is.
                toolbarAbility.applyItem(items.defaultItem.value as ToolbarItem?)
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("FTCToolbarCreator@87cb.onCreate\$3\$1\$1")
        }

        @JvmStatic
        fun run22(runnable: MultiCaptureRunnable) {
            TraceSection.begin("MessageListSubmitListAbilityImpl@4ce5.scrollToTargetPositionUponFirstLayout\$1")
            try {
                // The search, scroll and optional highlight are in scrollToTargetPosition.
                runnable.scrollToTargetPosition()
            } catch (e: Throwable) {
                if (!ExceptionGuard.isHandled(e)) {
                    throw e
                }
            }

            TraceSection.end("MessageListSubmitListAbilityImpl@4ce5.scrollToTargetPositionUponFirstLayout\$1")
        }
    }

    /**
     * Runs a 0-to-1 animator over the configured duration. One listener holds the view, another
     * the view and flip holder, and an update listener holds the view. The animator is stored on
     * the holder before start(), so it is already the current animator when start callbacks fire.
     */
    fun animateFlipToStart() {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val config = firstCapture as FlipStartAnimation
        val flipper = secondCapture as FlipAnimationHolder
        val view = thirdCapture as View?
        animator.setDuration(config.duration)
        // Both flip directions pass the same four interpolator parameters; change them together to
        // keep the flips matched.
        animator.setInterpolator(PathInterpolatorFactory.create(0.87f, 0.0f, 0.17f, 0.99f))
        animator.addListener(SingleCaptureAnimatorListener(view, 0))
        animator.addListener(DoubleCaptureAnimatorListener(view, flipper, 1))
        animator.addUpdateListener(SingleCaptureUpdateListener(view, 2))
        flipper.currentAnimator = animator
        animator.start()
    }

    /**
     * Same timing and storage as animateFlipToStart, but each listener holds the view, config and
     * holder. The two animator listeners are notified in the order added, so the one built with 1
     * runs before the one built with 0.
     */
    fun animateFlipToUp() {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val config = firstCapture as FlipUpAnimation
        val flipper = secondCapture as FlipAnimationHolder
        val view = thirdCapture as View?
        animator.setDuration(config.duration)
        animator.setInterpolator(PathInterpolatorFactory.create(0.87f, 0.0f, 0.17f, 0.99f))
        animator.addListener(TripleCaptureAnimatorListener(view, config, flipper, 1))
        animator.addListener(TripleCaptureAnimatorListener(view, config, flipper, 0))
        animator.addUpdateListener(TripleCaptureUpdateListener(view, config, flipper, 0))
        flipper.currentAnimator = animator
        animator.start()
    }

    /**
     * Records the conversation id followed by "_" in the shared StringBuilder, then stores the
     * conversation under its id, replacing any entry. When the stored entry is newer, an info line
     * is logged first, but the replacement still happens. For example, stored updatedTime 200 and
     * incoming 100 log and then store 100. Equal times, or no stored entry, store without logging.
     */
    fun insertOrUpdateConversation() {
        val conversationId = (firstCapture as ImConversation).conversationId
        (secondCapture as StringBuilder).append(conversationId).append("_")
        val existing = ((thirdCapture as ConversationListModel).conversations
                as ConcurrentHashMap<String, ImConversation>)[conversationId]
        if (existing != null && existing.updatedTime > (firstCapture as ImConversation).updatedTime) {
            (thirdCapture as ConversationListModel).logProvider.getLogger()
                .info("ConversationListModel insertOrUpdateConversation, replace by smaller updateTime, cid:", conversationId)
        }
        // The put runs whatever the comparison found, so the most recently inserted conversation
        // always wins, not the one with the newest updatedTime.
        val map = (thirdCapture as ConversationListModel).conversations
        val conversation = firstCapture as ImConversation
        (map as ConcurrentHashMap<String, ImConversation>).put(conversationId, conversation)
    }

    /**
     * Clears the pending list, removes the view from the updater's container, and restores the
     * layout height from the third capture, which must be a non-null Int. Only then is the view
     * released, so the released view already carries that height.
     */
    fun removeViewAfterAnimation() {
        (firstCapture as ToolbarViewUpdater).pendingViews.clear()
        val group: ViewGroup? = (firstCapture as ToolbarViewUpdater).container
        ViewGroupUtils.removeChild(secondCapture as View?, group)
        // The view is cast as non-null here, so a null second capture fails at this point even
        // though removeChild received it as nullable.
        val layoutParams: ViewGroup.LayoutParams? = (secondCapture as View).layoutParams
        if (layoutParams != null) {
            layoutParams.height = thirdCapture as Int
        }
        val view = secondCapture as View?
        ToolbarViewUpdater.releaseView(view)
    }

    fun scrollToTargetPosition() {
        // Searches the list for the first message whose index equals the target index. position
        // becomes that message's list position, or -1 when none matches.
        val targetIndex = ((firstCapture as ScrollTarget) as IndexScrollTarget).index
        val iterator = (secondCapture as List<*>).iterator()
        var target: ImMessage? = null
        var position = 0
        while (true) {
            if (!iterator.hasNext()) {
                position = -1
                break
            }
            val message = iterator.next() as ImMessage
            if (message.index == targetIndex) {
                target = message
                break
            }
            position++
        }
        // Offset example: height 2000, bottom padding 100 and 600 pixels for the converted 200
        // give 2000 - 100 - 600 = 1300.
        val height = (thirdCapture as MessageListSubmitListAbilityImpl).getListView().height
        val paddingBottom = (thirdCapture as MessageListSubmitListAbilityImpl).getListView().paddingBottom
        // Keep the item after the target in view; the offset leaves 200dp above the bottom padding.
        val scrollPosition = Math.min((secondCapture as List<*>).size - 1, position + 1)
        // Position examples, with the row after the found one chosen: in a 10-item list, a match
        // at 3 scrolls to 4, and a match at 9 stays at 9 because of the size cap. With no match,
        // -1 + 1 gives 0, so the list goes to the top. An empty list gives min(-1, 0) = -1.
        val offset = height - paddingBottom - RoundingUtils.roundToInt(UnitConversions.dp(200))
        (thirdCapture as MessageListSubmitListAbilityImpl).getLayoutManager().scrollToPositionWithOffset(scrollPosition, offset)
        val scrollTarget = firstCapture as ScrollTarget
        // The highlight runs only when requested and a message matched. It is posted to the list
        // view with a 200 ms delay, so it starts after the scroll has been applied.
        if ((scrollTarget as IndexScrollTarget).highlight && target != null) {
            HandlerHook.viewPostDelay(
                (thirdCapture as MessageListSubmitListAbilityImpl).getListView(),
                DoubleCaptureRunnable(target, scrollTarget, 34),
                200L
            )
        }
    }

    /**
     * Dispatches on kind to the matching static body; kinds outside 0 to 22 return without doing
     * anything.
     */
    final override fun run() {
        when (this.kind) {
            0 -> run0(this)
            1 -> run1(this)
            2 -> run2(this)
            3 -> run3(this)
            4 -> run4(this)
            5 -> run5(this)
            6 -> run6(this)
            7 -> run7(this)
            8 -> run8(this)
            9 -> run9(this)
            10 -> run10(this)
            11 -> run11(this)
            12 -> run12(this)
            13 -> run13(this)
            14 -> run14(this)
            15 -> run15(this)
            16 -> run16(this)
            17 -> run17(this)
            18 -> run18(this)
            19 -> run19(this)
            20 -> run20(this)
            21 -> run21(this)
            22 -> run22(this)
            else -> return
        }
    }

    /**
     * Prefixes the default identity string with the kind, so for example kind 8 gives "8_"
     * followed by the class name and hash, which tells queued runnables apart in logs.
     */
    override fun toString(): String {
        return "${this.kind}_" + super.toString()
    }
}
