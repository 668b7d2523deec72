/*
 * Bridge handler for an open-auth request. It stores the callback, reports a start event, and
 * copies the bridge parameters into an authorization request. It then passes that request, with
 * the current activity and page URL, to the open-auth service. The service's result callback
 * treats only the SUCCESS error code as success and answers through the stored callback with a
 * result model.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.opensdkservice.IOpenIABService

class OpenAuthMethod : TtopJumpOpenAuthMethod() {

    /**
     * Overwritten on each handle call and read only when a result arrives, so a result reaches the
     * callback of the latest call.
     */
    var completionBlock: CompletionBlock<AuthResultModel>? = null

    override fun handle(
        params: AuthParamModel,
        callback: CompletionBlock<AuthResultModel>,
        type: BridgePlatformType
    ) {
        completionBlock = callback
        val clientKey = params.clientKey

        val authType = AuthReporter.resolveAuthType(
            params.clientKey,
            true,
            IBridgeSdkContext?.activity is MinisActivity
        )
        AuthReporter.reportStart(
            clientKey,
            "auth_js_start",
            "20000",
            authType,
            AdPlatform.TTOP,
            AdNetworkType.MOBILE
        )

        val request = AuthRequestParams(
            clientKey = params.clientKey,
            scope = params.scope,
            state = params.state,
            responseType = params.responseType,
            useSheet = params.useSheet,
            disableAutoAuth = params.disableAutoAuth,
            getStatusOnly = params.getStatusOnly,
            enterMethod = params.enterMethod
        )

        // With no activity in the bridge context, handle returns here after the start event was
        // reported, and the callback is never answered. The page URL is the Lynx raw URL or the
        // WebView URL, and an empty string for any other view or none.
        ServiceManager.get().getService(IOpenIABService::class.java).starter.authorize(
            IBridgeSdkContext?.activity ?: return,
            request,
            IBridgeSdkContext?.view?.let { view ->
                when (view) {
                    is LynxKitView -> view.rawUrl
                    is WebView -> view.url
                    else -> null
                }
            } ?: "",
            null,
            false
        ) { resultData: AuthResultData ->
            if (resultData.errorCode == OpenAuthErrorCodes.SUCCESS.code) {
                completionBlock?.onSuccess(
                    AuthResultModel().apply {
                        authCode = resultData.authCode
                        scopes = resultData.scopes
                        errorCode = resultData.errorCode
                        errorMessage = resultData.errorMessage
                        status = resultData.status
                    },
                    "授权成功"
                )
            } else {
                // Failures always use -1 as the bridge code, while the service's own code travels
                // in the model.
                completionBlock?.onFailure(
                    -1,
                    "授权失败: ${resultData.errorMessage}",
                    AuthResultModel().apply {
                        errorCode = resultData.errorCode
                        errorMessage = resultData.errorMessage
                        status = resultData.status
                    }
                )
            }
        }
    }
}
