/*
 * Drives a call-to-action guide inside a template component. startExposure binds the CTA view
 * through the controller, onShow moves the shared exposureState() from exited to showing and sends
 * the show reports, and onScheme moves it back to exited. onScheme starts the cta_delay_exposure
 * timer on the timing manager, which onShow later ends or checks through its pending timeout jobs.
 * One AtomicBoolean limits the CTA button report to once per showing cycle, and onScheme clears
 * it. release resets the controller after the base release.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import java.util.concurrent.atomic.AtomicBoolean

class CtaGuideComponent(
    val ctaController: CtaController?,
    val ctaViewProvider: () -> AnchorTemplate,
    componentName: String,
    parentTemplateName: String,
    rootTemplateName: View,
    rootBuilder: FcpComponentBuilder,
    val clickHandlerProvider: () -> ((View) -> Unit)
) : FcpTemplateComponent<FcpTemplateFieldsModel>(
    componentName = componentName,
    parentTemplateName = parentTemplateName,
    rootTemplateName = null,
    anchorView = rootTemplateName,
    templateBuilder = rootBuilder
) {
    // Makes sure the CTA button show is reported only once per exposure
    private val exposureReported = AtomicBoolean(false)

    /**
     * The base release runs first, then the controller reset.
     */
    override fun release() {
        super.release()
        ctaController?.reset()
    }

    override fun onShow() {
        val config = templateData
            ?: return
        val fields = config.fieldMap ?: return
        // In any state other than exited, only the button report is retried, so repeated onShow
        // calls don't repeat the full show sequence.
        if (exposureState().state != "exited") {
            reportCtaExposure(fields)
            return
        }

        exposureState().state = "showing"
        anchorView?.let { view ->
            ViewUtils5.setVisibility(View.VISIBLE, view)
        }
        val ctaInfoForExpose = ctaController?.getCtaInfo()
        if (ctaInfoForExpose != null) {
            val ctaLabel = ctaInfoForExpose.ctaLabel
            if (!ctaLabel.isNullOrEmpty()) {
                timingManager?.dispatchEnd("cta_has_exposure")
            } else {
                timingManager?.dispatchEnd("cta_delay_exposure")
            }
        }
        // Clearing the extras drops values left from an earlier show, and is_cta_guide stays 0
        // when there is no cta_info map.
        callbacks?.extras?.clear()
        callbacks?.putExtra("is_cta_guide", "0")

        // Determine ctaStyleInfo
        val ctaInfoMap = fields["cta_info"] as? Map<*, *>
        if (ctaInfoMap != null) {
            // A missing style counts as button: no style or button gives 1, text gives 2, and any
            // other value gives 0.
            val ctaStyleInfo = when (ctaInfoMap["style"] as? String ?: "button") {
                "button" -> "1"
                "text" -> "2"
                else -> "0"
            }
            callbacks?.putExtra("is_cta_guide", ctaStyleInfo)

            // A pending delayed exposure means the CTA is shown dynamically
            val hasDelayExpose = timingManager?.timeoutJobs?.get("cta_delay_exposure") != null
            if (hasDelayExpose) {
                callbacks?.putExtra("is_cta_guide_dynamic", "1")
            } else {
                callbacks?.putExtra("is_cta_guide_dynamic", "0")
            }
        }

        callbacks?.listener?.notifyShown()
        reportEvent()
        WorkExecutor.unlock().submit(Runnable { reportFdmtShow() })
        reportCtaExposure(fields)
    }

    /**
     * Only a showing CTA can exit, so a repeated onScheme neither restarts the delay timer nor
     * clears the flag again.
     */
    override fun onScheme(reason: String?) {
        if (exposureState().state != "showing") {
            return
        }
        exposureState().state = "exited"
        timingManager?.dispatchStart("cta_delay_exposure")
        // Clearing the flag lets the next showing cycle report the button once more.
        exposureReported.set(false)
    }

    /**
     * Reports only when cta_info holds a title that TitleUtils accepts and a style of exactly
     * button. Unlike onShow, a missing style does not count here. compareAndSet lets only the
     * first caller in a cycle submit the report, even across threads.
     */
    fun reportCtaExposure(fields: Map<String, Any?>) {
        val ctaInfo = fields["cta_info"] as? Map<*, *>
        val title = ctaInfo?.get("title") as? String
        val style = ctaInfo?.get("style") as? String
        val photoTitleValid = TitleUtils.isValidTitle(title)
        val styleButtonValid = style == "button"
        if (photoTitleValid && styleButtonValid) {
            if (exposureReported.compareAndSet(false, true)) {
                WorkExecutor.unlock().submit(Runnable { reportCtaButtonShow() })
            }
        }
    }

    override fun startExposure(
        model: FcpTemplateFieldsModel,
        action: (() -> Unit)?
    ) {
        val view = ctaViewProvider()
        // If anchorView is not a ViewGroup, the method returns here without binding and never
        // calls action, but ctaViewProvider has already run.
        ctaController?.bindView(
            videoParams?.aweme?.aid,
            anchorView as? ViewGroup ?: return,
            model.fieldMap,
            { handleCtaAction(it) },
            clickHandlerProvider,
            ViewExposureListener(view, this)
        )
        action?.invoke()
    }

    override fun bind(
        params: VideoItemParams,
        model: FcpTemplateFieldsModel,
        storeManager: FcpTimingManager?
    ) {
        super.bind(params, model, storeManager)
    }

}
