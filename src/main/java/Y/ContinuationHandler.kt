/*
 * Routes one Consumer2 callback to one of thirteen unrelated bodies picked by kind (0 to 12), with
 * first, second and third holding the captured values that each body casts to the types it needs.
 * Each branch logs the same TraceLogger label at its start and end, then returns. A kind outside 0
 * to 12 does nothing. A captured value of the wrong type fails at its cast with a
 * ClassCastException. The only state the branches share is what they read and write on the
 * captured objects, such as the order loader that kinds 8 and 9 both update.
 */
package Y

import shared.AnimationTask
import app.ui.ConfigLongReader
import shared.Consumer2
import shared.CurrentLiveCore
import app.ui.ExtraBaseResponse
import shared.GiftIconViewHolder
import shared.GiftLoadMonitors
import app.ui.ImageLoadFailed
import shared.ImageLoadIdle
import shared.ImageLoadResult
import shared.ImageLoadStarted
import app.ui.ImageLoadSuccess
import app.ui.IntHolder
import shared.LiveEventType
import app.ui.LiveStreamController
import app.ui.LiveTabPermissionManager
import shared.Logger19
import shared.LongHolder
import shared.MaskPointExpressionHelper
import app.ui.NoticeboardData
import app.ui.NoticeboardListener
import app.ui.OutreachGsonHolder
import app.ui.PlayKeyUtils
import shared.PlaybookTask
import app.ui.QueueLoadState
import app.ui.ResponseChecker
import shared.StringBuilderUtils
import shared.TextHeaderItem
import shared.TextHeaderRecordMapper
import app.ui.TraceLogger
import app.ui.UserFeedbackCallback
import app.ui.ViewUtils5
import app.ui.ViewerWishesOrderLoader

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getErrorCodeOf
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateParams
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordFetchListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.viewer_picks.model.DeleteOrderResponse
import com.bytedance.android.livesdk.viewer_picks.model.ListOrdersResponse
import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksOrder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import android.os.SystemClock
import android.view.View

import webcast.api.room.LivePodcastResponse

/**
 * Consumer shared by several callbacks; [kind] selects which callback runs.
 */
