/*
 * Adapts one bridge method to the BaseBridgeMethod5 contract, backed by a spark plugin, an inner
 * executor, or both. handle reads the route type from AdSpecialInfoHolder to pick a BridgeScope.
 * If a spark plugin exists, the call goes through it; otherwise it goes to the first
 * PlatformHandler that supports that scope and then into the executor. ResponseCallback and
 * ExecutorCallback are given this instance and the caller's callback. sendResult turns a result
 * map into success or failure on BridgeCallback2 and reports failures through the host log
 * dependency. The name and access level come from the executor first, then from the plugin.
 */
package app.ui

import com.bytedance.ies.web.jsbridge.IESJsBridge
import com.bytedance.sdk.xbridge.services.IUtilsService
import org.json.JSONObject

class JsBridgeMethod(
    vf: AdRecordSource,
    zxw: JsMethodExecutor?,
    private val pageService: HybridPageService?,
    private val sparkPlugin: AdSparkPlugin?,
    private val handlers: List<PlatformHandler>,
) : BaseBridgeMethod5(vf) {
    private val fallbackPlugin = sparkPlugin

    companion object {
        const val ERROR_UNSUPPORTED_PLATFORM_TYPE = -3
    }

    init {
        // Wiring happens only when an executor exists, and pageService must then be non-null or
        // the !! throws. The bridge, the listener and the id provider are registered before
        // zxw.bind receives the service.
        if (zxw != null) {
            pageService!!.provideInstance(
                IESJsBridge::class.java,
                vf.resolve(IESJsBridge::class.java)
            )
            pageService.register(BridgeEventListener3::class.java, JsBridgeEventListener(this))
            pageService.register(StringKeyProvider::class.java, SessionIdProvider2(this))
            zxw.bind(pageService)
        }
    }

    private var xBridgeMethod: JsMethodExecutor? = zxw

    override val name: String
        get() {
            xBridgeMethod?.name?.let { return it }
            return fallbackPlugin?.name ?: ""
        }

    /** 按当前平台将调用分发给 spark 插件或内部 xBridge 方法 */
    override fun handle(json: JSONObject, zos: BridgeCallback2) {
        // 通过上下文获取当前路由平台类型
        val yzr = contextProviderFactory.resolve(AdSpecialInfoHolder::class.java)
        // A missing holder or route type falls back to RN, the same default that currentScope
        // uses.
        val scope = when (yzr?.routeType() ?: RouteType3.RN) {
            RouteType3.LYNX -> BridgeScope.LYNX
            RouteType3.RN -> BridgeScope.RN
            RouteType3.WEB -> BridgeScope.WEB
        }

        // A present spark plugin always takes the call, even when an inner executor was also
        // given.
        sparkPlugin?.let {
            val sender = when (scope) {
                BridgeScope.LYNX -> {
                    LynxEventSender(
                        it,
                        (ServiceCenter.getService(IUtilsService::class.java) as IUtilsService).convertJsonToMap(json)
                    )
                }

                BridgeScope.RN -> {
                    // RN scope is not supported by the spark plugin and reports an error.
                    zos.onError(ERROR_UNSUPPORTED_PLATFORM_TYPE, "Unsupported platform type")
                    return
                }

                BridgeScope.WEB -> {
                    WebEventSender(it, json)
                }
            }
            val responseCallback = ResponseCallback(this, zos)
            sender.send(ResponseCallbackWrapper(responseCallback))
            return
        }

        // 内部 xBridge 方法为空时抛异常
        val xBridgeMethod = xBridgeMethod ?: throw Exception("Bullet Inner XBridge is Null!!")

        // 遍历平台处理器：先按 scope 过滤，再尝试转换，成功即调用并返回
        for (handler in handlers) {
            if (!handler.supports(scope)) continue
            // Handlers that do not support the scope are skipped. The first supporting handler
            // whose convert returns null ends the loop, so the call falls through to the error
            // below.
            val platformParams = handler.convert(json) ?: break
            val zxq = ExecutorCallback(this, zos)
            xBridgeMethod.execute(platformParams, zxq, scope)
            return
        }

        // 平台无匹配实现，回调错误
        zos.onError(ERROR_UNSUPPORTED_PLATFORM_TYPE, "Unsupported platform type")
    }

    override var needCallback: Boolean = false

    /**
     * This initializer reads xBridgeMethod, so that property must stay declared above it. With
     * neither backend, or with an unmatched value, access is PRIVATE.
     */
    override var access: AccessModifier = when(xBridgeMethod?.access?.value ?: sparkPlugin?.access?.value) {
        AccessLevelType.PRIVATE.value -> AccessModifier.PRIVATE
        AccessLevelType.PROTECT.value -> AccessModifier.PROTECT
        AccessLevelType.PUBLIC.value -> AccessModifier.PUBLIC
        else -> {AccessModifier.PRIVATE}
    }


    /**
     * 根据路由类型获取 BridgeScope，无路由类型时为 RN。
     */
    fun currentScope(): BridgeScope {
        val yzr = contextProviderFactory.resolve(AdSpecialInfoHolder::class.java)
        return yzr?.routeType()?.let { routeType ->
            when (routeType) {
                RouteType3.LYNX -> BridgeScope.LYNX
                RouteType3.RN -> BridgeScope.RN
                RouteType3.WEB -> BridgeScope.WEB
            }
        } ?: BridgeScope.RN
    }

    fun sendResult(zos: BridgeCallback2, map: Map<String, Any?>) {
        // A missing or non-Int code counts as success (1). For example, {code: 0, msg: "x"} goes
        // to onFailure with an empty data object and is reported with the current scope name.
        val code = map["code"] as? Int ?: 1
        val msg = map["msg"] as? String ?: ""
        val data = runCatching { map["data"] as? MutableMap<String, Any?> ?: mutableMapOf() }.getOrDefault(mutableMapOf())
        if (code != 1) {
            val reportInfo = buildMap {
                put("code", code)
                put("error_message", msg)
                put("method_name", name)
                put("bridge_data", data)
                put("platform", currentScope().name)
            }
            zos.onFailure(code, msg, JSONObject((map["data"] ?: mapOf<String, Any>()) as Map<*, *>))

            // Any exception from looking up or calling the log dependency is swallowed, so
            // reporting cannot disturb the failure callback already sent.
            runCatching {
                val logDepend = pageService?.get<BaseHostDependencies>()?.logDepend
                    ?: BaseHostDependencies.Companion.instance?.logDepend
                logDepend?.reportJSBError(pageService, reportInfo)
            }
            return
        }

        if (name == "x.request") {
            if (PiperFlags.enabled) {
                // Piper 数据需经 IUtilsService 转换为 JSON
                zos.onSuccess((ServiceCenter.getService(IUtilsService::class.java) as IUtilsService).mapSupportPiperdataToJSON(map))
                return
            }
        }
        zos.onSuccess(JSONObject(map))
    }

    override fun release() {
        super.release()
        xBridgeMethod?.release();
        sparkPlugin?.release()
    }
}
