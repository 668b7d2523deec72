/*
 * Routes one callback value to one of five unrelated handlers chosen by kind, using the fields set
 * at construction as that handler's captured inputs. Each instance keeps a fixed kind. accept
 * casts target, payload and label to the types only that kind's branch expects, so the constructor
 * arguments must match the kind. Kind 0 handles a failed recovery, kind 1 opens a built URI, kind
 * 2 reports a consumed card, kind 3 starts a gift icon animation and kind 4 shows a join dialog.
 * Any other kind makes accept do nothing, and each branch brackets its work with TraceLogger begin
 * and end under one key.
 */
package Y

import app.ui.AnimationStartListener2
import app.ui.AbsInfoSerializer
import app.ui.BubbleKind
import app.Consumer2
import app.Continuation
import app.ui.DraweeControllerFactory
import app.ui.ErrorToaster
import app.ui.ErrorUtils
import app.ui.EventSender2
import app.ui.FansClubEntranceWidget
import app.ui.FansResubscribeConfig
import app.ui.FlareTierItem
import app.ui.GiftBubbleType
import app.GiftIconKind
import app.ui.GuideBubbleInfo
import app.ui.HostSettingStringSelector
import app.ui.ImageUrlProvider
import app.ui.LiveGiftIconView
import app.ui.Logger26
import app.ui.NetworkStatusHolder
import app.ui.ServiceLocator26
import app.StringBuilderUtils
import app.SubscribeReporter2
import app.ui.TraceLogger
import app.ui.TrendingLiveFlag
import app.ui.UrlBuilder8
import app.setVisibleOrGone
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftIconDailyEffect
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.FansClubJoinDialogV4
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject
import alrelin.api.boost.ConsumeCardResponse
import android.view.View

class DispatchingConsumer10 : Consumer2 {
    /**
     * Selects the branch in accept. It is fixed for the life of the instance, while the other
     * three fields stay writable.
     */
    @JvmField
    val kind: Int
    /**
     * The main captured object, typed by kind: a Continuation for 0, a FansClubEntranceWidget for
     * 1, a Long card id for 2, a GiftIconKind for 3 and a FansClubViewModel for 4.
     */
    @JvmField
    var target: Any?
    @JvmField
    var payload: Any?
    @JvmField
    var label: String?

    constructor(model: FansClubViewModel, dialog: FansClubJoinDialogV4, kind: Int) {
        // When kind is 4, this form fits that branch: the view model becomes target, the dialog
        // becomes payload, and the label is fixed to comment_panel, which is passed on to
        // showJoinDialog.
        this.kind = kind
        target = model
        payload = dialog
        label = "comment_panel"
    }

