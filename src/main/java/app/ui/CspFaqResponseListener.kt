/*
 * Routes a FAQ response into the CSPFragment's view model: code 0 stores it as faqResult, and any
 * other code sets networkFail.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.CSPFragment
import com.ss.android.ugc.trill.feedback.api.FaqResponse

/**
 * CSPFragment 的 FAQ 响应监听器
 */
class CspFaqResponseListener(private val fragment: CSPFragment) : FaqResponseCallback {
    override fun onResponse(response: FaqResponse) {
        val vm = fragment.vm
        if (response.code == 0) {
            vm.setState { copy(faqResult = response) }
        } else {
            vm.setState { copy(networkFail = true) }
        }
    }
}
