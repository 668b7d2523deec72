/*
 * When a trigger timing fires, removes every preloaded holder whose popupInfo.triggerTiming
 * matches from the preload LRU cache. It then posts each removed holder, with its list index, to
 * the main thread as a runnable.
 */
package app.ui

import Y.ARunnableS35S0201000_30

class PopupTimingTrigger: EventListener7 {
    override fun onTriggerTiming(triggerTiming: String, extras: Map<String, Any>?) {
        val timingStr = "onTriggerTimingResult: timing: $triggerTiming"
        PopupLog.log(timingStr)
        val list =  mutableListOf<DynamicPopupHolder>()
        // Snapshot and removal happen under the cache's own monitor, so other code synchronizing
        // on it cannot interleave.
        synchronized(PreloadCacheHolder.lruCache) {
            PreloadCacheHolder.lruCache.snapshot().forEach { entry ->
                val key = PopupKeyFactory.createKey(entry.value.popupInfo) ?: run {
                    PopupLog.log("getManagerList: key is null")
                    return@forEach
                }
                if (entry.value.popupInfo.triggerTiming == triggerTiming) {
                    // Removal uses the key rebuilt from popupInfo, not the snapshot entry's key.
                    list += PreloadCacheHolder.lruCache.remove(key)
                }
            }
        }

        if (list.isEmpty()) {
            PopupLog.log("onTriggerTimingResult: list is empty. timing=$triggerTiming")
            return
        }

        // Indices follow snapshot order, for example 0 and 1 for two matches.
        list.forEachIndexed { index, dynamicPopupHolder ->
            MainThreadUtils.runOnMainThread(
                ARunnableS35S0201000_30(index, dynamicPopupHolder, null, 3)
            )
        }
    }
}
