/*
 * Login panel settings: a string resource id for the disclaimer, 0 by default, and an FAQ URL.
 */
package app.ui

import androidx.annotation.StringRes

data class LoginPanelCommonConfig(
    @StringRes
    val disclaimerTextRes: Int = 0,
    val faqUrl: String = "",
)
