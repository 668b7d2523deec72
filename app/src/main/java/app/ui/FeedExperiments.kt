/*
 * Holds four lazily created flags that all evaluate to false; isFeedEnabled returns featureFlag's
 * value, not feedEnabled's.
 */
package app.ui

object FeedExperiments {

    @JvmField
    val feedEnabled = lazy { false }
    @JvmField
    val featureFlag = lazy { false }
    @JvmField
    val secondFlag = lazy { false }
    @JvmField
    val thirdFlag = lazy { false }

    @JvmStatic
    val isFeedEnabled: Boolean
        get() = featureFlag.value
}
