/*
 * Renders an ad component that shows the policy name from the ad's cip info in a text view, and
 * logs a policy-show event each time a model is bound. The host decides whether it may appear
 * through isReady. isReady needs a non-empty policy name and a passing policy check. isSkippable
 * never lets the component be skipped.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.tiktok.lite.R

class AdPolicyComponent(
    componentModel: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext,
    context: Context
) : AnoleComponentBase(componentModel, adModel, componentContext, context) {

    /**
     * Looked up once, on first access, and may be null; a null service skips show logging and
     * makes isReady fail.
     */
    private val policyValue by lazy {
        PolicyService::class.java.hostService
    }

    override fun bindModel(newModel: AnoleComponentAppearModel?) {
        super.bindModel(newModel)
        val aweme = adModel.rawAd
        policyValue?.getPolicyTracker(aweme)?.logPolicyShow(componentModel.id, componentModel.tag, componentModel.refer, componentModel.type)
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun isReady(): Result {
        val cip = adModel.rawAd.cipInfo
        // A null cip info, policy or name counts as empty, so such an ad fails before the policy
        // service is consulted.
        if (TextUtils.isEmpty(cip?.policy?.policyName)) {
            return Result(false, "data_load_fail")
        }
        // Only an explicit true passes; a missing service yields null and is treated as a failed
        // check.
        return if (policyValue?.checkPolicy(adModel.rawAd) == true) {
            Result(true, "")
        } else {
            Result(false, "data_load_fail")
        }
    }

    override fun createView(parent: ViewGroup, callback: ComponentCallback?) {
        super.createView(parent, callback)
        // attachToRoot is false, so the view is only assigned to componentView here and is not
        // added to parent.
        val container = LayoutInflater.from(parent.context).inflate(
            R.layout.mk,
            parent,
            false
        )
        container?.run {
            findViewById<TextView>(R.id.dhg).text = adModel.rawAd.cipInfo?.policy?.policyName
        }
        componentView = container
        componentLayoutParams = AnoleCardSize(-2.0, -2.0)
        componentView?.setOnClickListener(ComponentClickListener(this, parent))
    }
}
