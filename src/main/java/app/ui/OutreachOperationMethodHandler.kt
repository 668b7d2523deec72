/*
 * Handles a bridge call that performs an outreach operation. It checks the lazily read operation
 * config and the bridge context, parses the params JSON into the MethodData case named by the
 * operation, then acts on that case. The cases open a store page or mini card, open or install an
 * app, check whether an app is installed, or open an app link built from the mob JSON. Results go
 * back through respond, which creates the result model for the container, lets the caller fill it
 * and sends it; setup errors go through BridTools.fail with code 0.
 */
package app.ui

import android.net.Uri
import com.bytedance.applog.AppLog
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.base.storage.M2StorageCleanInterface
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONException
import org.json.JSONObject

class OutreachOperationMethodHandler : OutreachOperationBridge() {
    companion object {
        @JvmStatic
        fun respond(
            handler: OutreachOperationMethodHandler,
            block: CompletionBlock<XBaseResultModel>,
            init: (Model_OutreachOperation_result) -> Unit
        ) {
            // The model is created for the current container id, which is null when there is no
            // bridge context.
            val resultModel =
                CreateXModel.createModel(
                    Model_OutreachOperation_result::class.java,
                    handler.IBridgeSdkContext?.containerID
                )
            init(resultModel)
            // Results whose success is false are also sent through onSuccess, with an empty
            // message argument.
            block.onSuccess(resultModel, "")
        }
    }

