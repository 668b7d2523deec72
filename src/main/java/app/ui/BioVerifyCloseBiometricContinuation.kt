/*
 * Coroutine body that asks the backend to close biometrics for productCode, built as a two-state
 * suspend lambda. create copies the three strings into a fresh instance for a new completion, and
 * invoke builds one and starts it. invokeSuspend runs first with label 0, then with label 1 when
 * closeBiometric resumes it. The response is never inspected.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.member.biometric.BiometricBEApi
import sio.BaseContinuation

@DebugMetadata(c = "com.ss.android.ugc.aweme.verify.bio.BioVerifyViewModel\$deleteKeyAndNotifyBEClose\$1", f = "BioVerifyViewModel.kt", l = [198], m = "invokeSuspend")
class BioVerifyCloseBiometricContinuation(
    val bioAppId: String,
    val appSecret: String,
    val productCode: String,
    continuation: Continuation<in BioVerifyCloseBiometricContinuation>
) : SuspendFunctionGun(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BioVerifyCloseBiometricContinuation(
            bioAppId,
            appSecret,
            productCode,
            completion as Continuation<in BioVerifyCloseBiometricContinuation>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("BioVerifyViewModel@d5f8.deleteKeyAndNotifyBEClose\$1")
        val anyResult: Any? = IntrinsicsUtils.getCOROUTINE_SUSPENDED()
        // Label 1 means a resume after closeBiometric suspended, and any other nonzero label is an
        // invalid resume.
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ImageUtil.throwOnFailure(result)
        } else {
            ImageUtil.throwOnFailure(result)
            // If either credential fails StringUtils2.isValid, or createBiometricApi returns null,
            // no request is sent and the body ends with Unit.
            if (StringUtils2.isValid(bioAppId) && StringUtils2.isValid(appSecret)) {
                val api = BiometricApiProvider.createBiometricApi(bioAppId, appSecret)
                val did = PipoCommonUtils.getDeviceId2()
                val encode = CashierJsonHelper.encodeId(productCode)
                val request = BiometricBEApi.CloseBiometricRequest(did, encode)
                if (api != null) {
                    // label is set before the call so that a later resume lands in the label 1
                    // branch.
                    label = 1
                    // On the suspended marker the trace ends and the marker is returned. Otherwise
                    // the result is dropped and execution falls through to Unit.
                    if (api.closeBiometric(request, this) === anyResult) {
                        TraceLogger.end("BioVerifyViewModel@d5f8.deleteKeyAndNotifyBEClose\$1")
                        return anyResult
                    }
                }
            }
        }
        TraceLogger.end("BioVerifyViewModel@d5f8.deleteKeyAndNotifyBEClose\$1")
        return Unit
    }
}
