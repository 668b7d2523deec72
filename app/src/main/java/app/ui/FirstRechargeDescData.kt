/*
 * A styled item carrying one description string, with span count 3 and style 11.
 */
package app.ui

data class FirstRechargeDescData(val description: String): StyledItem {
    override fun getSpanCount(): Int = 3

    override fun getStyle(): Int = 11
}
