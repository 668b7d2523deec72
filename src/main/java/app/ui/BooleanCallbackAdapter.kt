/*
 * Forwards any permission result to the optional boolean callback, always passing true regardless
 * of the grants.
 */
package app.ui

class BooleanCallbackAdapter(val callback: ((Boolean) -> Unit)?) : PermissionGrantCallback {
    override fun onPermissionResult(result: PermissionResult, permissions: Array<out String>, grantResults: IntArray) {
        callback?.invoke(true)
    }
}
