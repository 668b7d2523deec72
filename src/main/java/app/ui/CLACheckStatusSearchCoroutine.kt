/*
 * Performs the status check itself by reading the assem's viewModelDelegate value, casting it to
 * SearchEllipsisVM and calling checkStatus with the fragment, host and request code, between trace
 * markers.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM
import com.ss.android.ugc.aweme.search.pages.result.common.searchcla.core.assem.CLACheckStatusAssem

class CLACheckStatusSearchCoroutine(
    private val assem: CLACheckStatusAssem,
    private val fragment: Fragment,
    private val viewModelHolder: HostActivity,
    private val requestCode: Int) {
    suspend fun run() {
        TraceLogger.begin("CLACheckStatusAssem@1551.onResume$1\$1")
        (this.assem.viewModelDelegate.value as SearchEllipsisVM).checkStatus(this.fragment, this.viewModelHolder, this.requestCode)
        TraceLogger.end("CLACheckStatusAssem@1551.onResume$1\$1")
    }
}
