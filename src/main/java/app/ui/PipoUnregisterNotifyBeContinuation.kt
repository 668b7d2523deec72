/*
 * Coroutine body that reports a biometry unregister to the backend by calling closeBiometric with
 * the device id and the encoded params.pipoProductCode. It is a two-state suspend lambda: label 0
 * builds and sends the request, and label 1 resumes with the call's outcome. Both states then
 * share response handling that only logs. Exceptions inside the try are caught and logged, so past
 * that point the body ends with Unit unless it suspends.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.pipo.member.biometric.BiometricBEApi
import sio.BaseContinuation

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.member.jsb.PipoUnregisterBiometryMethod\$notifyBE\$1", f = "PipoUnregisterBiometryMethod.kt", l = [64], m = "invokeSuspend")
class PipoUnregisterNotifyBeContinuation(
    val api: BiometricBEApi,
    val params: UnregisterBiometryParams,
    continuation: Continuation<in PipoUnregisterNotifyBeContinuation>
) : SuspendFunctionGun(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PipoUnregisterNotifyBeContinuation(
            api,
            params,
            completion as Continuation<in PipoUnregisterNotifyBeContinuation>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("PipoUnregisterBiometryMethod@e330.notifyBE\$1")
        val anyResult: Any? = IntrinsicsUtils.getCOROUTINE_SUSPENDED()
        var outcome: Any? = result
        // state snapshots label before it becomes 1, so the try block can still tell a fresh start
        // from a resume.
        val state = label
        if (state == 0) {
            ImageUtil.throwOnFailure(outcome)
        } else if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (state == 0) {
                val did = PipoCommonUtils.getDeviceId2()
                val encode = CashierJsonHelper.encodeId(params.pipoProductCode)
                val request = BiometricBEApi.CloseBiometricRequest(did, encode)
                label = 1
                // outcome holds either the direct API result or the resumed value, so both paths
                // reach the same cast below.
                outcome = api.closeBiometric(request, this)
                if (outcome === anyResult) {
                    TraceLogger.end("PipoUnregisterBiometryMethod@e330.notifyBE\$1")
                    return anyResult
                }
            } else {
                ImageUtil.throwOnFailure(outcome)
            }

            // A non-ApiResponse outcome throws ClassCastException, which the catch below logs.
            val apiResponse = outcome as ApiResponse
            if (!apiResponse.isSuccess()) {
                ALog.w("PipoUnregisterBiometryMethod", "request failed")
                TraceLogger.end("PipoUnregisterBiometryMethod@e330.notifyBE\$1")
                return Unit
            }
            // A null data or a result that is false or null logs a failure at debug level, and
            // only result == true logs success.
            val data = (apiResponse.body as BaseResponse<*>).data as BiometricBEApi.CloseBiometricResponse?
            if (data?.result == true) {
                ALog.i("PipoUnregisterBiometryMethod", "request succeeded")
            } else {
                ALog.d("PipoUnregisterBiometryMethod", "request failed")
            }
        } catch (exc: Exception) {
            ALog.e("PipoUnregisterBiometryMethod", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(exc.javaClass.simpleName)
                    .append(": ")
                    .append(exc.message)))
        }
        TraceLogger.end("PipoUnregisterBiometryMethod@e330.notifyBE\$1")
        return Unit
    }
}
