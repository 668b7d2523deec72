/*
 * Holds pooled view elements for one component type, optionally split into primary and secondary
 * lists. The constructor fixes capacities and prefetch sizes, and preload submits one background
 * load task for each list that is under capacity. A volatile flag per list blocks duplicate
 * submissions.
 */
package app.ui

import android.os.Build
import java.util.concurrent.ExecutorService

/**
 * 视图组件对应的视图对象池
 */
class CacheEntry24(capacity: Int, val type: String?, cfg: RenderConfig2) {
    @Volatile
    var views = ArrayList<AnimatedElement<*>>()
    /**
     * Guard for the secondary load task. The constructor sets it false when the split is on, so
     * the first preload may submit that task, and preload sets it true when it does.
     */
    @Volatile
    var idle = true
    @Volatile
    var preloading = false
    var primaryCapacity = capacity
    var primaryPrefetchSize = Math.round(primaryCapacity * 0.2f)
    var secondaryCapacity = 0
    var secondaryPrefetchSize = 0
    @Volatile
    var secondaryViews: ArrayList<AnimatedElement<*>>? = null
    val secondaryEnabled: Boolean

    init {
        // Splitting needs API 29 or newer, leaf flattening in the config and the registry's split
        // flag. It applies to text or image types, or to view types when glow is enabled.
        secondaryEnabled = if (Build.VERSION.SDK_INT >= 29 && cfg.enableLeafFlatten && ImageCacheRegistry.splitPoolEnabled.value && type != null && (type == "text" || type == "image" || (ImageCacheRegistry.isGlowEnabled() && type == "view"))) {
            true
        } else {
            false
        }
        // Example: capacity 10 with the split gives primary round(6.0)=6 and prefetch
        // round(1.2)=1; without the split, primary stays 10 and prefetch is 2.
        primaryCapacity =
            if (secondaryEnabled) Math.round(primaryCapacity * 0.6f) else primaryCapacity
        primaryPrefetchSize = Math.round(primaryCapacity * 0.2f)
        views = ArrayList(primaryCapacity)
        idle = true
        if (secondaryEnabled) {
            // The secondary list takes the remainder, so capacity 10 gives it 4 slots and prefetch
            // round(0.8)=1.
            secondaryCapacity = capacity - primaryCapacity
            secondaryPrefetchSize = Math.round(secondaryCapacity * 0.2f)
            secondaryViews = ArrayList(secondaryCapacity)
            idle = false
        }
    }

    fun preload(context: ComponentContext2, preloadEnabled: Boolean) {
        if (preloadEnabled) {
            if (views.size < primaryCapacity) {
                val bundleName = context.config.bundleName
                if (!preloading) {
                    preloading = true
                    (ImageCacheRegistry.configMap.value as ExecutorService).execute(
                        LoadRunnable(
                            BitmapLoadTask(
                                entry = this,
                                bundleName = bundleName,
                                context = context,
                                index = 1
                            ), 0x65
                        )
                    )
                }
            }
            if (secondaryEnabled) {
                if (secondaryViews == null) {
                    secondaryViews = ArrayList(secondaryCapacity)
                }
                if (secondaryViews!!.size < secondaryCapacity) {
                    val bundleName2 = context.config.bundleName
                    if (!idle) {
                        idle = true
                        (ImageCacheRegistry.configMap.value as ExecutorService).execute(
                            LoadRunnable(
                                BitmapLoadTask(
                                    entry = this,
                                    bundleName = bundleName2,
                                    context = context,
                                    index = 0
                                ), 0x65
                            )
                        )
                    }
                }
            }
        }
    }
}
