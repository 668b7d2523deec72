/*
 * Optional center points of four onboarding UI elements, each null by default.
 */
package app.ui

import android.graphics.PointF

data class OnBoardingV2LocationData(
    val toolbarBehaviorCenterLoc: PointF? = null,
    val toolbarLayerCenterLoc: PointF? = null,
    val titleWidgetCenterLoc: PointF? = null,
    val uploadBtnCenterLoc: PointF? = null
)
