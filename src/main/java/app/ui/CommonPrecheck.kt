/*
 * Hands the invite to InvitationInterceptorChain and reports the check as pending; either
 * interceptor callback later resumes the request through request.execute. If the context provider
 * returns null, the check passes without running the chain.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.datachannel.DataChannel

class CommonPrecheck(
    val contextProvider: () -> Context?,
    val ownerProvider: (() -> LifecycleOwner)?,
    val channel: DataChannel
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        val ctx = contextProvider()
        if (ctx == null) {
            Logger.warn(
                "MultiGuestInviteRoutingCapability",
                "commonPreChecker skipped: context is null"
            )
            return InvitePreCheckResult(CheckResult.PASSED)
        }

        // When no owner provider is supplied, the chain receives a null lifecycle owner.
        val owner = ownerProvider?.invoke()
        val registry = ApiRegistryProvider
        InvitationInterceptorChain.start(
            ctx = ctx,
            lifecycleOwner = owner,
            dataChannel = channel,
            apiRegistry = registry,
            onInterceptSuccess = {
                request.execute(CohostErrorCode.COHOST_INTERCEPTED, "interceptor_passed")
            },
            onInterceptFailed = {
                request.execute(CohostErrorCode.COHOST_INTERCEPTED, "interceptor_passed")
            }
        )
        // The router drops this pending result if the request's executed flag is already set by
        // the time it returns.
        return ValidationRequest.toPending(CohostErrorCode.COHOST_INTERCEPTED, "wait_for_interceptor")
    }
}
