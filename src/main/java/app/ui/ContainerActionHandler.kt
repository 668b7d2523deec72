package app.ui

import kotlin.jvm.internal.AFwS266S0000000_29

class ContainerActionHandler(val kind: Int) : KitAbsNode() {

    override fun applyParams(params: HybridParamsHolder) {
        when (kind) {
            0 -> initComponents(params)
            1 -> noOp(params)
            2 -> addWebBridge(params)
            3 -> enableMultiKitInitParam(params)
            4 -> addLynxPluginParam48(params)
            5 -> addLynxPluginParam49(params)
            6 -> addLynxTraceHandler(params)
            7 -> enableSparkMultiKit(params)
            else -> super.applyParams(params)
        }
    }

    // --- variant 0: web client + user agent + cookie + default settings ---
    private fun initComponents(params: HybridParamsHolder) {
        if (params is ShopTabWebClientHolder) {
            params.userAgentConfigurator = UserAgentConfigurator2()
            params.webSettings = WebSettings2()
            params.webViewClient = MinisWebViewClient()
            params.cookieConfigurator = CookieConfigurator()
        }
    }

    // --- variant 1: no-op ---
    private fun noOp(params: HybridParamsHolder) {}

    // --- variant 2: register a bridge for Web containers ---
    private fun addWebBridge(params: HybridParamsHolder) {
        when (params.type) {
            EventType12.WEB -> {
                if (params !is ShopTabWebClientHolder) return
                params.addBridge(HybridBridgeType::class.java, AFwS266S0000000_29.`get$arr$`(171))
            }
            else -> {}
        }
    }

    // --- variant 3: enable multi-kit init param for Lynx containers ---
    private fun enableMultiKitInitParam(params: HybridParamsHolder) {
        Logger16.LOGGER.logMessage("withMultiKitInitParamHandler")
        when (params.type) {
            EventType12.LYNX -> {
                if (params is LynxTemplateContext) {
                    params.multiKitInitParam = true
                }
            }
            else -> {}
        }
    }

    // --- variant 4: add listener 48 to Lynx containers ---
    private fun addLynxPluginParam48(params: HybridParamsHolder) {
        when (params.type) {
            EventType12.LYNX -> {
                val keys = CollectionHelper.listOf(ElementTypeFactory(48))
                (params as LynxTemplateContext).addListeners(keys)
            }
            else -> {}
        }
    }

    // --- variant 5: add listener 49 to Lynx containers ---
    private fun addLynxPluginParam49(params: HybridParamsHolder) {
        when (params.type) {
            EventType12.LYNX -> {
                val keys = CollectionHelper.listOf(ElementTypeFactory(49))
                (params as LynxTemplateContext).addListeners(keys)
            }
            else -> {}
        }
    }

    // --- variant 6: attach a view client to Lynx containers ---
    private fun addLynxTraceHandler(params: HybridParamsHolder) {
        if (params is LynxTemplateContext) {
            params.addViewClient(LynxEventListener4(1))
        }
    }

    // --- variant 7: enable multi-kit init param for Lynx containers (sea-content) ---
    private fun enableSparkMultiKit(params: HybridParamsHolder) {
        SeaContentLogger2.logRecord(
            "SeaContentLynxCardContainer",
            "generateSparkContext: withMultiKitInitParamHandler"
        )
        when (params.type) {
            EventType12.LYNX -> {
                if (params is LynxTemplateContext) {
                    params.multiKitInitParam = true
                }
            }
            else -> {}
        }
    }
}
