/*
 * Runs one one-click login attempt. It uses the given OIDC token or, with OIDC enabled, fetches
 * one, and exchanges it through the service; without a token it falls back to a cloud-token
 * request. The chosen path is written into tokenSource before its request, so the error handlers
 * report which source failed. Success and error callbacks are dispatched on the IO dispatcher, and
 * the trace span opened at entry is closed in finally on every exit, including the early return.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken
import com.ss.android.ugc.aweme.account.oneclicklogin.OneClickLoginService
import java.util.concurrent.CancellationException

/**
 * Coroutine body of [OneClickLoginService.oneClickLoginNew].
 */
suspend fun OneClickLoginBlock(
    oidcToken: OIDCToken?,
    service: OneClickLoginService,
    loginId: String,
    method: BaseLoginMethod,
    tokenSource: ValueBox<TokenSource>,
    tag: String?,
    loginContext: LoginContextInfo,
    params: MutableMap<String, Any>,
    tokenOverride: String?,
    callback: LoginCallback,
    activity: HostActivity,
    isRetry: Boolean,
    onError: (Throwable, TokenSource) -> Unit,
    onSuccess: () -> Unit
) {
    TraceLogger.begin("OneClickLoginService@601d.oneClickLoginNew\$block\$1")
    try {
        // 1. Get or fetch the OIDC token
        var resolvedToken = oidcToken
        if (resolvedToken == null && LoginFlags.isOidcEnabled()) {
            resolvedToken = service.fetchOidcKey(loginId)
        }

        if (resolvedToken == null) {
            // 2. Fallback chain — no OIDC token available
            val hasOidc = method.hasOIDC == true
            // A method flagged hasOIDC but lacking a token logs a lazy-read event, and in token
            // mode 3 it fails with oidc_use_fetchFailed instead of falling back.
            if (hasOidc) {
                ClickTracker.logEvent("lazy_read_oidc_token", "")
                if (LoginFlags.getTokenMode() == 3) {
                    CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
                        onError(Exception("oidc_use_fetchFailed"), TokenSource.OIDC)
                    }
                    // Returns without tracking a login start and without writing tokenSource.
                    return
                }
            }

            // Fallback: use cloud_token
            tokenSource.element = TokenSource.CLOUD_TOKEN
            LoginTracker.trackLoginStart(false, tag, loginContext, false, params)

            // A null tokenOverride is sent as an empty string.
            val request = TokenRequestFactory.create(loginId, tokenOverride ?: "", callback)
            // A result of another type makes this cast throw, and the generic handler then reports
            // it with CLOUD_TOKEN.
            val tokenResponse = CoroutineAwaitUtils.await(request) as ApiSuccessResponse
            LoginTracker.trackLoginResult(false, tag, loginContext, tokenResponse.authResult, params)

            LoginHelper.report(
                activity, null, tokenResponse.authResult,
                isRetry, loginContext.getExtras(), true
            )

            // onSuccess is dispatched before the new cloud token is stored below.
            CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
                onSuccess()
            }

            // 3. Save the new cloud_token if present
            val cloudToken = JSONObjectProtectorUtils.getString(tokenResponse.extraJson, "cloud_token")
            // Only a non-empty cloud_token is written back to the login method.
            if (StringParser.isNotEmpty(cloudToken)) {
                service.updateLoginMethod(loginId, cloudToken, null)
            }
        } else {
            // 4. OIDC token available — exchange for login
            tokenSource.element = TokenSource.OIDC
            // Written into the caller's mutable params map, so both tracking calls and the caller
            // see it.
            params["is_oidc"] = 1
            LoginTracker.trackLoginStart(false, tag, loginContext, false, params)

            val loginResponse = service.fetchOidcToken(loginId, resolvedToken, callback) as OidcLoginResponse
            LoginTracker.trackLoginResult(false, tag, loginContext, loginResponse.authResult, params)

            LoginHelper.report(
                activity, null, loginResponse.authResult,
                isRetry, loginContext.getExtras(), true
            )

            CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
                onSuccess()
            }
        }
    } catch (e: CancellationException) {
        CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
            onError(Exception("token_timeout"), tokenSource.element)
        }
    } catch (e: Exception) {
        CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
            onError(e, tokenSource.element)
        }
    } finally {
        TraceLogger.end("OneClickLoginService@601d.oneClickLoginNew\$block\$1")
    }
}
