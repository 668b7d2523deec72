/*
 * Maps onShow to true and onDismiss to false on the lambda, like FlagCallbackAdapter.
 */
package app.ui

class FlagCallbackAdapterAlt(val callback: (Boolean) -> Unit) :
    BooleanCallback {

    override fun onDismiss() {
        callback(false)
    }

    override fun onShow() {
        callback(true)
    }
}
