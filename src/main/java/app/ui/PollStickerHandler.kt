/*
 * Handles touches on a poll sticker. A drag opens an option popup and logs poll_prop_click, while
 * canInteract and canRemove both vote through handlePollVote, for option slots 1 and 0 with click
 * areas "B" and "A". handlePollVote requires login and sends the vote on the IO scheduler,
 * observed on the main scheduler. It then updates the local poll struct without waiting for the
 * response, reports an ad event when share parameters carry an ad id, and logs guest_poll_click.
 * matchesTime posts the emojis and frame time as a PollSelectEvent on the event bus.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import org.json.JSONException
import org.json.JSONObject

class PollStickerHandler(
    /**
     * If interactive is false, dragging the poll does not show the popup.
     */
    val interactive: Boolean,
    val context: Context,
    val shareParams: ShareParams?,
    val activity: HostActivity,
    val userListHost: PollUserListHost,
    val disposables: DisposableBag
) : StickerInteractionCallbacks {
    /**
     * The vote API is built once per handler, from the Retrofit factory at Api.BASE_URL.
     */
    val pollApi = PollServices.retrofitFactory.createNewRetrofit(Api.BASE_URL).create(PollVoteApi::class.java)

    override fun canInteract(sticker: InteractStickerStruct): Boolean {
        return handlePollVote(sticker, 1, "B")
    }

    override fun canRemove(sticker: InteractStickerStruct): Boolean {
        return handlePollVote(sticker, 0, "A")
    }

    override fun onStickerClick(sticker: InteractStickerStruct): Boolean {
        return false
    }

    override fun onStickerDrag(sticker: InteractStickerStruct, position: PointF): Boolean {
        if (!interactive) {
            return false
        }
        // The ValueBox lets the callback and the dismiss lambda share one popup reference.
        val popupHolder = ValueBox<Popup2>()
        val callback = PollTouchCallback(context, popupHolder, this, sticker)
        val params = BubbleParams(sticker.type, position, callback, { popupHolder.value })

        StickerUtils2.showPopup(activity, params) {}
        val eventParams = EventParams3()
        eventParams.putSanitized("group_id", shareParams?.enterInfo?.groupId)
        eventParams.putSanitized("author_id", shareParams?.enterInfo?.authorId)
        eventParams.putSanitized("log_pb", shareParams?.enterInfo?.logPb)
        eventParams.putSanitized("enter_from", shareParams?.enterInfo?.enterFrom)
        eventParams.putSanitized("prop_id", StickerAttrHelper.getAttrStruct(sticker)?.pollStickerId ?: "")
        EventLogger13.trackEventAll("poll_prop_click", eventParams.params)

        // After the popup opens, the gesture listener is allowed to select.
        shareParams?.pollGestureListener?.setCanSelect(true)
        return true
    }

    /**
     * Shared poll-vote handling for canRemove and canInteract: votes for the
     * option at [selectionSlot], updates the local poll state and reports it.
     */
    fun handlePollVote(
        sticker: InteractStickerStruct,
        selectionSlot: Int,
        clickArea: String
    ): Boolean {
        /**
         * Poll interactions require authentication
         */
        if (!(ServiceLocator31.getAccountService() as AccountUserServiceImpl).isLogin) {
            LoginDialogHelper.showLoginDialog(
                activity,
                shareParams?.enterInfo?.enterFrom ?: "",
                "",
                null,
                null
            )
            return false
        }
        // A sticker without poll data returns false, and only after the login check has passed.
        val pollStruct = sticker.pollStruct ?: return false
        val pollId = pollStruct.pollId
        // If the slot lookup gives null or pollId is null, no request is sent, but the local
        // update below still runs.
        val optionId = pollStruct.options?.let { options ->
            ObjectOperations.getOrNull(selectionSlot, options)?.optionId
        }
        if (optionId != null && pollId != null) {
            pollApi.voteOption(pollId, optionId)
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(PanelObserver(disposables, 3))
        }
        // The same slot is read again with 0L as the default. For example, a null options list
        // sets selectOptionId to 0.
        val optionIdInt = pollStruct.options?.let { options ->
            ObjectOperations.getOrNull(selectionSlot, options)?.optionId ?: 0L
        } ?: 0L
        /**
         * Tapping a poll immediately marks the matching option selected locally
         */
        pollStruct.selectOptionId = optionIdInt
        /**
         * Optimistic local update increments the selected poll option
         */
        pollStruct.options?.let { options ->
            ObjectOperations.getOrNull(selectionSlot, options)?.let { bean ->
                val currentCount = pollStruct.options?.let { it2 ->
                    ObjectOperations.getOrNull(selectionSlot, it2)?.pollCount
                } ?: 0L
                // The count is re-read from the same slot and raised by one, so 4 becomes 5 and a
                // null count becomes 1.
                bean.pollCount = currentCount + 1L
            }
        }

        /**
         * Ad analytics reporting
         */
        shareParams?.let { params ->
            val adId = params.adId
            // Ad reporting runs only when adId is non-empty.
            if (!adId.isNullOrEmpty()) {
                val logExtra = params.logExtra
                val videoId = params.creativeId.toString()
                val creativeId = params.adValue
                if (!adId.isNullOrEmpty()) {
                    val text = "ad vote click event : $clickArea"
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append(text))
                    val eventJson = JSONObject()
                    
                    // A JSONException from the tracker is reported and the flow continues with the
                    // same eventJson.
                    try {
                        AdEventTracker3.instance().sendEvent(activity, adId, eventJson)
                    } catch (e: JSONException) {
                        ErrorReporter5.report(e)
                    }
                    
                    // Any ad_extra_data present in eventJson is reused, otherwise a new object is
                    // made. poll_click_area is added to it, for example "B" when the vote comes
                    // from canInteract.
                    var adExtraData = eventJson.opt("ad_extra_data") as JSONObject?
                    if (adExtraData == null) {
                        adExtraData = JSONObject()
                    }
                    
                    try {
                        adExtraData.put("poll_click_area", clickArea)
                        eventJson.put("ad_extra_data", adExtraData)
                    } catch (e: JSONException) {
                        ErrorReporter5.report(e)
                    }
                    
                    AdEventSender.sendEvent(activity, "poll_sticker_click", logExtra, videoId, creativeId, eventJson)
                }
            }
        }

        // Report Analytics `guest_poll_click`
        val eventParams = EventParams3()
        val attrStruct = StickerAttrHelper.getAttrStruct(sticker)
        eventParams.putSanitized("group_id", shareParams?.enterInfo?.groupId)
        eventParams.putSanitized("author_id", shareParams?.enterInfo?.authorId)
        eventParams.putSanitized("log_pb", shareParams?.enterInfo?.logPb)
        eventParams.putSanitized("enter_from", shareParams?.enterInfo?.enterFrom)
        eventParams.putSanitized("prop_id", attrStruct?.pollStickerId ?: "")
        EventLogger13.trackEventAll("guest_poll_click", eventParams.params)

        // Any logged-in vote on a sticker with poll data returns true, even when no request was
        // sent.
        return true
    }

    /**
     * Null emojis post nothing and return false.
     */
    override fun matchesTime(frameTime: Long, emojis: String?): Boolean {
        if (emojis == null) {
            return false
        }
        EventBus2.post(PollSelectEvent(emojis, frameTime))
        return true
    }
}
