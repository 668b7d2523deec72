/*
 * Section title with an optional amount; toString prints it under a different class name.
 */
package app.ui

data class SectionTitleVO(val title: String, val amount: String?) {
    override fun toString() = "PIPOSectionTitleVO(title=$title, amount=$amount)"
}
