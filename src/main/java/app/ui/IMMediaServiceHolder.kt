package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import kotlin.jvm.internal.AFwS184S0000000_10

object IMMediaServiceHolder {

    @Volatile
    @JvmField
    var cachedBridge: IMMediaServiceInternalBridge? = null

    val fallbackBridgeLazy = LazyFactory2.create (AFwS184S0000000_10.`get$arr$`(217))

    fun getMediaBridge(): IMMediaServiceInternalBridge {
        var cachedLocal = cachedBridge
        if (cachedLocal != null) {
            return cachedLocal
        }
        synchronized(this) {
            cachedLocal = cachedBridge
            if (cachedLocal != null) {
                return cachedLocal
            }
            var bridge = pluggableSpiForReal(IMMediaServiceInternalBridge::class.java)
            if (bridge != null) {
                cachedBridge = bridge
                return bridge
            }
            else {
                // No plugin implementation available: record it and use the built-in fallback
                AabPluginServiceProxy.config.record(true, false)
                return fallbackBridgeLazy.value as IMMediaServiceInternalBridge
            }
        }
    }
}