class ContinuationHandler(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val kind: Int
) : Consumer2<Any?> {

    /**
     * The meaning of value depends on kind: a controller, a response, a Throwable or an image load
     * result. Nothing is returned, so every branch reports its outcome only through the captured
     * callbacks and objects.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("DualDeviceLiveCoreHandler@92e6.initLiveStream\$2")
                // Kind 0 sets the input size from the two IntHolder elements before the controller
                // is published and forwarded, so the downstream consumer gets a controller that is
                // already sized. If liveCore or liveConfig is null, the resize is skipped and
                // publishing still happens.
                val value = value as LiveStreamController
                value.liveCore?.liveConfig?.setInputSize((first as IntHolder).element,
                    (second as IntHolder).element)
                // The controller is stored as the current one before third's consumer is called,
                // so code run by that consumer already sees it in CurrentLiveCore.current.
                CurrentLiveCore.current = value
                val realConsumer3 = third as Consumer2<LiveStreamController>
                realConsumer3.accept(value)
                TraceLogger.end("DualDeviceLiveCoreHandler@92e6.initLiveStream\$2")
                return
            }
            1 -> {
                val realConsumer = first as LiveTabPermissionManager
                val realConsumer2 = second as LiveEventType
                // For kind 1, the Boolean may be null and is passed through unchanged to
                // handlePodcastResponse.
                val realConsumer3 = third as Boolean?
                val value = value as LivePodcastResponse.ResponseData?
                TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromCache\$3L")
                // A null response skips both calls, so finishLive runs only after a non-null
                // response has been handled.
                if (value != null) {
                    realConsumer.handlePodcastResponse(realConsumer2, value, realConsumer3, true)
                    realConsumer.finishLive()
                }
                TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromCache\$3L")
                return
            }
            2 -> {
                TraceLogger.begin("MaskPointExpressionHelper@4364.handleAnimation\$1")
                val helper = first as MaskPointExpressionHelper
                helper.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("handleAnimation, PATH_ANIMATION_TYPE error:").append(value)))
                // Kinds 2, 3 and 4 differ only in the logged message. Each removes callbacks from
                // containerView using a FunctionRunnable built from second with 37, clears
                // animationDisposable and then finishes the task in third, which may be null.
                HandlerHook.viewRemoveCallbacks(helper.containerView, FunctionRunnable(second as Function0<*>?, 37))
                helper.animationDisposable = null
                helper.finishAnimation(third as AnimationTask?)
                TraceLogger.end("MaskPointExpressionHelper@4364.handleAnimation\$1")
                return
            }
            3 -> {
                TraceLogger.begin("MaskPointExpressionHelper@4364.handleAnimation\$3")
                val helper = first as MaskPointExpressionHelper
                helper.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("handleAnimation, NORMAL_ANIMATION_TYPE error:").append(value)))
                HandlerHook.viewRemoveCallbacks(helper.containerView, FunctionRunnable(second as Function0<*>?, 37))
                helper.animationDisposable = null
                helper.finishAnimation(third as AnimationTask?)
                TraceLogger.end("MaskPointExpressionHelper@4364.handleAnimation\$3")
                return
            }
            // Kind 4 is the success path of the same cleanup and logs a fixed message instead of
            // appending value.
            4 -> {
                TraceLogger.begin("MaskPointExpressionHelper@4364.handleAnimation\$4")
                val helper = first as MaskPointExpressionHelper
                helper.log("handleAnimation, NORMAL_ANIMATION_TYPE success")
                HandlerHook.viewRemoveCallbacks(helper.containerView, FunctionRunnable(second as Function0<*>?, 37))
                helper.animationDisposable = null
                helper.finishAnimation(third as AnimationTask?)
                TraceLogger.end("MaskPointExpressionHelper@4364.handleAnimation\$4")
                return
            }
            5 -> {
                TraceLogger.begin("NoticeboardEntity@cd1e.prepareNoticeboardDraft\$draftDisposable\$2")
                // Kind 5 requires value to be a Throwable. The log key is built from 306 and the
                // entity's config key, and second is appended to the message as is, even when
                // null.
                val it0 = value as Throwable
                Logger19.e(
                    PlayKeyUtils.buildPlayKey(306, (first as NoticeboardEntity).entityConfig.key),
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("prepareNoticeboardDraft error=")
                            .append(it0.message)
                            .append(", noticeboardData=")
                            .append(second as NoticeboardData?)
                    ),
                    null,
                    null
                )
                // The error callback is optional; when third is null, the error is only logged.
                val onError = third as ((Throwable) -> Any?)?
                if (onError != null) {
                    onError.invoke(it0)
                }
                TraceLogger.end("NoticeboardEntity@cd1e.prepareNoticeboardDraft\$draftDisposable\$2")
                return
            }
            6 -> {
                TraceLogger.begin("NoticeboardEntity@cd1e.readyToEdit\$1")
                // Kind 6 ignores value. It serializes first to JSON, possibly null, even when no
                // listener is present.
                val it1 = first as NoticeboardData?
                val text = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, it1)
                val callback = second as NoticeboardListener?
                if (callback != null) {
                    // When a listener is present, third must be non-null, because its id is read
                    // with a non-null assertion.
                    val playbookTask = third as PlaybookTask?
                    callback.onEditReady(playbookTask!!.id, text)
                }
                TraceLogger.end("NoticeboardEntity@cd1e.readyToEdit\$1")
                return
            }
            7 -> {
                TraceLogger.begin("AnchorTextHeaderViewModel@85dc.fetchRecordList\$1")
                val response = value as ExtraBaseResponse<*>
                val data = response.data as TextHeaderRecordFetchListResponse.ResponseData?
                if (ResponseChecker.isSuccess(response) && data != null) {
                    // Each record is mapped to an item once. The same list is stored in recordList
                    // and passed to second, so both hold the same instance.
                    val list = data.textHeaderRecordList.map { TextHeaderRecordMapper.toItem(it) }
                    (first as AnchorTextHeaderViewModel).recordList.setValue(list)
                    (second as (List<TextHeaderItem>) -> Unit).invoke(list)
                } else {
                    // The failure callback in third is optional and receives no details of the
                    // response.
                    val onFailure = third as (() -> Any?)?
                    if (onFailure != null) {
                        onFailure.invoke()
                    }
                }
                TraceLogger.end("AnchorTextHeaderViewModel@85dc.fetchRecordList\$1")
                return
            }
            8 -> {
                TraceLogger.begin("ViewerWishesQueuePagePresenter@3d8.requestOrders\$4")
                val response = value as BaseResponse<*>
                val loadState = first as QueueLoadState
                val viewerWishesOrderLoader = second as ViewerWishesOrderLoader
                // Kind 8 discards a POLL response when more orders are already held than the
                // configured limit. For example, with a limit of 20 and 25 orders held, only
                // loading is cleared.
                if (loadState == QueueLoadState.POLL && viewerWishesOrderLoader.orders.size > ConfigLongReader.getConfigLong()) {
                    viewerWishesOrderLoader.loading = false
                } else {
                    val data = response.data as ListOrdersResponse.Data
                    viewerWishesOrderLoader.total = data.total
                    // The page number advances only on LOAD_MORE when a full page arrives. With a
                    // limit of 20, 20 returned orders move to the next page and 19 leave the page
                    // number unchanged.
                    if (loadState == QueueLoadState.LOAD_MORE && data.orders.size >= ConfigLongReader.getConfigLong()) {
                        viewerWishesOrderLoader.pageNumber += 1L
                    }
                    val orders = (response.data as ListOrdersResponse.Data).orders
                    // Skip the order that was deleted most recently
                    val destination = ArrayList(orders.filterNot {
                        // When lastOrderId is null, no order is filtered out. Otherwise the order
                        // most recently removed by kind 9 is dropped from every later response.
                        val lastId = viewerWishesOrderLoader.lastOrderId
                        lastId != null && it.id == lastId
                    })
                    val onOrders = third as (List<ViewerPicksOrder>) -> Unit
                    // Any state other than LOAD_MORE replaces the held list. The callback receives
                    // the same list instance that is stored.
                    if (loadState != QueueLoadState.LOAD_MORE) {
                        viewerWishesOrderLoader.orders = destination
                        onOrders.invoke(destination)
                    } else {
                        // LOAD_MORE appends only orders whose id is not already held. For example,
                        // with ids 1 and 2 held and a page of 2 and 3, only 3 is appended, and the
                        // callback gets a copy containing just that order.
                        val ids3 = viewerWishesOrderLoader.orders.map { it.id }
                        val ids4 = destination.filter { it.id !in ids3 }
                        viewerWishesOrderLoader.orders.addAll(ids4)
                        onOrders.invoke(ArrayList(ids4))
                    }
                    // loading is cleared on both paths, so a new request can start after either.
                    viewerWishesOrderLoader.loading = false
                }
                TraceLogger.end("ViewerWishesQueuePagePresenter@3d8.requestOrders\$4")
                return
            }
            9 -> {
                TraceLogger.begin("ViewerWishesQueuePagePresenter@3d8.deleteOrder\$3")
                val value = value as BaseResponse<*>?
                val remotedOrderId = (value?.data as DeleteOrderResponse.Data?)?.viewerPicksOrderId ?: 0L
                val viewerWishesOrderLoader = first as ViewerWishesOrderLoader
                // Only the first order with a matching id is removed. total drops by one and
                // lastOrderId records the id, so that kind 8 filters it out of later pages.
                val removedOrder = viewerWishesOrderLoader.orders.firstOrNull { it.id == remotedOrderId }
                if (removedOrder != null) {
                    viewerWishesOrderLoader.orders.remove(removedOrder)
                    viewerWishesOrderLoader.total += -1L
                    viewerWishesOrderLoader.lastOrderId = remotedOrderId
                    (third as (Long) -> Unit).invoke(viewerWishesOrderLoader.lastOrderId ?: 0L)
                } else {
                    (second as () -> Unit).invoke()
                }
                TraceLogger.end("ViewerWishesQueuePagePresenter@3d8.deleteOrder\$3")
                return
            }
            10 -> {
                TraceLogger.begin("BasePlaybookViewModel@9898.populate\$2")
                // Kinds 10 and 11 share one shape and differ only in the operation name and the
                // params type used for the playbook id. Both log the error code and message and
                // then notify an optional callback.
                val th = value as Throwable
                Logger19.e(PlayKeyUtils.buildPlayKey(0, (first as BasePlaybookViewModel).getLogTag()),
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("populate failure, errorCode=").append(th.getErrorCodeOf()).append(" ,errorMessage=").append(th.message).append(", playbookId=").append((second as PlaybookPopulateParams).playbookId)),
                    null, null)
                // With no callback, a populate failure is only logged.
                val callback = third as UserFeedbackCallback?
                if (callback != null) {
                    callback.onFailed(th)
                }
                TraceLogger.end("BasePlaybookViewModel@9898.populate\$2")
                return
            }
            11 -> {
                TraceLogger.begin("BasePlaybookViewModel@9898.fetchDetail\$2")
                val th = value as Throwable
                Logger19.e(PlayKeyUtils.buildPlayKey(0, (first as BasePlaybookViewModel).getLogTag()),
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("fetchDetail failure, errorCode=").append(th.getErrorCodeOf()).append(" ,errorMessage=").append(th.message).append(", playbookId=").append((second as PlaybookFetchDetailParams).playbookId)),
                    null, null)
                // With no callback, a fetchDetail failure is only logged.
                val callback = third as UserFeedbackCallback?
                if (callback != null) {
                    callback.onFailed(th)
                }
                TraceLogger.end("BasePlaybookViewModel@9898.fetchDetail\$2")
                return
            }
            12 -> {
                TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.loadBigGiftIconOptimized\$previewDisposable\$1")
                // In kind 12, a null result matches no branch and ends in
                // NoWhenBranchMatchedException. ImageLoadIdle is accepted and does nothing.
                val result = value as ImageLoadResult?
                when (result) {
                    // ImageLoadStarted is matched by equality rather than by type. A missing gift
                    // item reports id 0 to the load tracker.
                    ImageLoadStarted -> {
                        val startTime = first as LongHolder
                        val holder = second as GiftIconViewHolder
                        GiftLoadMonitors.loadTracker.onLoadStart(holder.giftItem?.getGiftId() ?: 0L)
                        // The start time is kept in first's LongHolder so that a later success
                        // call of this same handler can pass it on.
                        startTime.element = SystemClock.elapsedRealtime()
                    }
                    is ImageLoadSuccess -> {
                        val holder = second as GiftIconViewHolder
                        val item = holder.giftItem
                        // The preview view is hidden only when the item asks for it with
                        // hideOnLoaded and the view exists.
                        if (item != null && item.hideOnLoaded) {
                            val previewView = holder.previewView
                            if (previewView != null) {
                                ViewUtils5.setVisibility(previewView, View.GONE)
                            }
                        }
                        // The stored elapsedRealtime start timestamp is passed as is, not a
                        // duration. If no start event came first, this is whatever value first
                        // already held.
                        holder.onPreviewLoaded((first as LongHolder).element, result.url)
                        // previewImage is assigned after onPreviewLoaded returns, so code inside
                        // that call still sees the previous image.
                        holder.previewImage = third as ImageModel?
                    }
                    is ImageLoadFailed -> {
                        (second as GiftIconViewHolder).onPreviewFailed(result.errorCode, result.errorMsg)
                    }
                    is ImageLoadIdle -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                TraceLogger.end("LiveGiftAbsViewHolderV2@b208.loadBigGiftIconOptimized\$previewDisposable\$1")
                return
            }
        }
    }
}
