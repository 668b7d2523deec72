/*
 * Bundles an element id, two optional event strings with fixed defaults, and a required string
 * map.
 */
package app.ui

data class NxETConfig(
    val oid: String = "alert_tones_btn_elem",
    val showEvent: String? = "ttsocial_chat_alert_tones_btn_show",
    val clickEvent: String? = "ttsocial_chat_alert_tones_btn_click",
    val params: Map<String, String>,
)
