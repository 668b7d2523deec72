/*
 * Exposes values read from singleton, each wrapped in LazyFactory2.create. isEnabled casts
 * switchE's value to Boolean and currentCountLimit narrows countLimit's Number to Int, so a value
 * of another type throws ClassCastException.
 */
package app.ui

object FeatureSwitches3 {

    val countLimit = LazyFactory2.create { singleton.countLimit() }
    val switchB = LazyFactory2.create { singleton.switchB() }
    val switchA = LazyFactory2.create { singleton.switchA() }
    val switchC = LazyFactory2.create { singleton.switchC() }
    val switchD = LazyFactory2.create { singleton.switchD() }
    val switchE = LazyFactory2.create { singleton.switchE() }

    @JvmStatic
    val isEnabled: Boolean
        get() = switchE.value as Boolean

    @JvmStatic
    val currentCountLimit: Int
        get() = (countLimit.value as Number).toInt()
}
