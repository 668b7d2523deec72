/*
 * Routes KitView and SparkContext lifecycle callbacks to an owner object, with kind deciding both
 * the owner's type and which callbacks act. Each override checks kind first, casts owner unchecked
 * and otherwise defers to the KitLinkedNode behaviour.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService
import com.ss.android.ugc.aweme.minis.fsb.FeedSideBarMinisLynxSectionComponent
import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask

/**
 * Generic callback dispatcher.
 * Routes lifecycle callbacks to the matching handler by kind.
 */
class HookDispatcher : KitLinkedNode {

    val kind: Int
    /**
     * Must match kind: 0 expects a FundraiserView, 1 a FundraiserService, 2 a
     * FeedSideBarMinisLynxSectionComponent, 3 a DynamicPopupTask, 4 and 5 a SparkContext and 6 a
     * KycStep, or the cast in the handling callback throws ClassCastException.
     */
    var owner: Any

    constructor(owner: Any, kind: Int) : super() {
        this.kind = kind
        this.owner = owner
    }

    override fun onLoadEnd(instance: KitView) {
        if (kind != 1) {
            super.onLoadEnd(instance)
            return
        }
        val url = instance.schema
        // The match is case-sensitive; a schema containing personal_homepage leaves the listener
        // running, while a null schema still clears it.
        if (url != null && url.contains("personal_homepage", false)) {
            return
        }
        val component = owner as FundraiserService
        component.donationListener?.stopListening()
        component.donationListener = null
        component.pendingOrganizationImage = null
    }

    override fun onRender(instance: KitView) {
        when (kind) {
            2 -> (owner as FeedSideBarMinisLynxSectionComponent).reportLoadTime(true)
            4 -> (owner as SparkContext).LJIL(PostBodyKey::class.java, null)
            5 -> (owner as SparkContext).LJIL(PostBodyKey::class.java, null)
            6 -> {
                val step = owner as KycStep
                step.cachedFlag = true
            }
            else -> super.onRender(instance)
        }
    }

    override fun onLoadError(instance: KitView, error: String) {
        when (kind) {
            2 -> {
                (owner as FeedSideBarMinisLynxSectionComponent).reportLoadTime(false)
                ViewVisibilityUtils.hide((owner as FeedSideBarMinisLynxSectionComponent).sparkWidget)
            }
            6 -> {
                val step = owner as KycStep
                // A flag already set to true by onRender stays true; null or false becomes false,
                // so an error after a render does not undo it.
                if (step.cachedFlag != true) {
                    step.cachedFlag = false
                }
            }
            else -> super.onLoadError(instance, error)
        }
    }

    override fun onLoadErrorInfo(instance: KitView, tag: String, loadError: LoadError) {
        if (kind != 3) {
            super.onLoadErrorInfo(instance, tag, loadError)
            return
        }
        val params = ParamsBuilder()
        val task = owner as DynamicPopupTask
        // putObject takes the value first and the key second, the reverse of putSanitized; with no
        // pendant, all three pendant fields are passed as null.
        params.putObject(task.pendant?.touchPointId, "touch_point_id")
        val tp = "touch_point_name"
        params.putSanitized(tp, task.pendant?.touchPointName)
        params.putObject(task.pendant?.launchPlanId, "launch_plan_id")
        params.putSanitized("scene", task.scene)
        params.putSanitized("reason", loadError.reason)
        EventTracker43.trackEventAll("dynamic_popup_load_fail", params.params)
    }

    override fun onContextDestroy(context: SparkContext) {
        if (kind != 0) {
            super.onContextDestroy(context)
            return
        }
        val component = owner as FundraiserView
        if (component.dirty) return
        component.viewModel?.buildDetailState(null, null, false)
    }
}
