package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS176S0000000_2

object CmCacheDirtyStore {
    val kevaLazy = lazy(AFwS176S0000000_2.`get$arr$`(1148))
    val lock = Any()

    fun getKeva(): Keva = kevaLazy.value as Keva

    fun isDirty(scene: String?): Boolean {
        if (scene == null) return true
        synchronized(lock) {
            val accountService = ServiceLocator31.accountService()
            val userId = (accountService as AccountUserServiceImpl).getCurUserId()
            val key = "${scene}_$userId"
            return getKeva().getBoolean("cm_cache_dirty_${key}", true)
        }
    }

    fun markClean(scene: String?) {
        synchronized(lock) {
            if (scene == null) return
            val accountService = ServiceLocator31.accountService()
            val userId = (accountService as AccountUserServiceImpl).getCurUserId()
            val key = "${scene}_$userId"
            getKeva().storeBoolean("cm_cache_dirty_$key", false)
        }
    }

    fun scheduleDirtyClear() {
        synchronized(lock) {
            TaskExecutor9.submit(DirtyCacheClearTask(), ExecutorHolder11.executor(), null)
        }
    }
}
