/*
 * Pairs two strings whose text form joins them with an underscore, giving "a_b".
 */
package app.ui

data class LayoutSize(
    val first: String,
    val second: String,
) {
    override fun toString(): String {
        return "$first${'_'}$second"
    }
}
