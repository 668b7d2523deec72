/*
 * Bundles the inputs of one quick-share decision: contact, trigger source, result, candidate and
 * extra map, all optional and null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class QuickShareDecisionContext(
    val contactItem: IMContact? = null,
    val triggerSource: String? = null,
    val pitayaResult: PitayaResult? = null,
    val candidate: QuickShareCandidate? = null,
    val pitayaExtra: Map<String, Any>? = null
)
