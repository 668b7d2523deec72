/*
 * Turns error actions sent by the server into on-screen responses: a toast, a text dialog, a
 * bottom sheet or a routed full page. registerListener fetches the se-to-ve mapping on an IO
 * coroutine and caches it in clientVeData. dispatchClientSe later reads that cache to pick an
 * action, while dispatchActionString parses an action straight from JSON. Both hand the chosen
 * action to handleActionResponse on the main thread, and their failure paths fall back to a toast
 * through showMessageOrDefault. Button presses and closes go back to the caller through
 * PaymentBridgeCallbacks, and the stages log through the lazily built analytics reporter.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorActionResponse
import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorSdkClientVeData
import com.ss.android.ugc.aweme.pipo.errorsdk.ab.ErrorCodeSdkConfig
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkBottomSheetFragment
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkFullPageArgs
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Error Action Handler：处理错误 action。
 *
 * 根据 se 取点得到的 action 做 UI 展示 / 展示结果的处理。
 */
class ErrorActionHandler(
    val product: String,
    val locale: String,
    val mid: String,
    val muid: String,
) : ErrorSdkBridge {
    /**
     * Static helpers that need no instance; the toast helpers are also the fallback taken by the
     * failure paths below.
     */
    companion object {

        // 切到主线程执行
        @JvmStatic
        fun launchInBackground(block: () -> Unit) {
            // The dispatcher is Main.immediate and block does not suspend, so a call already on
            // the main thread runs block synchronously before returning; from any other thread
            // block is dispatched to the main thread. Despite the name, nothing here runs off the
            // main thread.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                block()
            }
        }

        @JvmStatic
        fun showMessage(
            actionContext: ErrorActionContext,
            msg: String?,
            callback: PaymentBridgeCallbacks?
        ) {
            // The first non-null of activity, fragment and view chooses the ToastBuilder overload;
            // when all three are null, the host service builds a toast from the plain context. In
            // every branch the callback fires right after show() returns, not when the toast goes
            // away.
            val activity = actionContext.activity
            val fragment = actionContext.fragment
            val view = actionContext.view
            if (activity != null) {
                ToastBuilder(activity).apply {
                    text = msg
                    dismissTargetOnTap = true
                }.show()
            } else if (fragment != null) {
                ToastBuilder(fragment).apply {
                    text = msg
                    dismissTargetOnTap = true
                }.show()
            } else if (view != null) {
                ToastBuilder(view).apply {
                    text = msg
                    dismissTargetOnTap = true
                }.show()
            } else {
                val toast = PipoServices.getHostService().newToast(actionContext.context)
                toast.appendText(msg)
                toast.show()
            }
            // show toast -> call toast close callback with no params
            callback?.handleResult(CloseAction.ON_TOAST, null)
        }

        @JvmStatic
        fun showMessageOrDefault(
            actionContext: ErrorActionContext,
            msg: String?,
            callback: PaymentBridgeCallbacks?
        ) {
            // Only null or the empty string triggers the default. A message made only of spaces is
            // shown as is. Example: null gives the R.string.jaf text, and "Try later" is shown
            // unchanged.
            val content = if (msg.isNullOrEmpty()) {
                // empty oe message -> display default prompt text
                actionContext.context.getString(R.string.jaf)
            } else {
                // valid oe message -> use oe message directly
                msg
            }
            showMessage(actionContext, content, callback)
        }
    }

    // 拉取到的 se -> ve 取点数据
    @Volatile
    private var clientVeData: ErrorSdkClientVeData? = null

    // 埋点和上报
    internal val analytics: ErrorCodeReporter by lazy {
        // Built on first access from the four constructor values, so every report from this
        // handler carries the same product, locale, mid and muid.
        ErrorCodeReporter(product, locale, mid, muid)
    }

    // 拉取 se -> ve 取点信息
    override fun registerListener(
        invokeScene: String,
        callback: ErrorSdkCallback?) {
        // Declared as HashMap but backed by LinkedHashMap, so the keys reach logEvent in insertion
        // order.
        val params: HashMap<String, String> = LinkedHashMap()
        params["process"] = "fetch_client_ve"
        params["step"] = "start"
        analytics.logEvent(params)
        // Taken before the coroutine starts, so recordEnd receives the time from before the
        // request was launched.
        val startTime = System.currentTimeMillis()

        GlobalScope.launch(Dispatchers.IO) {
            val result = NetworkApiService.obtainErrorSdkClientVeInfoByInvokeScene(
                ErrorSdkClientVeRequest(
                    product = product,
                    scene = invokeScene
                )
            )
            // Written on the IO thread and read by dispatchClientSe on the caller's thread, hence
            // the @Volatile field. Until this assignment runs, dispatchClientSe sees null and goes
            // straight to its error toast. A later call replaces the cached data.
            clientVeData = result.data
            analytics.recordEnd(startTime, "fetch_client_ve", null)
            // The callback runs on the IO dispatcher, not the main thread, and receives the same
            // data that was just cached.
            callback?.onResult(result.data)
        }
    }

    // 构建 BFF 查询参数，page 和 extra 透传
    override fun buildParams(page: String, extra: String): String {
        // Puts the fixed identity fields, the platform literal and the host app version beside the
        // caller's page and extra, which are copied unchanged; buildQuery turns the object into
        // the returned string.
        val params = JSONObject()
        params.put("product", product)
        params.put("locale", locale)
        params.put("mid", mid)
        params.put("muid", muid)
        params.put("device_platform", "android")
        params.put(
            "app_version",
            PipoServices.getHostService().getVersionInfo().version
        )
        params.put("page", page)
        params.put("extra", extra)
        return params.buildQuery()
    }

    // 解析 action string 并展示对应 UI，解析失败则兜底 toast
    override fun dispatchActionString(
        actionContext: ErrorActionContext,
        actionString: String,
        callback: PaymentBridgeCallbacks?
    ) {
        // Any exception from parsing is reported and turned into null, so a bad string and a
        // parser that returns null reach the same fallback.
        val actionResponse = try {
            GsonHelper.fromJsonString(
                actionString,
                ErrorActionResponse::class.java
            )
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
        if (actionResponse != null) {
            // The UI work moves to the main thread, and the return keeps the fallback below from
            // also running.
            launchInBackground {
                handleActionResponse("handle_action_string", actionContext, actionResponse, callback)
            }
            return
        }
        // There is no parsed action and so no oeMessage, which means the default prompt text is
        // shown.
        analytics.reportError("handle_action_string", ButtonActionErrors.PARSE_JSON_STRING_ERROR, null)
        launchInBackground {
            showMessageOrDefault(actionContext, null, callback)
        }
    }

    // JS 通知 se
    override fun dispatchClientSe(
        actionContext: ErrorActionContext,
        clientSe: String,
        page: String,
        extra: String,
        callback: ClientSeCallback?
    ) {
        // Copied into a local so the whole lookup works on one snapshot of the volatile field,
        // even if registerListener replaces it in the meantime.
        val clientVeData = this.clientVeData
        var targetAction: ErrorActionResponse? = null
        if (clientVeData != null) {
            // [取点映射]: se -> ve
            val veResponse = clientVeData.mappingSeOe?.get(clientSe)
            // mappingSeOe turns the client se into a key of veInfos. The list under that key is
            // searched from the most specific match to the least, and find keeps the first entry
            // in list order.
            val veInfos = clientVeData.veInfos
            if (!veInfos.isNullOrEmpty()) {
                if (!veResponse.isNullOrEmpty()) {
                    val veList = veInfos[veResponse]
                    if (!veList.isNullOrEmpty()) {
                        // 1. product、page 和 extra 都匹配
                        if (isNotBlank(product) && isNotBlank(page) && isNotBlank(extra)) {
                            // Example: with page "home" and extra "e2", the list [A(product=p,
                            // page=home, extra=e1), B(isDefault=true)] fails this step and step 2
                            // picks A. With page "cart", steps 1 and 2 fail and step 3 picks A. B
                            // is chosen only if A's product differs.
                            targetAction = veList.find { it.product == product && it.page == page && it.extra == extra }
                        }
                        // 2. product + page
                        if (targetAction == null && isNotBlank(product) && isNotBlank(page)) {
                            targetAction = veList.find { it.product == product && it.page == page }
                        }
                        // 3. product
                        if (targetAction == null && isNotBlank(product)) {
                            targetAction = veList.find { it.product == product }
                        }
                        // 4. default == true
                        if (targetAction == null) {
                            // isDefault is compared with true, so a null flag counts as not
                            // default.
                            targetAction = veList.find { it.isDefault == true }
                        }
                    }
                }
                // 5. 兜底：default 分组下的第一个
                if (targetAction == null) {
                    // Also reached when the se has no mapping or its key has no list, but only
                    // when veInfos itself is non-empty. An empty or missing default group leaves
                    // targetAction null.
                    targetAction = veInfos["default"]?.firstOrNull()
                }
            }
        }

        // A val copy gives the lambda a stable non-null value to capture.
        val foundAction = targetAction
        if (foundAction != null) {
            launchInBackground {
                handleActionResponse("handle_client_se", actionContext, foundAction, callback)
            }
            return
        }

        // Reached when nothing is cached yet or when no rule matched; the se is attached to the
        // report.
        analytics.reportError(
            "handle_client_se",
            ButtonActionErrors.FIND_NULL_ERROR_ACTION_FROM_SE,
            JSONObject().apply {
                put("client_se", clientSe)
            }
        )
        launchInBackground {
            showMessageOrDefault(actionContext, null, callback)
        }
    }

    // UI 处理
    fun handleActionResponse(
        beforeActionTrace: String,
        actionContext: ErrorActionContext,
        actionResponse: ErrorActionResponse,
        callback: PaymentBridgeCallbacks?
    ) {
        // Both dispatch methods call this through launchInBackground, so it runs on the main
        // thread, where every branch below builds or shows UI.
        val uiData = actionResponse.uiData
        if (uiData == null) {
            // handle case: null ui data
            analytics.reportError(beforeActionTrace, ButtonActionErrors.UI_DATA_NULL_ERROR, null)
            showMessageOrDefault(actionContext, actionResponse.oeMessage, callback)
            return
        }

        // 取出配置中禁用的 ui type，当前 ui type 被禁用则降级为 toast
        val config: ErrorCodeSdkConfig? = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_error_sdk_config",
            ErrorCodeSdkConfig::class.java,
            ErrorCodeSdkConfigHolder.defaultConfig
        )
        // A null from settings falls back to the same default config, and a null disable list
        // disables nothing.
        val disabledUiTypes = (config ?: ErrorCodeSdkConfigHolder.defaultConfig).disableUiTypes

        if (disabledUiTypes != null &&
            disabledUiTypes.contains(uiData.type)
        ) {
            // A disabled type is degraded to the oeMessage toast before any UI of that type is
            // built.
            analytics.reportError(beforeActionTrace, ButtonActionErrors.DISABLED_ERROR_UI_TYPE, null)
            showMessageOrDefault(actionContext, actionResponse.oeMessage, callback)
            return
        }

        when (uiData.type) {
            ErrorUiType.TOAST.value -> {
                // Uses errorText rather than oeMessage and skips the default text, so a null
                // errorText goes straight to showMessage.
                showMessage(actionContext, uiData.errorText, callback)
            }
            ErrorUiType.DIALOG.value -> {
                val context = actionContext.context
                // One ButtonActionHandler serves both buttons of this dialog and shares this
                // handler's analytics.
                val resultHandler = ButtonActionHandler(context, product, analytics)
                val builder = TextSheetBuilder(context)
                builder.setTitle(uiData.errorTitle)
                builder.setMessage(uiData.errorText)
                // A null showClose counts as false and hides the cancel option.
                builder.hasCancel = (uiData.showClose == true)
                builder.isDismissible = false

                // If "iconType" corresponds to a local icon, set that icon to the sheet
                ErrorIconMapper.getDrawableResourceId(uiData.iconType)?.let {
                    TuxIconHelper.setIconResource(
                        sheetBuilder = builder,
                        iconResId = it,
                        iconSizeAttrResId = R.attr.a0r
                    )
                }

                builder.setOnCancelListener {
                    // on close -> to parent
                    callback?.handleResult(CloseAction.ON_CLOSE, ErrorIconMapper.buildErrorJson(uiData.type, "cancel"))
                }

                // Primary is added before secondary. A button missing from uiData is not added,
                // and a missing label becomes an empty string.
                builder.setButtons {
                    uiData.primaryButton?.let { button ->
                        addButton(button.btnText.orEmpty()) {
                            // page receives the UI type rather than a page name. The close
                            // callback drops its second argument and instead reports the UI type
                            // together with this button's actionType.
                            resultHandler.performButtonAction(
                                page = uiData.type,
                                actionType = button.actionType,
                                actionParams = button.actionParams,
                                callback = callback,
                                extraCloseCallback = { closeAction, _ ->
                                    callback?.handleResult(
                                        closeAction,
                                        ErrorIconMapper.buildErrorJson(uiData.type, button.actionType)
                                    )
                                }
                            )
                        }
                    }
                    uiData.secondaryButton?.let { button ->
                        addButton(button.btnText.orEmpty()) {
                            // Same wiring as the primary button, with the secondary button's
                            // actionType in the close report.
                            resultHandler.performButtonAction(
                                page = uiData.type,
                                actionType = button.actionType,
                                actionParams = button.actionParams,
                                callback = callback,
                                extraCloseCallback = { closeAction, _ ->
                                    callback?.handleResult(
                                        closeAction,
                                        ErrorIconMapper.buildErrorJson(uiData.type, button.actionType)
                                    )
                                }
                            )
                        }
                    }
                }
                CoinTaskDialog(builder).show()
            }
            ErrorUiType.BOTTOM_SHEET.value -> {
                val context = actionContext.context
                val fragment = ErrorCodeSdkBottomSheetFragment()
                // The fragment gets the UI data, the product as its page, and the callback and
                // analytics. ErrorButtonClickListener reads these back when a button is tapped.
                fragment.uiData = uiData
                fragment.page = product
                fragment.callback = callback
                fragment.analytics = analytics
                val height = DimensionUtils.dp2px(DpConverter.dp2px(396))
                val sheetBuilder = SheetBuilder(false, 0)
                val sheet: TuxSheet = sheetBuilder.sheet
                sheet.LLJILJILJ = fragment
                sheet.LLJILLL = true
                sheet.LLJJJIL = false
                sheet.LLJJJJ = true
                sheetBuilder.setState(1)
                val builtSheet: TuxSheet = sheetBuilder.sheet
                builtSheet.LLJJIJI = height
                // on close (Bottom Sheet) -> to parent
                builtSheet.LL = BottomSheetCancelListener(uiData, callback)
                // Resolving the activity can yield null. In that case the fallback toast below
                // uses the default text, not oeMessage.
                val fragmentManager: FragmentManager? =
                    UIUtils.autoResolveActivity(context)?.supportFragmentManager
                if (fragmentManager != null) {
                    // The end record after the when is still written for this branch, whether the
                    // sheet was shown or the toast fallback ran.
                    builtSheet.show(fragmentManager, "error_sdk_bottom_sheet")
                } else {
                    // 无法展示 bottom sheet -> 兜底 toast
                    showMessageOrDefault(actionContext, null, callback)
                }
            }
            ErrorUiType.FULL_PAGE.value -> {
                val context = actionContext.context
                val resultHandler = ButtonActionHandler(context, product, analytics)
                // The full page receives its buttons only as presence flags and labels. Their
                // actions run later, in FullPageResultCallback, once the page returns a result
                // code.
                val router = SmartRouter.buildRoute(
                    context,
                    "//pipo/infra/error_code_sdk/full_page"
                )
                router.withNavArg(
                    ErrorCodeSdkFullPageArgs(
                        uiData.errorTitle,
                        uiData.errorText,
                        uiData.iconType,
                        uiData.primaryButton != null,
                        uiData.primaryButton?.btnText,
                        uiData.secondaryButton != null,
                        uiData.secondaryButton?.btnText,
                        uiData.showBack
                    )
                )
                // resultHandler is created here but used only inside FullPageResultCallback, after
                // the page finishes.
                router.open(
                    101,
                    FullPageResultCallback(uiData, resultHandler, callback)
                )
            }
            else -> {
                // Returning here skips the end record, which is written only for the four known UI
                // types.
                analytics.reportError(beforeActionTrace, ButtonActionErrors.UNKNOWN_UI_TYPE_ERROR, null)
                showMessageOrDefault(actionContext, actionResponse.oeMessage, callback)
                return
            }
        }

        // startTime is null here. The trace passed in by the dispatch method, handle_action_string
        // or handle_client_se, ties this record to that method's error reports.
        analytics.recordEnd(
            null,
            beforeActionTrace,
            JSONObject().apply {
                put("ui_type", uiData.type)
                put("oe_code", actionResponse.oeCode)
                put("page", actionResponse.page)
                put("extra", actionResponse.extra)
            }
        )
    }

}
