package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS211S0000000_30

object I18nVersionStore {
    @JvmField
    var delegate: I18nDelegate? = null
    val versionStore: DeferredValue2 = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(40))
    val i18nStore: DeferredValue2 = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(38))
    val keva: DeferredValue2 = LazyFactory2.createLazy(AFwS211S0000000_30.`get$arr$`(39))

    fun getKeva(): Keva {
        return keva.value as Keva
    }

    fun storeI18n(version: String?, deleteKeys: List<String?>?, mode: String?, values: Map<String, String>?) {
        if (version == null || values == null || deleteKeys == null) return
        if (mode == "full") {
            getKeva().clear()
        }
        for ((key, value) in values) {
            getKeva().storeString(key, value)
        }
        for (deleteKey in deleteKeys) {
            getKeva().erase(deleteKey)
        }
        (versionStore.value as Keva).storeString("live_i18n_version_code_v1", version)
    }
}