    constructor(target: Any?, label: String?, payload: Any?, kind: Int) {
        // Parameters come in the order target, label, payload, not the field order, so callers
        // must put each value in the slot their kind casts.
        this.kind = kind
        this.target = target
        this.label = label
        this.payload = payload
    }

    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$2")
                val error = event as Throwable
                // The continuation resumes with null before the toast and reports. The suspended
                // caller is released, but the error reaches it only through the toast and the
                // reports.
                val continuation = target as Continuation
                continuation.resumeWith(null)
                val config = payload as FansResubscribeConfig
                ErrorToaster.showErrorSafe(config.context, error)
                // Network status is read once and shared by both reports, so the start and fail
                // records carry the same value.
                val v6 = NetworkStatusHolder.from(config.context)
                // A start report is sent right before the fail report, both tagged recover_sub
                // with label as the source.
                SubscribeReporter2.reportCreateOrderStart(
                    true,
                    "",
                    "recover_sub",
                    label,
                    v6,
                    null
                )
                // The fail report takes the current time, plus the error code and log id drawn
                // from the same error.
                SubscribeReporter2.reportCreateOrderFail(
                    true,
                    System.currentTimeMillis(),
                    ErrorUtils.getErrorCode(error),
                    "recover_sub",
                    label,
                    v6,
                    0,
                    ErrorUtils.getLogId(error),
                    error,
                    null
                )
                TraceLogger.end("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$2")
            }

            1 -> {
                TraceLogger.begin("FansClubAnchorEntranceController@473.openFansClubGuidePage\$1")
                val entrance = target as FansClubEntranceWidget
                val anchorView = payload as View?
                val schema = UrlBuilder8(label)
                // The flag is 1 only when the widget's data channel holds TrendingLiveFlag as
                // true. A missing channel or an unset value gives 0.
                schema.addParam(
                    "is_enter_from_trendinglive",
                    if (entrance.dataChannel?.get(TrendingLiveFlag::class.java) == true) "1" else "0"
                )
                schema.addParam("show_entrance", "entrance")
                // The click timestamp is taken in milliseconds when accept runs.
                schema.addLongParam(System.currentTimeMillis(), "entrance_click_ts")
                schema.addParam("direct_source_page", "entrance")
                // Without an anchor view or its context, the built schema is dropped and nothing
                // opens.
                if (anchorView != null) {
                    val context = anchorView.context
                    if (context != null) {
                        ServiceLocator26.getService(IActionHandlerService::class.java)
                            .handle(context, UriProtector.parse(schema.build()))
                    }
                }
                TraceLogger.end("FansClubAnchorEntranceController@473.openFansClubGuidePage\$1")
            }

            2 -> {
                TraceLogger.begin("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$1")
                val result = event as BaseResponse<*>
                // The response data is logged as JSON before the null check. A response with null
                // data is still logged but sends no event.
                Logger26.debug("LiveCenterProp", StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("data:").append(AbsInfoSerializer.toJson(result.data))
                ))
                if (result.data != null) {
                    val jsonObject = JSONObject()
                    val imagePath = label
                    // target carries the card id as a Long and label carries the image path. The
                    // id is sent as a string.
                    val cardId = target as Long
                    val card = payload as FlareTierItem
                    val data = result.data as ConsumeCardResponse.Data
                    jsonObject.put("boost_end_time", data.boostEndTime.toInt())
                    jsonObject.put("image_path", imagePath)
                    jsonObject.put("card_id", cardId.toString())
                    val cardPayload = card.card
                    // When the tier item has no card, task_id is sent as an empty string and
                    // task_source as 0, so both keys appear in every event.
                    val taskId = if (cardPayload != null) cardPayload.taskId else null
                    jsonObject.put("task_id", taskId ?: "")
                    val card2 = card.card
                    jsonObject.put("task_source", if (card2 != null) card2.taskSource else 0)
                    EventSender2.dispatchEvent(
                        "live_boost_use_card",
                        jsonObject,
                        System.currentTimeMillis(),
                        false
                    )
                }
                TraceLogger.end("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$1")
            }

            3 -> {
                TraceLogger.begin("LiveGiftIconView@6ee6.playAnimation\$1")
                // target is the icon kind and payload is the LiveGiftIconView that owns the
                // animation view.
                val iconKind = target as GiftIconKind
                // Only the daily kind is gated by the LiveGiftIconDailyEffect setting. When that
                // gate is closed, neither the bubble nor the animation is shown.
                if (iconKind.value != "daily" || LiveGiftIconDailyEffect.getValue()) {
                    // The when covers all three GiftIconKind values. DAILY and EVENT share the
                    // EVENT bubble type, and MATCH_ITEM uses the match item award guide; all three
                    // are animation bubbles.
                    val b = when (iconKind) {
                        GiftIconKind.DAILY -> GuideBubbleInfo(
                            GiftBubbleType.EVENT,
                            BubbleKind.ANIMATION
                        )
                        GiftIconKind.MATCH_ITEM -> GuideBubbleInfo(
                            GiftBubbleType.MATCH_ITEM_AWARD_GUIDE,
                            BubbleKind.ANIMATION
                        )
                        GiftIconKind.EVENT -> GuideBubbleInfo(
                            GiftBubbleType.EVENT,
                            BubbleKind.ANIMATION
                        )
                    }
                    val giftView = payload as LiveGiftIconView
                    val bubbleListener = giftView.iView
                    // The bubble is shown only if the view's iView is set. The animation below
                    // proceeds either way.
                    if (bubbleListener != null) {
                        bubbleListener.showBubble(b)
                    }
                    var imageUrl = label
                    // A null label falls back to a default effect image whose base is picked by
                    // host setting.
                    if (imageUrl == null) {
                        val imageUrls = HostSettingStringSelector.pickByHostSetting(
                            "tiktok_live_basic_resource",
                            "tiktok_live_revenue_demand_2"
                        )
                        imageUrl = ImageUrlProvider.buildUrl(imageUrls, "ttlive_gift_icon_effect_normal_without_background.webp")
                    }

                    setVisibleOrGone(giftView.animationView, true)
                    val animationView = giftView.animationView
                    if (animationView != null) {
                        // The controller loads imageUrl, plays the animation automatically and
                        // gets a listener built from the view and the icon kind.
                        val urlBuilder = DraweeControllerFactory.newBuilder()
                        urlBuilder.setUri(imageUrl)
                        urlBuilder.autoPlayAnimations = true
                        urlBuilder.controllerListener = AnimationStartListener2(giftView, iconKind)
                        animationView.setController(urlBuilder.build())
                    }
                }
                TraceLogger.end("LiveGiftIconView@6ee6.playAnimation\$1")
            }

            4 -> {
                TraceLogger.begin("FansClubViewModel@394b.showFansClubDialogFromCommentPanel\$1")
                val viewModel = target as FansClubViewModel
                // payload is cast to LiveSheetFragment, so an instance built by the first
                // constructor needs its dialog to be one.
                val dialog = payload as LiveSheetFragment
                // The dialog is requested with the fixed string -1, label as the source and false
                // as the last argument.
                viewModel.showJoinDialog(
                    dialog,
                    "-1",
                    label,
                    false
                )
                TraceLogger.end("FansClubViewModel@394b.showFansClubDialogFromCommentPanel\$1")
            }
        }
    }
}
