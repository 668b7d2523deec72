/*
 * Starts the status check for CLACheckStatusAssem inside a traced span by passing the nested
 * CLACheckStatusSearchCoroutine to CoroutineLauncher6.runWithContext with CoroutineDispatchers.io.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.search.pages.result.common.searchcla.core.assem.CLACheckStatusAssem

class CLACheckStatusResumeCoroutine(
    private val assem: CLACheckStatusAssem,
    private val fragment: Fragment,
    private val viewModelHolder: HostActivity,
    private val requestCode: Int) {
    suspend fun run() {
        TraceLogger.begin("CLACheckStatusAssem@1551.onResume$1")
        // All four constructor values pass through unchanged; this class only picks the dispatcher
        // and adds the outer trace markers.
        CoroutineLauncher6.runWithContext(CoroutineDispatchers.io) {
            CLACheckStatusSearchCoroutine(assem, fragment, viewModelHolder, requestCode).run()
        }
        TraceLogger.end("CLACheckStatusAssem@1551.onResume$1")
    }
}
