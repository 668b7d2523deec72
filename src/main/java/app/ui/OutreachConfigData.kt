/*
 * Keyed by one string; the body's configMap and configList stay outside equality and copy.
 */
package app.ui

data class OutreachConfigData(
    val key: String
) {

    val configMap = hashMapOf<String, List<OutreachTriggerData>>()
    val configList: List<OutreachTriggerData> by lazy { arrayListOf<OutreachTriggerData>() }
}
