/*
 * Loads the can't-receive-code popup content at most once per view model and moves the UI state
 * accordingly. If a popup is cached it is shown straight away. Otherwise the state goes to loading
 * and the page is fetched through the session store on the IO dispatcher. The raw response becomes
 * a success, server error or exception result, which selects the popup, an error screen or an
 * alert. A trace span opens on entry, and every exit path closes it.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.GetPageResponse
import com.ss.android.ugc.aweme.verify.otp.OtpViewModel

internal suspend fun OtpViewModel.cantReceiveCodeCoroutine() {
    TraceLogger.begin("OtpViewModel@6c73.onClickCantReceiveCode\$1")
    // 获取popupInfo，如果已经获取过，直接跳转到显示弹窗
    val cachedPopupInfo = popupInfo
    // popupInfo is only set below after a fetch with a valid title and content, so a repeat click
    // skips the network.
    if (cachedPopupInfo != null) {
        // 已有popupInfo，直接显示弹窗
        setState { ShowCantReceiveCodePopup(cachedPopupInfo) }
        TraceLogger.end("OtpViewModel@6c73.onClickCantReceiveCode\$1")
        return
    }

    // 没有popupInfo，显示加载中状态
    setState { LoadingState }

    // 获取验证会话
    val session = verifySession ?: run {
        // Ending the trace before each early return keeps every begin paired with an end.
        TraceLogger.end("OtpViewModel@6c73.onClickCantReceiveCode\$1")
        return
    }
    val sessionStore = session.sessionStore ?: run {
        TraceLogger.end("OtpViewModel@6c73.onClickCantReceiveCode\$1")
        return
    }

    // 获取弹窗内容
    val pageTextResult = sessionStore.getPage<GetPageResponse>(
        dispatchers = CoroutineDispatchers.io
    )

    // 处理获取弹窗内容的结果
    pageTextResult.onSuccess { pageResult ->
        val response = if (pageResult == null) {
            ExceptionResultA(NoSessionException2())
        } else {
            try {
                // A failed HTTP response never reaches the converter; its status code, such as
                // 404, becomes the result code "404".
                if (pageResult.isSuccessful()) {
                    ResponseConverter2.toApiResult(pageResult.data)
                } else {
                    // 请求未成功，以HTTP状态码作为结果码
                    ServerErrorResult(pageResult.rawResponse.statusCode.toString())
                }
            } catch (e: Throwable) {
                ExceptionResultA(e)
            }
        }
        when (response) {
            is SuccessResult14<*> -> {
                val pageResponse = response.data as GetPageResponse?
                val title = pageResponse?.title
                val content = pageResponse?.content?.toMutableList()
                val buttonContent = pageResponse?.button?.toMutableList()
                // Buttons may be missing, but a title and at least one content item are required;
                // an empty content list, for example, shows the alert instead of the popup.
                if (title.isNullOrEmpty() || content.isNullOrEmpty()) {
                    // 字段缺失或为空，显示提示消息
                    setState { AlertMsgState }
                } else {
                    // 保存popupInfo，避免再次获取
                    val popupInfo = PopupInfo8(title, content, buttonContent)
                    this@cantReceiveCodeCoroutine.popupInfo = popupInfo
                    // 显示弹窗
                    setState {
                        ShowCantReceiveCodePopup(
                            popupInfo = popupInfo
                        )
                    }
                }
            }

            is ServerErrorResult -> {
                // 处理服务端错误
                setState {
                    ShowCantReceiveCodeError(
                        serverError = response
                    )
                }
            }

            is ExceptionResultA -> {
                // 处理网络异常，显示提示消息
                setState { AlertMsgState }
            }
        }
    }.onFailure { exception ->
        // 处理获取弹窗内容过程中的异常，显示提示消息
        setState { AlertMsgState }
    }
    TraceLogger.end("OtpViewModel@6c73.onClickCantReceiveCode\$1")
}
