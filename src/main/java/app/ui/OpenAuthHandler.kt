/*
 * Bridge handler that runs an open-platform authorization for the current container and returns
 * the auth code through the bridge callback. It reports progress events through AuthReporter. It
 * reads the stage handle from StageSource for the channel URL, ttoclid, extra headers and reload
 * behavior, and hands an AuthRequestParams to the auth delegate of IOpenIABService. The delegate's
 * response becomes an AuthCodeResult, delivered as success when an auth code is present and
 * otherwise as failure with the error copied into the result.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.opensdkservice.IOpenIABService

class OpenAuthHandler : JumpOpenAuthMethod() {

    /**
     * Results are delivered through this field rather than the handle argument, so they go to
     * whichever callback the latest handle call stored.
     */
    var authCallback: CompletionBlock<AuthCodeResult>? = null

    override fun handle(
        params: OpenAuthParams,
        callback: CompletionBlock<AuthCodeResult>,
        type: BridgePlatformType
    ) {
        authCallback = callback

        AuthReporter.report(
            params.clientKey, "auth_js_start", "20000",
            AuthReporter.resolveAuthType(params.clientKey, true, IBridgeSdkContext?.activity is ChildModeChecker),
            AdPlatform.TTOP, AdNetworkType.MOBILE
        )

        val contextProvider = IBridgeSdkContext?.getService(StageSource::class.java)
        val minisUrl = contextProvider?.getStageHandle()?.getChannel()
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("handle, contextProvider:").append(contextProvider)
                .append(", minisUrl:").append(minisUrl)
        )

        val sparkViewDepend = contextProvider?.getStageHandle()
        // The stage handle is destroyed before the auth flow starts; the same handle later gets
        // onShow and onReload when present.
        sparkViewDepend?.onDestroy()

        val scope = params.scope
        val authRequestParams = AuthRequestParams(
            params.clientKey, scope, params.state, params.responseType,
            params.useSheet, params.disableAutoAuth, params.getStatusOnly,
            params.enterMethod
        )

        val openService = ServiceManager.get().getService(IOpenIABService::class.java)
        val authDelegate = openService.getAuthDelegate()

        // Without a bridge context the method returns without completing the callback.
        val sdkContext = IBridgeSdkContext ?: return
        val context = sdkContext.activity
        // With no activity the callback is also left uncompleted; a WebView container is removed
        // from SparkViewCache under the client key before returning.
        if (context == null) {
            AuthReporter.report(
                params.clientKey, "auth_js_container_destroy", "20001",
                AuthReporter.resolveAuthType(params.clientKey, true, IBridgeSdkContext?.activity is ChildModeChecker),
                AdPlatform.TTOP, AdNetworkType.MOBILE
            )
            if (sdkContext.view != null && sdkContext.view is WebView) {
                // Drop the container from the spark view cache
                val schemaUrl = params.clientKey
                if (schemaUrl != null) {
                    SparkViewCache.remove(schemaUrl, "minis")
                }
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("forceRemoveFromSparkViewCache, schemaUrl:").append(schemaUrl)
                )
            }
            return
        }

        // Source URL priority is the stage channel, then the Lynx view's raw URL, then the WebView
        // URL, else an empty string.
        val sourceUrl = when {
            !minisUrl.isNullOrEmpty() -> minisUrl
            sdkContext.view is LynxKitView -> (sdkContext.view as LynxKitView).rawUrl ?: ""
            sdkContext.view is WebView -> (sdkContext.view as WebView).url ?: ""
            else -> ""
        }

        val ttoclid = sparkViewDepend?.getTtoclid()
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("handle, sparkViewDepend:").append(sparkViewDepend)
                .append(", ttoclid:").append(ttoclid)
        )
        // The ttoclid, possibly null, is stored on the activity's intent.
        context.intent.putExtra("ttoclid", ttoclid)

        // A copy of the extra headers is edited; with no stage handle the map is null and no
        // silent-auth flag is set. For example, a scope of "user.info.open_id,user.info.profile"
        // sets is_silent_auth to "1".
        val headers = sparkViewDepend?.getExtraHeaders()?.toMutableMap()
        if (scope.contains("user.info.open_id")) {
            headers?.put("is_silent_auth", "1")
        } else {
            headers?.put("is_silent_auth", "0")
        }

        // needReload is true only when a stage handle exists, after it has been shown and
        // reloaded.
        val needReload = sparkViewDepend?.let {
            it.onShow()
            it.onReload()
            true
        } ?: false

        authDelegate.start(
            context, authRequestParams, sourceUrl, headers,
            needReload
        ) { authResponse ->
                val errorCode = authResponse?.error
                val errorMsg = authResponse?.errorDescription
                val authCode = authResponse?.authCode

                val result = ModelFactory.create(AuthCodeResult::class.java).apply {
                    this.scopes = authResponse?.scopes
                    this.minisTaskId = authResponse?.taskId
                    // Checked in order, so a scope containing
                    // "user.info.open_id,user.info.nonce_str" gives 0 before the plain open_id
                    // check gives 1. Otherwise an auth code of "EXPIRED" or "ACCESS_DENIED" gives
                    // 2 and anything else gives 1.
                    this.authType = when {
                        params.scope.contains("user.info.open_id,user.info.nonce_str") -> 0
                        params.scope.contains("user.info.open_id") -> 1
                        else -> when (authCode) {
                            "EXPIRED", "ACCESS_DENIED" -> 2
                            else -> 1
                        }
                    }
                    this.state = authResponse?.state
                    this.code = authCode
                    this.encoded = authResponse?.encoded
                }

                if (!authCode.isNullOrEmpty()) {
                    AuthReporter.report(
                        params.clientKey, "auth_js_callback", "20000",
                        AuthReporter.resolveAuthType(params.clientKey, true, IBridgeSdkContext?.activity is ChildModeChecker),
                        AdPlatform.TTOP, AdNetworkType.MOBILE
                    )
                    authCallback?.onSuccess(result)
                } else {
                    // A null error becomes the text "null" here, so it counts as not expired,
                    // gives event code 20002 and is stored as "null" in result.error.
                    val isExpired = errorCode.toString() == "EXPIRED" || errorCode.toString() == "ACCESS_DENIED"
                    val eventCode = if (isExpired) "20003" else "20002"

                    AuthReporter.report(
                        params.clientKey, "auth_js_callback", eventCode,
                        AuthReporter.resolveAuthType(params.clientKey, true, IBridgeSdkContext?.activity is ChildModeChecker),
                        AdPlatform.TTOP, AdNetworkType.MOBILE
                    )
                    result.apply {
                        this.error = errorCode.toString()
                        this.errorDescription = errorMsg
                    }
                    authCallback?.onFailure(1, errorMsg ?: "", result)
                }
        }
    }

}
