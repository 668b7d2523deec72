/*
 * Handles completion of one cover image preload. It marks the item LOADED or FAIL. On success, it
 * removes the matching task from the service's task list while holding service.lock. While
 * currentPosition is 0, it checks whether the first batch still has an item in START. If none
 * does, the position moves to that batch's last index.
 */
package app.ui

class PreloadImageCallback2(
    val service: ImagePreloadManager2,
    val item: ImagePreloadData,
    val startIndex: Int,
    val itemIndex: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // 加载成功
            service.logger.dispatch(
                "load success aid = ${item.aid}, position = ${startIndex + itemIndex}, cover = ${item.cover}",
                null
            )
            // State is written outside the lock, before the batch check below reads it.
            item.state = ImageCacheState.LOADED
            // 从任务列表移除
            synchronized(service.lock) {
                // Only the first task whose imageUrl equals this cover is removed.
                service.preloadTasks.find { it.imageUrl == item.cover }?.let {
                    service.preloadTasks.remove(it)
                }
            }
        } else {
            // 加载失败
            item.state = ImageCacheState.FAIL
        }
        // 当前位置为第一个，且第一批预加载均已结束加载时，更新位置
        if (service.currentPosition == 0) {
            synchronized(service.lock) {
                val preloadSize = minOf(
                    ImagePreloadManager2.preloadCount(),
                    service.preloadItems.size
                )
                // For example, with preloadCount 5 and 3 items, preloadSize is 3. Indices 0 to 2
                // are checked, and if none is START the call is onPositionChanged(2).
                val hasLoading = service.preloadItems.subList(0, preloadSize).find {
                    it.state == ImageCacheState.START
                }
                if (hasLoading == null) {
                    service.onPositionChanged(preloadSize - 1)
                }
            }
        }
    }
}
