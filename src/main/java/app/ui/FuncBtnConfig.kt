/*
 * Button setup: raw icon resource, colour attribute, action type, optional label and font
 * attribute.
 */
package app.ui

import androidx.annotation.AttrRes
import androidx.annotation.RawRes

data class FuncBtnConfig(
    @RawRes val iconRes: Int,
    @AttrRes val iconColorRes: Int,
    val funcType: ButtonFuncType,
    val name: String = "",
    @AttrRes val nameFontRes: Int = 0
)
