/*
 * Pairs a view with its optional icon content and icon view type.
 */
package app.ui

import android.view.View

data class EcSearchIconTextViewWrapper(
    val view: View,
    val iconContent: String?,
    val iconViewType: ContentType3
)
