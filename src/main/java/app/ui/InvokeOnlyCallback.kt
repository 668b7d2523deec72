/*
 * Permission callback that runs its action on success, error and failure alike, ignoring every
 * code and message.
 */
package app.ui

class InvokeOnlyCallback(val action : () -> Unit): PermissionCallback5 {

    override fun onSuccess() {
        action()
    }

    override fun onError(code: Int, message: String?) {
        action()
    }

    override fun onFailure(code: Int) {
        action()
    }
}
