/*
 * Maps onSuccess to true and onFailure to false for the callback.
 */
package app.ui

class HintsCallbackSecond (val resultCallback: (Boolean) -> Unit) : BooleanCallback11 {
    override fun onFailure() {
        resultCallback(false)
    }

    override fun onSuccess() {
        resultCallback(true)
    }

}
