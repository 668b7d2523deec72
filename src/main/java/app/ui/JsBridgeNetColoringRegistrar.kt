/*
 * Stores a net-coloring model in the context returned by ThreadContextProvider.getCurrent when a
 * bridge record is installed. On uninstall, it removes that model from whatever context getCurrent
 * returns at that time. The model marks "H5" containers and carries the record's URL and enabled
 * switch.
 */
package app.ui

class JsBridgeNetColoringRegistrar : BridgeInterceptor {

    override fun install(record: BridgeRecord): Boolean {
        val bizContext = ThreadContextProvider.getCurrent()
        val model = NetColoringModel(
            isH5 = "H5" == record.containerType,
            pageUrl = record.url,
            inspectSwitch = record.enabled,
            sourceName = "JSBridgeNetColoringInterceptor"
        )
        bizContext.contextMap[NetColoringModel::class.java] = model
        // install always returns false, whatever the record holds.
        val result = false
        return result
    }

    override fun uninstall(record: BridgeRecord) {
        ThreadContextProvider.getCurrent().contextMap.remove(NetColoringModel::class.java)
    }

    override fun dispose(record: BridgeRecord) {
    }
}
