/*
 * Holds options for filter panel cells; textInit is always null and placeholderRes and errorRes
 * are always 0, so the defaults apply.
 */
package app.ui

import android.widget.TextView

class FilterPanelConfig(
    val defaultWidth: Int = 16,
    val showLabel: Boolean = true,
    val styleInit: ((CellStyleBuilder) -> Unit)? = null,
    val enabled: Boolean = false,
) {
    val textInit: ((TextView) -> Unit)? = null
    val placeholderRes: Int = 0
    val errorRes: Int = 0
}
