/*
 * Bottom bar config with a title and three optional buttons; by default the left is a back button,
 * the right an apply button, and the center absent.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class CommonBottomBarConfig(
    val title: String,
    val leftBtnCfg: FuncBtnConfig? = FuncBtnConfig(
        R.raw.icon_x_mark,
        R.attr.tp,
        ButtonFuncType.BACK
    ),
    val rightBtnCfg: FuncBtnConfig? = FuncBtnConfig(
        R.raw.icon_tick_fill,
        R.attr.tp,
        ButtonFuncType.APPLY
    ),
    val centerBtnCfg: FuncBtnConfig? = null
) : BottomBarConfig
