/*
 * Runs ID verification in two phases: first on the calling context it fetches the ID public key,
 * encrypts the identity with it, and sends encrypt_identity and cert_type as JSON through the
 * session's doVerify. Then it switches to the main dispatcher to report the click and fill-in
 * events and push the next state into the view model. The session is read again at each step, so a
 * null session skips doVerify and ends in the failure state.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.ss.android.ugc.aweme.verify.id.IDVerifyVM
import kotlin.jvm.internal.AwS558S0100000_31
import kotlin.jvm.internal.AwS593S0100000_31
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IdVerifyCoroutine(private val vm: IDVerifyVM, private val identity: String) {
    suspend fun execute() {
        TraceSection.begin("IDVerifyVM@e43a.verify$2")
        // The start time is taken before the key fetch, so the click report covers key fetch,
        // encryption and the request.
        val startTime = System.currentTimeMillis()

        val verifySession = vm.session
        val getPublicKey = VerifyCrypto.requestIdPublicKey(verifySession, AwS558S0100000_31(vm, 94), AwS593S0100000_31(vm, 51))
        val publicKeyParams = getPublicKey
        // The encryption needs the key returned by the line above, so the two calls must stay in
        // this order.
        val kemKeyParams = VerifyCrypto.encryptIdentity(identity, publicKeyParams)
        val fields = JSONObject()
        fields.put("encrypt_identity", kemKeyParams)
        // If the session, verify info, detail or cert type is null, an empty string is sent.
        val certType = vm.session?.verifyInfo?.verifyDetail?.certType ?: ""
        fields.put("cert_type", certType)
        val tracker = vm.tracker
        tracker?.reportServerRequest("DoVerify")
        val doVerifySession = vm.session
        val apiResponse = if (doVerifySession != null) {
            doVerifySession.doVerify(JsonParsers.toJsonString(fields))
        } else null
        val apiResponse1 = apiResponse
        // This stays null when there is no session or no body.
        val response = apiResponse1?.body as BaseResponse<DoVerifyResponse>?
        vm.tracker?.reportResult(apiResponse)

        withContext(Dispatchers.Main) {
            TraceSection.begin("IDVerifyVM@e43a.verify$2\$1")

            val clickReporter = vm.clickReporter
            if (clickReporter != null) {
                clickReporter.report(response, vm.certType, startTime)
            }
            val fillinTracker = vm.tracker
            if (fillinTracker != null) {
                // Only the length of the identity is reported. For example, an 18-character
                // identity sends "18".
                fillinTracker.reportFillin("manual", mapOf(Pair("input_length", identity.length.toString())))
            }
            // Any response that is not exactly "success", including a null response, takes the
            // second state.
            if (response?.resultCode == "success") {
                val state = AwS593S0100000_31(response, 49)
                vm.setState(state)
            } else {
                val state = AwS593S0100000_31(response, 50)
                vm.setState(state)
            }
            TraceSection.end("IDVerifyVM@e43a.verify$2\$1")
        }

        TraceSection.end("IDVerifyVM@e43a.verify$2")
    }
}
