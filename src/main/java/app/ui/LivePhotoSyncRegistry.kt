/*
 * Keeps live-photo sync targets and fans each live-photo change out to them by calling
 * onMediaPicked. register adds a target only once, comparing targets by identity. Notification
 * ignores media that are not live photos and skips cleared references and the source. Cleared
 * references are pruned only in register, so they stay in the set between registrations.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.lang.ref.WeakReference

/**
 * 活照片预览模式同步注册表
 *
 * 管理所有注册的同步目标，
 * 当活照片状态变化时，将变化广播给除来源外的所有注册目标。
 *
 * 目标以弱引用持有，注册时清理已失效的引用。
 */
class LivePhotoSyncRegistry {

    /**
     * 注册的同步目标集合
     * 使用弱引用存储
     */
    val registeredTargets: MutableSet<WeakReference<LivePhotoSyncTarget>> = mutableSetOf()

    /**
     * 注册同步目标
     */
    fun register(target: LivePhotoSyncTarget) {
        // 清理过期的弱引用
        cleanupStaleReferences()

        // 检查是否已注册，避免重复
        if (registeredTargets.any { it.get() === target }) {
            // The check compares by identity, so a distinct but equal target object is still
            // registered.
            return
        }

        // WeakReference does not override equals, so the set alone would allow duplicates; the
        // identity check above is what prevents them.
        registeredTargets.add(WeakReference(target))
        Logger.debug(
            LivePhotoLogTag.TAG,
            "livephoto",
            "[LivePhotoSync] register: ${target::class.java.simpleName}, totalCount=${registeredTargets.size}",
        )
    }

    /**
     * 通知活照片预览模式变化
     *
     * 将变化广播给所有注册的目标，除了来源对象（避免循环广播）
     *
     * @param sourceMedia 发生变化的媒体对象
     * @param sourceSyncTarget 发起变化的目标对象（不会收到自己的广播回调）
     */
    fun notifyLivePhotoStateChanged(sourceMedia: TikTokMediaModel, sourceSyncTarget: LivePhotoSyncSource?) {
        // Only live photos are broadcast; for any other media no target is called.
        if (!sourceMedia.isLivePhoto()) {
            return
        }
        val livePhotoInfo = sourceMedia.livePhotoInfo
        val mode = livePhotoInfo?.livePhotoPreviewMode
        Logger.debug(
            LivePhotoLogTag.TAG,
            "livephoto",
            "[LivePhotoSync] onLivePhotoStateChanged: mediaId=${(sourceMedia as MediaModel).id}, mode=$mode, " +
                "hasUserClicked=${livePhotoInfo?.hasUserClickedIcon}, " +
                "source=${sourceSyncTarget?.let { LivePhotoSyncSource::class.java.simpleName } ?: "null"}, " +
                "targetCount=${registeredTargets.size}",
        )

        // 遍历所有注册的目标，除了来源目标外都进行同步
        var syncCount = 0
        registeredTargets.forEach { ref ->
            val target = ref.get()
            if (target == null) {
                return@forEach
            }
            // The source is matched by identity, so it is excluded only when that same object is
            // also a registered target.
            if (target === sourceSyncTarget) {
                return@forEach
            }

            target.onMediaPicked(sourceMedia)
            // Counts only delivered calls; for example, 3 references with one cleared and one
            // being the source give 1.
            syncCount++
        }

        Logger.debug(
            LivePhotoLogTag.TAG,
            "livephoto",
            "[LivePhotoSync] synced to $syncCount targets",
        )
    }

    /**
     * 清理过期的弱引用
     */
    private fun cleanupStaleReferences() {
        val beforeSize = registeredTargets.size
        // Removes every reference whose referent has been cleared.
        registeredTargets.removeAll { it.get() == null }
        val removedCount = beforeSize - registeredTargets.size
        if (removedCount > 0) {
            Logger.debug(
                LivePhotoLogTag.TAG,
                "livephoto",
                "[LivePhotoSync] cleanupStaleReferences: removed $removedCount stale refs",
            )
        }
    }
}
