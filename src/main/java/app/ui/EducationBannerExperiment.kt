/*
 * Supplies the education banner experiment model, read from settings through a deferred value with
 * an all-empty model passed as default; getModel casts and returns it.
 */
package app.ui

import com.ss.android.ugc.aweme.education.EducationProfileBannerExpModel

object EducationBannerExperiment {

    val defaultModel = EducationProfileBannerExpModel("", "", "", "", "", "", "")
    val modelLazy: DeferredValue2 = LazyFactory2.lazyValue {
        SettingsManager.instance()
            .getValueSafely(EducationProfileBannerExperiment::class.java, defaultModel)
    }

    fun getModel(): EducationProfileBannerExpModel {
        return modelLazy.value as EducationProfileBannerExpModel
    }
}
