/*
 * Holds a bottom-bar button, its icon type and two adjustment flags; every field has a default,
 * and the class implements Serializable.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import java.io.Serializable

data class PoiRectangleBottomBarTag(
    val data: PoiButton? = null,
    val btnIconType: IconType? = null,
    val isAdjustDone: Boolean = false,
    val needReAdjust: Boolean = false,
) : Serializable
