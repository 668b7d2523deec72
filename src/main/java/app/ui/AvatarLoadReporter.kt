package app.ui

import java.util.concurrent.ThreadLocalRandom
import kotlin.jvm.internal.AFwS178S0000000_4

object AvatarLoadReporter {
    @JvmField
    val reportedScenes: LazyValue<TagSet> =
        LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(4954))

    @JvmStatic
    fun isSampled(): Boolean {
        val rate = LazyConstant5363.lazyValue.value.toInt()
        return rate > 0 && ThreadLocalRandom.current().nextDouble() < rate / 10000.0
    }

    @JvmStatic
    fun reportLoadTime(
        duration: Long,
        key: String,
        scene: String,
        type: String,
        method: String,
        result: String,
        hasCache: Boolean
    ) {
        if (LazyConstant5363.lazyValue.value.toInt() <= 0) return

        val set = reportedScenes.value
        if (!set.contains(key)) {
            set.add(key)
            ServiceLocator5.instance.prepare()
            EventLogger13.trackEventAll(
                "dm_avatar_loader_time_consumption",
                MapUtils5.mapOfPairs(
                    "duration" to duration.toString(),
                    "has_cache" to if (hasCache) "1" else "0",
                    "scene" to scene,
                    "type" to type,
                    "method" to method,
                    "result" to result
                )
            )
        }
    }
}
