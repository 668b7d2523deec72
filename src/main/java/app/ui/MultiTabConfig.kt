/*
 * Holds the display options for a multi-tab panel as one immutable value, with a default for every
 * field, so callers override only what they need through named arguments or copy(). MultiTabLayout
 * keeps one instance and reads tabMinWidth, tabTextColor, tabSelectedColor and onCreateTabItemView
 * from it when it builds tab views and restyles them on selection.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

data class MultiTabConfig(
    val panelKey: String = "",
    val enableNullButton: Boolean = true,
    val nullButtonWidth: Int = 44,
    val onNullButtonClick: (() -> Unit)? = null,
    val tabContainerMarginEnd: Int = 52,
    val tabItemMarginEnd: Int = if (CurveFeatureFlags.isProEnabled()) {
            /**
             * The default is computed each time an instance is built without this argument, so the
             * flag is read then: 20 when isProEnabled() returns true, otherwise 16.
             */
            20
        } else {
            16
        },
    val tabHeight: Int = 54,
    val tabMinWidth: Int = 34,
    val tabIndicatorColor: Int =  R.color.gv,
    val tabIndicatorColorInt: Int? = null,
    val tabTextColor: Int = 0xFF888888.toInt(),
    val tabTextFont: Int? = null,
    val tabSelectedColor: Int = 0xFFFFFFFF.toInt(),
    val tabIndicatorDrawableRes: Int? = null,
    val multiTabPosition: ScrollDirection2 = ScrollDirection2.UP,
    val showDivideLineWithUp: Boolean = false,
    val showNullBtnAndTabsDivider: Boolean = false,
    val showTabEndFading: Boolean = false,
    val tabEndFadingColor: Int? = null,
    val isFromCover: Boolean = false,
    val enableExtendFunction: Boolean = false,
    val extendFunctionView: View? = null,
    val onExtendViewClick: (() -> Unit)? = null,
    val disableTabIndicator: Boolean = false,
    val hideClearLayout: Boolean = false,
    val singlePageNoCategory: Boolean = false,
    val customLoadingAndErrorView: Boolean = false,
    val disablePageScroll: Boolean = true,
    val enableFavorite: Boolean = false,
    val onCreateTabItemView: ((ResourceCategory, ViewGroup) -> View?)? = null
)
