package app.ui

/**
 * The e-commerce init configure
 *
 * @param routerInitConfig the underlying router's configure.
 * @param needNetworkInject whether need network inject.
 * @param needLightenInit whether need lighten init.
 * @param isDebug debug mode.
 * @param needVmsdk whether need vmsdk.
 * @param needLegacyLiveSparkPlugin whether need legacy live spark plugin.
 * @param needRegisterGecko whether need register gecko.
 * @param kotlinTypeOfEnable whether kotlin typeOf is enabled.
 * @param needArsenalUtilsInit whether need arsenal utils init.
 * @param needRegisterLegacyJSB whether need register legacy JSB.
 * @param h5UrlAppendCommonParams whether append common params to h5 url.
 * @param needAutoRegisterJSB whether need auto register JSB.
 * @param disableSDKLog disable SDK log.
 *
 */
data class ProtectorConfig(
    val routerInitConfig: RouterInitConfig,
    val needNetworkInject: Boolean = false,
    val needLightenInit: Boolean = false,
    val isDebug: Boolean = false,
    val needVmsdk: Boolean = true,
    val needLegacyLiveSparkPlugin: Boolean = false,
    val needRegisterGecko: Boolean = false,
    val kotlinTypeOfEnable: Boolean = true,
    val needArsenalUtilsInit: Boolean = false,
    val needRegisterLegacyJSB: Boolean = false,
    val h5UrlAppendCommonParams: Boolean = false,
    val needAutoRegisterJSB: Boolean = false,
    val disableSDKLog: Boolean = true,
) {
    /**
     * The label reads ECInitConfig, not ProtectorConfig, so logs show that name. This override
     * replaces the generated data-class toString, so any new field must be added here by hand or
     * it will be missing from the output.
     */
    override fun toString(): String =
        "ECInitConfig(routerInitConfig=$routerInitConfig, needNetworkInject=$needNetworkInject, " +
            "needLightenInit=$needLightenInit, isDebug=$isDebug, needVmsdk=$needVmsdk, " +
            "needLegacyLiveSparkPlugin=$needLegacyLiveSparkPlugin, needRegisterGecko=$needRegisterGecko, " +
            "kotlinTypeOfEnable=$kotlinTypeOfEnable, needArsenalUtilsInit=$needArsenalUtilsInit, " +
            "needRegisterLegacyJSB=$needRegisterLegacyJSB, h5UrlAppendCommonParams=$h5UrlAppendCommonParams, " +
            "needAutoRegisterJSB=$needAutoRegisterJSB, disableSDKLog=$disableSDKLog)"
}
