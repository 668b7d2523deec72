/*
 * Exposes a possibly null string map as extra parameters, returned unchanged.
 */
package app.ui

data class MapType(val data: Map<String, String>?) : ExtraParamsProvider {
    override fun getExtraParams() = data
}
