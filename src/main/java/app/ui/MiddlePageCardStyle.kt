/*
 * Reads the card-style boolean setting once, defaulting to false, and returns that cached value
 * afterwards.
 */
package app.ui

@SettingsKey("tako_middle_page_use_card_style")
object MiddlePageCardStyle {
    private val cardStyleEnabled by lazy {
        SettingsManager.getInstance().getBoolean("tako_middle_page_use_card_style", false)
    }

    @JvmStatic
    fun isCardStyleEnabled(): Boolean = cardStyleEnabled
}
