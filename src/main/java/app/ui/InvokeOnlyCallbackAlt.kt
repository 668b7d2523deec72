/*
 * Runs the stored action for success, error or failure, leaving the passed codes and message
 * unused.
 */
package app.ui

class InvokeOnlyCallbackAlt(val action : () -> Unit): PermissionCallback5 {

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
