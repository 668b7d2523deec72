package app.ui

import com.bytedance.ies.abmock.SettingsManager

import kotlin.jvm.internal.AFwS177S0000000_3

// Config: loads precodecache URLs from settings, plus a lazily built String-to-Boolean map
object PrecodeCacheConfig {
    val precodeCacheUrls: Array<String> = SettingsManager.getInstance()
        .getValue("ecosystem_precodecache_urls", Array<String>::class.java, arrayOf(""))
        ?: arrayOf("")
    val precodeCacheFlags = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(163))
}
