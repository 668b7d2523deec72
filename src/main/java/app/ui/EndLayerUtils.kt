/*
 * Tells whether a type string names the Lynx or native end layer.
 */
package app.ui

object EndLayerUtils {
    fun isEndLayerType(type: String): Boolean {
        return type == RouterManager10.LYNX_END_LAYER.type || type == RouterManager10.NATIVE_END_LAYER.type
    }
}
