/*
 * Holds a title's left icon, its text resource and a modifier that defaults to empty.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.ui.Modifier

internal data class CreateTabTitleProperties(
    val leftIconRes: IconRes,
    @StringRes val titleRes: Int,
    val modifier: Modifier = Modifier,
)
