/*
 * Label text with an optional drawable resource id for the start icon.
 */
package app.ui

import androidx.annotation.DrawableRes

data class TakoSkillLabelUIData(val text: String, @DrawableRes val startIconRes: Int?)
