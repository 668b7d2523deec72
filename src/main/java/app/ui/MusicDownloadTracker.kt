package app.ui

import com.ss.android.ugc.aweme.music.model.Music
import kotlin.jvm.internal.AFwS210S0000000_29

object MusicDownloadTracker {
    @JvmField
    val pendingKeys = ArrayList<String>()
    @JvmField
    val configLazy: DeferredValue2<Any> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(134))
    // Access-ordered, so iteration starts with the least recently used entries
    @JvmField
    val cache: LinkedHashMap<String, String> = LinkedHashMap(0, 0.75f, true)
    @JvmField
    val sizeLimitLazy: DeferredValue2<Any> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(135))

    @JvmStatic
    fun evictExcess(i: Int): List<Any?> {
        val list = ArrayList<Any?>()
        if (i >= (ConstantHolder382.lazyValue.value as Number).toInt()) {
            val intValue = (ConstantHolder372.lazyValue.value as Number).toInt()
            for (entry in ListUtils17.takeFirst(cache.entries, intValue)) {
                val key = entry.key
                FileUtils4.deleteFile(entry.value as String)
                cache.remove(key)
                list.add(key)
            }
        }
        return list
    }

    @JvmStatic
    fun reportDownload(success: Boolean, startTime: Long, music: Music, url: String?) {
        val duration = System.currentTimeMillis() - startTime
        val f = ParamsBuilder()
        f.putSanitized("resource_type", "music")
        f.putDouble(duration, "duration")
        f.putSanitized("resource_url", url)
        f.putDouble(music.id, "resource_id")
        f.putObject(success, "is_success")
        f.putSanitized("enter_from", "homepage_hot")
        EventTracker43.trackEventAll("tool_performance_resource_download", f.params)
    }
}
