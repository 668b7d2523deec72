/*
 * Card configuration of optional label, title, subtitle and params providers; visibleProvider is
 * fixed to false.
 */
package app.ui

class CardExposureConfig : CardConfig {
    var labelProvider: (() -> String)? = null
    var titleProvider: (() -> String)? = null
    var mobParamsProvider: (() -> Map<String, String>)? = { emptyMap() }
    var subtitleProvider: (() -> String)? = null
    val visibleProvider: () -> Boolean = { false }
}
