/*
 * Logs the verification end event with its status, then reports a pass or a failure to the
 * enrollment view model.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollViewModel

class BioEnrollResultCallback(
    private val model: BioEnrollViewModel,
    private val sessionId: String,
    private val token: String
) : VerifyContextCallback {
    override fun onComplete(ve: VerifyResult) {
        PageLogger.logEvent("bio_ef_vrf_end", ve.status, null, null)
        // Only the exact string PASS counts as success; any other status goes to the fail path.
        if (ve.status == "PASS") {
            model.onVerifyPass(sessionId, token)
        } else {
            model.onVerifyFail(1, false)
        }
    }
}
