/*
 * Waits 3 seconds, then installs the named module with a listener for that name, or reports that
 * no installer is available.
 */
package app.ui

import kotlinx.coroutines.delay

class KidsModuleInstallDelayCoroutine(
    private val moduleName: String,
) {
    suspend fun run() {
        delay(3000L)
        val name = moduleName
        if (KidsDfTracker.moduleInstaller.value == null) {
            KidsDfTracker.handleInstallerUnavailable()
        } else {
            KidsDfTracker.installModule(name, KidsModuleInstallListener(name))
        }
    }
}
