/*
 * Sends one push switch result to three receivers in order: the update service delegate, the
 * listener as a PushResultEvent, then PushSettingsHelper.
 */
package app.ui

class PushSettingsResultCallback(private val resultListener: (PushSettingsEvent) -> Unit) : PushSwitchCallback {
    override fun onResult(code: Int, errorMessage: String) {
        UpdateSettingServiceDelegate.instance.handleResult(code, errorMessage)
        resultListener.invoke(PushResultEvent(errorMessage, code))
        PushSettingsHelper.notifyResult(code, errorMessage)
    }
}