    @Throws(JSONException::class)
    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeContext
    ) {
        // Smart-casts the params; any other model type throws ClassCastException here.
        params as Model_OutreachOperation_params
        // Read once through the lazy holder and then cached, so this handler does not see later
        // config changes.
        val config = OutreachConfigHolder.configLazy.value

        if (!config.enable) {
            BridTools.fail(
                callback,
                0,
                "OutreachOperationSettings not enable"
            )
            return
        }

        // Every case below needs a context; OpenOrInstall and IsAppInstalled read it again and
        // check it themselves.
        val context = (IBridgeSdkContext?.context) ?: run {
            BridTools.fail(callback, 0, "context is null")
            return
        }

        // params.params must be JSON object text; malformed text throws JSONException out of
        // handle. Missing keys become empty strings, 0 or false through the opt calls.
        val data = JSONObject(params.params)

        // The operation string selects the case. An unknown operation fails with "params argument
        // is illegal" before any action runs.
        val methodData: MethodData = when (params.operation) {
            OutreachActionType.OPEN_APP.type -> {
                MethodData.OpenApp(
                    data.optString("schema"),
                    data.optString("app_id")
                )
            }
            OutreachActionType.OPEN_APP_STORE.type -> {
                MethodData.OpenAppStore(
                    data.optString("schema"),
                    data.optString("app_id")
                )
            }
            OutreachActionType.OPEN_MINI_CARD.type -> {
                MethodData.OpenMiniCard(
                    data.optString("schema"),
                    data.optString("app_id")
                )
            }
            OutreachActionType.OPEN_OR_INSTALL.type -> {
                MethodData.OpenOrInstall(
                    data.optString("install_schema"),
                    data.optString("open_schema"),
                    data.optString("app_id"),
                    data.optString("clear_schema"),
                    data.optInt("clear_type", 0),
                    data.optBoolean("is_mini_card")
                )
            }
            OutreachActionType.IS_APP_INSTALLED.type -> {
                MethodData.IsAppInstalled(
                    data.optString("app_id")
                )
            }
            else -> {
                BridTools.fail(
                    callback,
                    0,
                    "params argument is illegal"
                )
                return
            }
        }

        when (methodData) {
            is MethodData.OpenAppStore -> {
                val schema = methodData.schema
                // An id parsed from the schema URL wins; app_id is used only when parsing gives
                // null.
                val id = GooglePlayRouter.getIdFromUrl(schema) ?: methodData.appId
                if (GooglePlayRouter.openAppStore(context, schema, id)) {
                    respond(this, callback) { result ->
                        result.success = true
                        result.message = ""
                    }
                    // Only a successful open is reported, after the response; clearType is passed
                    // as null here.
                    OutreachEventReporter.reportEvent(methodData.appId, null, params)
                    return
                } else {
                    respond(this, callback) { result ->
                        result.success = false
                        result.message = ""
                    }
                    return
                }
            }
            is MethodData.OpenMiniCard -> {
                val schema = methodData.schema
                val id = GooglePlayRouter.getIdFromUrl(schema) ?: methodData.appId
                if (GooglePlayRouter.openGpMiniCard(context, schema, id)) {
                    respond(this, callback) { result ->
                        result.success = true
                        result.message = ""
                    }
                    OutreachEventReporter.reportEvent(methodData.appId, null, params)
                    return
                } else {
                    respond(this, callback) { result ->
                        result.success = false
                        result.message = ""
                    }
                    return
                }
            }
            is MethodData.OpenOrInstall -> {
                val openGpResult: Boolean
                val context1 = IBridgeSdkContext?.context
                // app_id serves as the package name here; an empty value fails the call.
                if (context1 == null || methodData.appId.isEmpty()) {
                    BridTools.fail(
                        callback,
                        0,
                        "context or packageName is empty"
                    )
                    return
                }
                // If the app is already installed, the call answers success at once, with no
                // clearing and no store open.
                if (AppInstallChecker.isAppInstalled(context1, methodData.appId)) {
                    respond(this, callback) { result ->
                        result.success = true
                        result.message = ""
                    }
                    return
                }

                if (methodData.clearType != 0 &&
                    !methodData.clearSchema.isNullOrEmpty()
                ) {
                    ExecutorHelper.execute(
                        ExecutorProvider.getDefault(),
                        Runnable {
                            OutreachSettings.addJoinSet(params)
                        }
                    )
                    val clearUri = UriProtector.parse(methodData.clearSchema)
                        .buildUpon()
                        .appendQueryParameter(
                            "outreach_clear_type",
                            methodData.clearType.toString()
                        )
                        .build()
                        .toString()
                    // Counts as cleared only when the storage service exists and returns true; a
                    // missing service gives false.
                    val needClear = pluggableSpi(M2StorageCleanInterface::class.java)
                        ?.clearStorage(context1, methodData.clearType, clearUri) == true
                    OutreachLog.logInfo("OutreachOperationMethodHandler OpenOrInstall needClear: $needClear, ${methodData.clearSchema}")
                    respond(this, callback) { result ->
                        result.success = true
                        result.message = ""
                    }
                    // When clearing happened, the call ends here; otherwise it continues to the
                    // install path below.
                    if (needClear) {
                        return
                    }
                }
                // install_schema must pass the router's URI check; otherwise the call fails before
                // any store is opened.
                if (!GooglePlayRouter.isValidUri(UriProtector.parse(methodData.installSchema))) {
                    BridTools.fail(
                        callback,
                        0,
                        "install_schema argument is illegal"
                    )
                    return
                }
                // is_mini_card picks the mini card over the full store page. Both routes use the
                // same id rule as the single-action cases.
                openGpResult = if (methodData.isMiniCard) {
                    val schema = methodData.installSchema
                    val id = GooglePlayRouter.getIdFromUrl(schema) ?: methodData.appId
                    GooglePlayRouter.openGpMiniCard(context1, schema, id)
                } else {
                    val schema = methodData.installSchema
                    val id = GooglePlayRouter.getIdFromUrl(schema) ?: methodData.appId
                    GooglePlayRouter.openAppStore(context1, schema, id)
                }
                // This response leaves the message unset, unlike the other success responses.
                respond(this, callback) { result ->
                    result.success = openGpResult
                }
                if (openGpResult) {
                    // Only a successful open is reported, this time with clearType.
                    OutreachEventReporter.reportEvent(methodData.appId, methodData.clearType, params)
                }
                OutreachLog.logInfo("OutreachOperationMethodHandler OpenOrInstall openGpResult: $openGpResult, ${methodData.isMiniCard}, ${methodData.installSchema}")
                return
            }
            is MethodData.IsAppInstalled -> {
                val context2 = IBridgeSdkContext?.context
                if (context2 == null || methodData.packageName.isEmpty()) {
                    BridTools.fail(
                        callback,
                        0,
                        "context or packageName is empty"
                    )
                    return
                }
                // success means the check ran; the installed answer is carried in hasPile.
                respond(this, callback) { result ->
                    result.success = true
                    result.message = ""
                    result.hasPile = AppInstallChecker.isAppInstalled(context2, methodData.packageName)
                }
                return
            }
            is MethodData.OpenApp -> {
                // Opens the schema with the mob fields added; success mirrors the router's openUri
                // result.
                val buildOpenM2Uri: Uri = buildOpenM2Uri(methodData, params.mob)
                val openUri = GooglePlayRouter.openUri(context, buildOpenM2Uri, null)
                respond(this, callback) { result ->
                    result.success = openUri
                }
                return
            }
        }
    }

    /**
     * Copies every top-level mob key into the query as its string value. It adds gd_label as
     * type_key when both outreach_type and outreach_key are non-empty, then appends m_device_id.
     * For example, mob {"outreach_type":"popup","outreach_key":"k1"} adds outreach_type=popup,
     * outreach_key=k1, gd_label=popup_k1 and the device id.
     */
    private fun buildOpenM2Uri(methodData: MethodData.OpenApp, mobString: String?): Uri {
        val parse =
            runCatching { JSONObject(if (mobString.isNullOrEmpty()) "" else mobString) }.getOrElse {
                JSONObject()
            }
        val schemeUriForOpenM2 = methodData.schema
        val builder = UriProtector.parse(schemeUriForOpenM2).buildUpon()
        parse.keys().forEach { key ->
            builder.appendQueryParameter(key, parse.optString(key))
        }
        val type = parse.optString("outreach_type")
        val key = parse.optString("outreach_key")
        if (type.isNotEmpty() && key.isNotEmpty()) {
            builder.appendQueryParameter("gd_label", "${type}_${key}")
        }
        builder.appendQueryParameter("m_device_id", AppLog.getDid())

        val result = builder.build()
        OutreachLog.logDebug("buildOpenM2Uri: $result")
        return result
    }
}
