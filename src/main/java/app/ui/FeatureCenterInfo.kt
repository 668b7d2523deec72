/*
 * Holds an IPSPFeatureAction callback that may be null when none is supplied.
 */
package app.ui

import com.tiktok.strategycenterengine.action.IPSPFeatureAction

data class FeatureCenterInfo(
    val featureCenterStoreValueActionCallback: IPSPFeatureAction?
)
