/*
 * Turns a category page result into one call of the three-argument callback and reports the
 * outcome under "changer_voice". On success the callback gets (effects, null, null); on error it
 * gets (null, errorCode, errorMessage).
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CategoryPageCallback2(private val callback: ThreeArgCallback<List<Effect>?, Int?, String?, Unit>) : VoiceEffectCallback {

    override fun onCategoryPageLoaded(categoryPageModel: CategoryPageModel?) {
        val categoryEffects: CategoryEffectModel? = categoryPageModel?.getCategoryEffects()
        callback.invoke(categoryEffects?.effects, null, null)
        val effects: MutableList<Effect>? = categoryPageModel?.categoryEffects?.effects
        // Success is reported only when the page is non-null and its effect list is non-empty. An
        // empty list still reaches the callback above but is reported as a failure.
        if (!(categoryPageModel == null || effects == null || effects.isEmpty())) {
            EffectReporter5.report("changer_voice", "", "", true)
        } else {
            EffectReporter5.report("changer_voice", "", "", false)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // On this path the failure is reported before the callback runs, the reverse of the
        // success path.
        EffectReporter5.report("changer_voice", "", "", false)
        callback.invoke(null, errorCode, errorMessage)
    }

    override fun onGroupsLoaded(groups: List<List<Effect>>) {
    }

    override fun onLoadingStart() {
    }
}
