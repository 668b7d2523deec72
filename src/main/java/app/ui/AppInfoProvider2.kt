/*
 * Supplies host-side app info: channel, version code and version name are copied once from
 * NetworkState4.instance at construction, while appId and the short version code are read through
 * LazyFactory2 wrappers on each get.
 */
package app.ui

/**
 * 提供宿主侧的appinfo
 * */
class AppInfoProvider2  : ClientInfoProvider2 {

    override val channel: String
    override val appId: String
        get() =appIdLazy.value
    private val versionCode: Long
    private val versionName: String
    override val shortVersionCode: String
        get() =shortVersionCodeLazy.value
    private val appIdLazy = LazyFactory2 { NetworkState4.instance.appId }
    /**
     * Relies on versionCode, which init sets during construction.
     */
    private val shortVersionCodeLazy = LazyFactory2 { versionCode.toString() }
    init {
        val appInfo = NetworkState4.instance
        channel = appInfo.channel
        versionCode = appInfo.versionCode
        versionName = appInfo.versionName
        appInfo.isDebug()
    }
}
