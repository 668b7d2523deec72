/*
 * Holds a menu entry's title, icon resource id and click callback.
 */
package app.ui

data class MenuAction2(
        val title: String,
        val iconResId: Int,
        val onClick: () -> Unit
) {
    override fun toString(): String =
            "MenuAction(title=$title, iconResId=$iconResId, onClick=$onClick)"
}
