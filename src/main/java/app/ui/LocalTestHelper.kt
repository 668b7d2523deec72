/*
 * Reads searchAutoTestService from the LocalTestApi found through pluggableSpi, and skips it when
 * none is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi

object LocalTestHelper {
    @JvmStatic
    fun launchSearchAutoTest() {
        pluggableSpi(LocalTestApi::class.java)?.searchAutoTestService
    }
}
