/*
 * Gives a filter's intensity: the bean's own value, or, when that is zero and an engine is set,
 * whatever the color filter engine reports.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

class FilterIntensityProvider(private val source: AudioEffectController) : FilterStore {
    override fun getIntensity(bean: FilterBean): Float {
        var intensity = bean.intensityOf()
        if (intensity == 0f) {
            if (source.engine != null) {
                source.runOnEngine("", source.currentScope()) { controller ->
                    controller.getColorFilterEngine().getIntensity(bean.sdkIdentifier) {
                        intensity = it
                    }
                }
            }
        }
        // If the engine callback has not run by this point, the bean's zero is returned.
        return intensity
    }
}
