/*
 * Anole ad component that mounts an empty wrap-content FrameLayout and hands the coin reward timer
 * pendant to a CoinTaskListener. The listener's canShow answer is taken in initWidget, taken again
 * in onDidShow, and kept in shouldShowTimerPendant, which gates every later show or hide.
 * onDidShow attaches the pendant at the layout's top and left offsets and sends an othershow
 * event. Host visibility events show or hide the pendant. Anchor request status events of type
 * taskCompleted or rewardCompleted are logged through AnoleEventParamLogics with the listener's
 * params plus the coin task id.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import org.json.JSONException

/**
 * Anole component that shows the coin reward timer pendant and logs coin task events.
 */
internal class AnoleCoinCounterComponent(
    model: AnoleComponentModel,
    host: AdComponentHost,
    callback: AdCallback,
    context: Context,
    private val coinListener: CoinTaskListener?,
) : AdComponent(model, host, callback, context) {
    /**
     * Stays false until initWidget or onDidShow asks the listener; while it is false, onShow and
     * visibility events leave the pendant alone.
     */
    private var shouldShowTimerPendant: Boolean = false
    /**
     * Built on the first coin task log, so the event name and the host and model targets are bound
     * once per component.
     */
    private val viewModel by lazy {
        AnoleEventParamLogics(AnoleCoinConstant.LOG_EVENT_PENDANT, host, model)
    }
    /**
     * Read from the host once, at first use, and reused by every later log.
     */
    private val taskId by lazy { host.coinTaskId }

    override fun logComponentType() {
        // Debug messages in this class are only built, never emitted.
        "AnoleCoinCounterComponent,type:${componentModel.type}"
    }

    override fun onShow() {
        super.onShow()
        if (shouldShowTimerPendant) {
            logComponentType()
            coinListener?.hide(componentModel.coinRewardData)
        }
    }

    override fun isReady(): ReadyResult = ReadyResult(true, null)

    override fun onEvent(event: ComponentEvent) {
        if (event is VisibilityEvent) {
            logComponentType()
            "HostVisibilityChanged visibility = ${event.visible}"

            // Visibility changes are ignored unless the pendant was allowed; visible shows it,
            // hidden hides it.
            if (!shouldShowTimerPendant) {
                return
            }

            if (event.visible) {
                logComponentType()
                coinListener?.show(componentModel.coinRewardData)
            } else {
                logComponentType()
                coinListener?.hide(componentModel.coinRewardData)
            }
        } else if (event is AnchorRequestStatusEvent) {
            var taskEventType: String? = null
            var isSuccess: Boolean? = null

            // A missing key or a value of another type yields null through the safe cast; for
            // example, isSuccess sent as the string "true" becomes null and is logged as a failure
            // below.
            try {
                taskEventType = (event.params["coin_task_event_type"] ?: null) as? String
                isSuccess = (event.params["isSuccess"] ?: null) as? Boolean
            } catch (e: Exception) {

            }

            logComponentType()
            "BusinessCustomized taskEventType = $taskEventType"
            logComponentType()
            "BusinessCustomized params = ${coinListener?.buildParams(componentModel.coinRewardData)}"

            // Without an event type nothing is logged, and unknown types fall through the else
            // branch.
            if (taskEventType != null) {
                logComponentType()
                "BusinessCustomized taskId = $taskId"

                when (taskEventType) {
                    "taskCompleted" -> {
                        val logics = viewModel
                        val coinParams = coinListener?.buildParams(componentModel.coinRewardData)
                        val id = taskId
                        // A null listener gives null params, and then no event is logged.
                        if (coinParams != null) {
                            logics.logAd(logics.taskCompletedLogic) {
                                putAll(coinParams)
                                put("task_id", id.toString())
                            }
                        }
                    }
                    "rewardCompleted" -> {
                        val logics = viewModel
                        val coinParams = coinListener?.buildParams(componentModel.coinRewardData)
                        val id = taskId
                        if (coinParams != null) {
                            // Only an explicit true picks the success log; false and null both log
                            // a failure.
                            logics.logAd(if (isSuccess == true) logics.rewardSuccessLogic else logics.failureLogic) {
                                putAll(coinParams)
                                put("task_id", id.toString())
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initWidget(group: ViewGroup, componentCallback: ComponentCallback) {
        super.initWidget(group, componentCallback)
        logComponentType()
        view = FrameLayout(context).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // A missing listener counts as not showable.
        shouldShowTimerPendant = coinListener?.canShow(componentModel.coinRewardData) ?: false

        logComponentType()
        "initCoinWidget shouldShowTimerPendantView = $shouldShowTimerPendant"
    }

    @Throws(JSONException::class)
    override fun onDidShow(model: AnoleComponentAppearModel) {
        super.onDidShow(model)
        // Recomputed on every didShow and overwrites the value taken in initWidget.
        shouldShowTimerPendant = coinListener?.canShow(componentModel.coinRewardData) ?: false

        logComponentType()
        "didShow showTimerPendantView = $shouldShowTimerPendant"

        if (shouldShowTimerPendant) {
            coinListener?.apply {
                // The lifecycle owner is looked up from cameraParam's view tree and is null when
                // cameraParam is null; a missing layout places the pendant at 0,0, and toInt
                // truncates offsets such as 12.7 to 12.
                attachView(
                    (cameraParam?.let { ViewTreeLifecycleOwner.get(it) }),
                    cameraParam,
                    componentModel.coinRewardData,
                    componentModel.layout?.top?.toInt() ?: 0,
                    componentModel.layout?.left?.toInt() ?: 0
                )
            }
            coinListener?.show(componentModel.coinRewardData)

            logComponentType()
        }

        // Log the component's show event
        val showEvent = AdEventLogs.create(componentModel.logInfo?.tag ?: "anole_ad", "othershow", adContext.adData)
        showEvent.appendStringParam(componentModel.logInfo?.refer ?: "anole_cta", "refer")
        showEvent.appendParam(componentModel.id, "component_id")
        showEvent.appendParam(adContext.adData.anoleModel?.templateID, "template_id")
        showEvent.appendParam(componentModel.type, "component_type")
        showEvent.appendParam(0, "is_lynx")
        showEvent.send()
    }

    override fun shouldSkipLayout(): Boolean = false
}
