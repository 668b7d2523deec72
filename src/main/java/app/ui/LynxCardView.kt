/*
 * Hosts a preloaded card container inside a ConstraintLayout and connects it to tracking data and
 * events. setData stores the card data and asks LynxCardPreloader for a holder. It adds the
 * holder's view as a child, adopts the holder's track params and then calls refreshTemplate.
 * Subscribers added through addEventSubscriber are subscribed to EventBus13 for their events on
 * attach and unsubscribed on detach. onJsEvent forwards an event to each subscriber that lists its
 * name.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommercelive.common.container.lynxcard.LynxCardEventParams
import com.ss.android.ugc.aweme.ecommercelive.common.container.lynxcard.LynxCardTemplateEventData
import org.json.JSONObject

@Suppress("DEPRECATION")
class LynxCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), EventObserver {

    /**
     * Process uid as text, computed once on first use and sent as the user_id track param.
     */
    private val userId by lazy { android.os.Process.myUid().toString() }
    /**
     * card view container
     */
    var container: KitView? = null
    var cardHolder: CardHolder4? = null
    /**
     * The set is created only on first access, and duplicates collapse by equality.
     */
    private val eventSubscriberLazy = lazy { hashSetOf<EventSubscriber>() }
    private val eventSubscribers by eventSubscriberLazy
    //追踪参数
    var trackParams: BaseTrackParams? = null

    var cardData: LynxCardData?= null

    fun getContainerId(): String? = (container as? KitView)?.hybridContext?.containerId

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.info("${cardData?.roomId} onAttachedToWindow: $this")
        // Only subscribers present at attach time are registered, so one added while attached gets
        // bus events only after the next attach.
        eventSubscribers.forEach { subscriber ->
            subscriber.events().forEach { event -> EventBus13.subscribe(event, this) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info("${cardData?.roomId} onDetachedFromWindow: $this")
        eventSubscribers.forEach { subscriber ->
            subscriber.events().forEach { event -> EventBus13.unsubscribe(event, this) }
        }
    }

    fun addEventSubscriber(subscriber: EventSubscriber) {
        eventSubscribers.add(subscriber)
    }

    /**
     * Has no effect unless the container is a LynxView.
     */
    fun updateTemplateData(params: LynxCardEventParams) {
        Logger.debug("${cardData?.roomId} updateTemplateData direct:${params}")
        (container as? LynxView)?.let {
            val data: HashMap<String, Any> = linkedMapOf()
            // Wraps the params and the current time in milliseconds as a string under event_info.
            data["event_info"] =
                JSONObject(JsonHelper.toJson(LynxCardTemplateEventData(params, System.currentTimeMillis().toString())))
            it.updateData(TemplateData.LJI(data))
        }
    }

    /**
     * A first call from setData records is_new "1", and a call with fromRefresh true records "0".
     */
    fun refreshTemplate(fromRefresh: Boolean) {
        trackParams?.addParam(System.currentTimeMillis(), "update_template_time")
        trackParams?.addParam(if(!fromRefresh) "1" else "0", "is_new")
        // With hasGlobalProps true, global props go out before the template data. When it is false
        // or there is no holder, they go out after it.
        if ((cardHolder?.hasGlobalProps) == true) {
            Logger.debug("${cardData?.roomId} update global props:${trackParams?.globalProps()}")
            // If there are no track params, an empty map is sent.
            container?.updateGlobalProps((trackParams?.globalProps())?: mapOf())
        }
        Logger.debug("${cardData?.roomId} updateTemplateData fromRefresh:$fromRefresh, ${trackParams?.templateData()}")
        (container as? LynxView)?.let {
            // A null template data is passed when trackParams is null.
            it.updateData(TemplateData.LJI(trackParams?.templateData()))
        }

        if ((cardHolder?.hasGlobalProps) != true) {
            Logger.debug("${cardData?.roomId} update global props:${trackParams?.globalProps()}")
            container?.updateGlobalProps((trackParams?.globalProps())?: mapOf())
        }
    }

    override fun onJsEvent(event: Js2NativeEvent) {
        // An absent payload is logged as an empty string.
        val paramsStr = event.data?.toMap()?.toString() ?: ""
        Logger.verbose("onReceiveJsEvent ${event.eventName},$paramsStr")

        // Matching is by exact event name, and each matching subscriber is called once.
        eventSubscribers.filter {
            it.events().contains(event.eventName)
        }.forEach {
            it.onEvent(event)
        }
    }

    fun setData(on: LynxCardData) {
        this.cardData = on

        // A null roomId becomes "0", and the last three arguments are passed as null.
        val holder = LynxCardPreloader.instance.preload(
            context,
            on.roomId ?: "0",
            on.schema,
            on.cardType,
            on.popCardId,
            null,
            null,
            null
        )
        cardHolder = holder
        val lynxView = holder?.container
        // The container is overwritten even when the preloader returns no holder.
        container = lynxView
        if (lynxView != null) {
            Logger.info("${on.roomId} find lynxView,add to window:$lynxView")
        }
        lynxView?.getView()?.apply {
            // Width 0 with start and end bound to the parent id 0 stretches across the parent, and
            // height matches the parent.
            val params = ConstraintLayoutParams(0, LayoutParams.MATCH_PARENT)
            params.startToStart = 0
            params.endToEnd = 0
            params.topToTop = 0
            ViewUtils5.setConstraintParams(this, params)
            // Inside apply, addView resolves to this LynxCardView, so the card view becomes its
            // child.
            addView(this)
        } ?: Logger.debug("can't find lynxView:${on.roomId}")

        val holderTrackParams = cardHolder?.trackParams
        // Track params are replaced only when the holder has them. In the local_test environment,
        // missing params throw.
        if (holderTrackParams != null) {
            trackParams = holderTrackParams
            holderTrackParams.addParam(userId?:"", "user_id")
        } else if(BuildConfig.ENVIRONMENT == "local_test") {
            throw Exception("call preloadLynxCard() first")
        }

        trackParams?.addParam(System.currentTimeMillis(), "prepare_to_show_time")
        on.requestTime?.let {
            trackParams?.addParam(it, "request_start_time")
        }
        refreshTemplate(false)
    }
}
