/*
 * Shows a playable loading view and reports to the page visibility event bus when the page load
 * finishes or fails. onEvent reads the progress type from an anchor request status event. The
 * first "loadFinish" or "loadFail" is stored, and a runnable posted to the host view then signals
 * visibility true if the component is in view. On detach it signals again: true only if the stored
 * status is "loadFinish".
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import org.json.JSONObject

class PlayableLoadingComponent(model: AnoleComponentModel, adModel: AnoleAdModel, componentContext: ComponentContext, context: Context) :
    AnoleComponentBase(model, adModel, componentContext, context) {

    private val playableLoadingData by lazy {
        // Built on first use from the component's animation, position, icon and text fields.
        PlayableLoadingUtils.buildPlayableLoadingData(animDuration, cornerRadius, animPosition?.x, animPosition?.y, animPosition?.width, animPosition?.height, iconUrlList, titleText, subTitleText, buttonText)
    }

    var loadStatus: String? = null
    var progressFinished: Boolean = false
    private val loadingArgsHolder = lazy { PlayableLoadingUtils.buildLoadingArgs() }
    private val eventBusHolder = lazy {
        AnolePageEventBus.getPageVisibilityEventBus()
    }


    override fun onDetach() {
        super.onDetach()
        eventBusHolder.value.onPageVisibilityChanged(loadStatus == "loadFinish")
    }

    override val isReady: ReadyStatus
        get() = ReadyStatus(true, null)

    override fun onEvent(event: ComponentEvent) {
        if (event is AnchorRequestStatusEvent) {
            val status = runCatching {
                (event.params["iab_load_progress_update"] as? JSONObject)?.get("progressType") as? String
            }.getOrNull()
            // Later finish or fail events are ignored, because progressFinished stays true after
            // the first.
            if (status != null && (status == "loadFinish" || status == "loadFail")) {
                if (!progressFinished) {
                    loadStatus = status
                    // The in-view check runs when the posted runnable runs, not at event time.
                    postRunnable(hostView) {
                        if (isInFieldOfViewArea) {
                            eventBusHolder.value.onPageVisibilityChanged(true)
                        }
                    }
                }
                progressFinished = true
            }
        }
    }

    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        System.currentTimeMillis()
    }

    override fun isInteractive() = false

    override fun bindView(parent: ViewGroup, callback: IComponentCallback) {
        super.bindView(parent, callback)
        // With no animation duration, no loading view is created here.
        if (animDuration != null) {
            PlayableLoadingView(context, null, 0).apply {
                setData(playableLoadingData)
            }.let {
                view = it
            }
        }
    }
}
