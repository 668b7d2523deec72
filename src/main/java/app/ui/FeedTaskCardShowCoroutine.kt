/*
 * Shows one feed task card for a live room, driving the given LiveTaskCardPresenter throughout.
 * show first stores a tracker, source tag and card info on the presenter, then requests the card
 * data and records the request and response. On success it waits for whatever part of the server
 * delay the request has not used, then puts a LiveTaskCardView into the presenter's container. It
 * then wires the close and button callbacks and slides the card in. Every animation it starts is
 * stored on the presenter and reported through its visibility listener.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.api.FeedTaskCardApi
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.data.GetLiveTaskCardRequest
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.data.LiveTaskCardData
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

class FeedTaskCardShowCoroutine(
    private val feedTaskCard: LiveTaskCardPresenter,
    private val roomStruct: LiveRoomStruct,
    private val context: Context,
    private val requestParams: Map<String, String>,
    private val requestSource: String
) {

    /**
     * Set just before the request, so the wait computed later includes the time the request took.
     */
    private var startTimeMillis = 0L

    suspend fun show() {
        feedTaskCard.tracker = TaskCardTracker().apply {
            ownerId = roomStruct.owner.uid
            roomId = roomStruct.id.toString()
            requestId = requestParams["request_id"]
            source = requestSource
        }
        feedTaskCard.sourceTag = roomStruct.id.toString()
        startTimeMillis = System.currentTimeMillis()
        feedTaskCard.cardInfo =
            roomStruct.fypCommerceStruct?.oecLivePreviewRoomDataObject?.previewCardInfo?.cardInfo
        val task = GetLiveTaskCardRequest(roomStruct.id.toString(), feedTaskCard.cardInfo)
        feedTaskCard.tracker?.track("network_request")
        // Any exception from building the service or making the call is logged and becomes a null
        // response, so no card is shown; network_response is still tracked.
        val response = try {
            LazyServiceHolder.getService().create(FeedTaskCardApi::class.java)
                .getLiveTaskCardData(task)
        } catch (exp: Exception) {
            Logger.logError(exp.message)
            null
        }
        feedTaskCard.tracker?.track("network_response")

        if (response?.isSuccess == true) {
            // A success with null data also ends show without a card.
            val data = response.data as LiveTaskCardData? ?: return
            feedTaskCard.cardData = data
            val tracker = feedTaskCard.tracker
            if (tracker != null) {
                val logExtra = data.lazyValue.value as Map<String, String>?
                if (logExtra != null) {
                    // create the extras map on first use
                    val extras = tracker.extras
                        ?: LinkedHashMap<String, String>().also { tracker.extras = it }
                    // Keys that are already in the tracker extras are replaced by the server's log
                    // values.
                    extras.putAll(logExtra)
                }
            }

            // remaining delay after the time already spent on the request
            val delayTime = (data.delayTime ?: 0L) - (System.currentTimeMillis() - startTimeMillis)
            // For example, a delayTime of 3000 ms with a 1200 ms request gives a wait of 1800 ms;
            // a null delayTime or a slower request skips the wait.
            if (delayTime > 0) {
                DelayHelper.delay(delayTime)
            }

            val view = LiveTaskCardView(context, null, 0)
            view.setFeedTaskCardData(data)
            // Clearing first means the container holds only this card; with a null container the
            // view is never attached.
            feedTaskCard.container?.removeAllViews()
            feedTaskCard.container?.addView(
                view,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(90)
                )
            )
            feedTaskCard.tracker?.track("card_show")

            // On close, the card stops being the presenter's feedCard and CLOSE is reported, then
            // it fades out and drops by its height plus 200 px over 290 ms.
            view.setClickCloseIconCallback {
                feedTaskCard.feedCard = null
                feedTaskCard.reportAction(TaskEventType.CLOSE)
                feedTaskCard.visibilityListener?.onAnimationStart()
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y, 0f, (view.height + 200).toFloat()
                    )
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = 290
                    feedTaskCard.animator = this
                    addListener(CardAnimatorListener(feedTaskCard))
                }.start()
            }

            // The button opens the card's schema and reports CLICK but does not animate the card
            // away.
            view.setClickCardButtonCallback {
                feedTaskCard.feedCard = null
                feedTaskCard.reportAction(TaskEventType.CLICK)
                feedTaskCard.tracker?.track("open_url_start")
                context.openLynxCard(data.schema, it)
                feedTaskCard.visibilityListener?.onAnimationStart()
            }

            ViewUtils.setAlpha(view, 0f)
            // Uses the layout params height (90 dp in px) because the view was just added and may
            // not be laid out yet, so the card starts hidden below its resting place.
            ViewUtils.setTranslationY(view, view.layoutParams.height.toFloat())
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_Y, view.layoutParams.height.toFloat(), 0f
                )
            ).apply {
                // After a 200 ms pause the card fades in and slides up to its resting place over
                // 290 ms.
                startDelay = 200
                interpolator = LinearInterpolator()
                duration = 290
                feedTaskCard.animator = this
                addListener(CardAnimatorListener(feedTaskCard))
            }.start()

            feedTaskCard.visibilityListener?.onAnimationStart()

            // Exposure is reported once the entrance animation has been started, not when it
            // finishes.
            feedTaskCard.reportAction(TaskEventType.EXPOSE)
        }
    }
}
