/*
 * Runs an invite's validators in list order, one at a time, and routes the invite to the legacy or
 * unified handler once all of them pass. Each validate call gets a ValidationRequest holding a
 * fresh AtomicBoolean, so a synchronous result and a later asynchronous completion cannot both
 * advance the chain. PASSED moves on through onCheckResult. FAILED and PENDING are reported
 * through notifyPreCheckResult and stop the chain.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.atomic.AtomicBoolean

class InviteRouter(
    val router: InviteRouteSelector,
    val commonPrecheck: Validator,
    val legacyHandler: (InviteRequest) -> Unit,
    val unifiedHandler: (InviteRequest) -> Unit
) {

    fun runChecks(request: InviteRequest, checks: List<Validator>, index: Int) {
        // Past the last validator: report a pass, fire onPreCheckPassed, then dispatch; with an
        // empty list this happens on the first call.
        if (index >= checks.size) {
            val passedResult = InvitePreCheckResult(CheckResult.PASSED)
            notifyPreCheckResult(request, passedResult)
            val callbacks = request.callbacks
            callbacks.onPreCheckPassed?.invoke()

            // The trailing lambda restarts validation from index 0 using the request's own
            // preChecker list, not the checks list passed to this call.
            val wrappedCallbacks = InviteCallbacks(
                callbacks.onPreCheckPassed,
                callbacks.onResult
            ) {
                runChecks(request, request.preChecker.checkers, 0)
            }
            val wrappedRequest = request.copy(callbacks = wrappedCallbacks)

            when (router.select(wrappedRequest)) {
                InvitePath.LEGACY -> legacyHandler(wrappedRequest)
                InvitePath.UNIFIED -> unifiedHandler(wrappedRequest)
            }
            return
        }

        val validator = ListProtector.get(checks, index)
        val hasCompleted = AtomicBoolean(false)
        val result = validator.validate(
            ValidationRequest(
                executed = hasCompleted,
                router = this,
                request = request,
                checks = checks,
                index = index
            )
        )

        when (result.state) {
            CheckResult.PASSED -> {
                // compareAndSet lets this path proceed only if the validator has not already
                // completed the request on its own.
                if (hasCompleted.compareAndSet(false, true)) {
                    onCheckResult(request, checks, index, result)
                }
            }
            CheckResult.FAILED -> {
                if (hasCompleted.compareAndSet(false, true)) {
                    notifyPreCheckResult(request, result)
                }
            }
            CheckResult.PENDING -> {
                // The validator may already have completed asynchronously.
                if (hasCompleted.get()) return
                notifyPreCheckResult(request, result)
            }
        }
    }

    fun onCheckResult(
        request: InviteRequest,
        checks: List<Validator>,
        currentIndex: Int,
        result: InvitePreCheckResult
    ) {
        when (result.state) {
            CheckResult.PASSED -> runChecks(request, checks, currentIndex + 1)
            CheckResult.FAILED, CheckResult.PENDING -> notifyPreCheckResult(request, result)
        }
    }

    /**
     * Logs the result and hands it to onResult; final passes, failures and pending states all
     * arrive here.
     */
    fun notifyPreCheckResult(request: InviteRequest, result: InvitePreCheckResult) {
        Logger.info(
            "MultiGuestInviteRouterAdapter",
            "invite precheck state=${result.state} reason=${result.reason} entryType=${request.entryType}，preChecker.size ${request.preChecker.checkers.size}"
        )
        request.callbacks.onResult?.invoke(result)
    }
}
