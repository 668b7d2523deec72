/*
 * Runs one suspendable step that requests an auth code: it wraps the view model's application as a
 * context, calls AuthCodeRepository.requestAuthCode with the request, the view model's args and
 * the force flag, and posts the result to authCodeResult. invoke builds a fresh instance through
 * create and starts it at label 0. If the repository call suspends, the same instance is later
 * resumed at label 1 with the result. Each normal return closes the trace section opened on entry.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.authorize.viewmodel.AuthCommonViewModel
import kotlin.Unit

class RequestAuthCodeSuspendLambda(
    val viewModel: AuthCommonViewModel,
    val authRequest: AuthRequestParams,
    val force: Boolean,
    completion: CoroutineContinuation<*>?,
) : CoroutineLambda(2, completion), Function2<CoroutineScopeHandle, CoroutineContinuation<in Unit>, Any?> {
    /**
     * Step marker: 0 means the repository has not been called yet, and 1 means a resume that
     * carries the call's result; any other value throws.
     */
    var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("AuthCommonViewModel@f0d8.requestAuthCode\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        var outcome = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val model = viewModel
                val context: Context = AppContextWrapper.wrap(model.getApplication<Application>())
                // Set before the call, so a later resume lands in branch 1 and does not call the
                // repository again.
                label = 1
                outcome = AuthCodeRepository.requestAuthCode(context, authRequest, viewModel.args, force, this)
                if (outcome === suspended) {
                    TraceLogger.end("AuthCommonViewModel@f0d8.requestAuthCode\$1")
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        viewModel.authCodeResult.postValue(outcome)
        val unit = Unit
        TraceLogger.end("AuthCommonViewModel@f0d8.requestAuthCode\$1")
        return unit
    }

    /**
     * The value argument is ignored; only the captured view model, request, force flag and the new
     * completion are carried over.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> =
        RequestAuthCodeSuspendLambda(viewModel, authRequest, force, completion) as CoroutineContinuation<Unit>

    override fun invoke(scope: CoroutineScopeHandle, completion: CoroutineContinuation<in Unit>): Any? =
        (create(scope, completion) as RequestAuthCodeSuspendLambda).invokeSuspend(Unit)
}
