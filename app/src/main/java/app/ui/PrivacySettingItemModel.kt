/*
 * Holds one privacy row's title, icons, right label and optional click callback.
 */
package app.ui

import android.content.Context

data class PrivacySettingItemModel (
    val title: String,
    val icon: CompositionKey?,
    val iconFill: CompositionKey?,
    val rightLabel: String,
    val onclick: ((Context, String) -> Unit)?
)
