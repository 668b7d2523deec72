/*
 * Wraps an action so every permission outcome runs it first and then reports a code to the
 * location helper: 0 on success, otherwise the received code.
 */
package app.ui

class ActionThenReportListener(val action : () -> Unit, val locationHelper: LocationPermissionHelper) :
    PermissionCallback5 {

    override fun onSuccess() {
        action()
        locationHelper.reportLocationResult(0)
    }

    override fun onError(code: Int, message: String?) {
        action()
        locationHelper.reportLocationResult(code)
    }

    override fun onFailure(code: Int) {
        action()
        locationHelper.reportLocationResult(code)
    }
}
