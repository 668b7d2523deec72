/*
 * Bridge method that opens verification with the page style, theme and animation taken from the
 * optional clientConfig JSON string. It forwards the raw string inside SourceInfo and answers
 * through PipoVerifyCallback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

class PipoVerifyPageMethod: VerifySdkMethod(){
    override fun handle(
        xBridgeParamModel: VerifySdkParams,
        callback: CompletionBlock<VerifySdkResult>,
        type: BridgeContext
    ) {
        // A null clientConfig, malformed JSON or a non-object value all leave config null, so
        // every option below falls back to its default.
        var config = kotlin.runCatching {
            val configStr = xBridgeParamModel.clientConfig
            if (configStr != null) {
                val parser = JsonParser()
                val configJsonEle = parser.parse(configStr)
                configJsonEle.asJsonObject
            }else{
                null
            }
        }.getOrNull()

        val tuxTheme = config?.get("tux_theme")?.asString
        val pageStyleStr = config?.get("page_style")?.asString
        // For example, {"page_style":"FULL_SCREEN","tux_theme":"toko"} gives FULL_PAGE, theme toko
        // and animation default. Any other page_style gives HALF_PAGE, and any other theme gives
        // default.
        val isFullPage = pageStyleStr == "FULL_SCREEN"
        val animationStr =  config?.get("animation_mode")?.asString ?: "default"

        val pageConfig = PageConfig(
            pageStyle = if (isFullPage) PageStyle.FULL_PAGE else PageStyle.HALF_PAGE,
            themeKey = if (tuxTheme == "toko") "toko" else "default",
            animationMode = animationStr
        )

        val jsonObject = JsonObject()
        // The unparsed string is passed on as it is, even when parsing failed.
        jsonObject.addProperty("client_config_from_web", xBridgeParamModel.clientConfig)
        val data = VerifyData(
            sourceInfo = SourceInfo(detailInfo = jsonObject),
            schemaParam = null,
            verifyInfo = xBridgeParamModel.verifyInfo
        )

        val request = PipoVerifyRequest(
            data = data,
            pageConfig = pageConfig
        )
        val activity = IBridgeSdkContext?.activity
        // Nothing is sent, and callback is never called, unless the activity is a HostActivity and
        // the service resolves.
        if(activity is HostActivity){
            val service = pluggableSpi(IPipoVerifyCenterService::class.java)
            service?.handleRequest(activity, request, PipoVerifyCallback(this, callback))
        }
    }
}
