/*
 * Keeps one PrivilegeRepository per key in a shared cache. The repository observes the lifecycle
 * of each distinct owner that asks for it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.repository.PrivilegeRepository
import java.lang.ref.WeakReference

object PrivilegeRepositoryFactory {

    /**
     * 根据 key 获取或创建对应的 PrivilegeRepository
     */
    @JvmStatic
     fun obtainRepository(
        key: String,
        lifecycleOwner: LifecycleOwner?
    ): PrivilegeRepository {
        // The first call for a key creates and caches the repository, and later calls return that
        // same instance.
        val repository = PrivilegeRepositoryCache.repositories[key] ?: PrivilegeRepository(key).also {
            PrivilegeRepositoryCache.repositories.put(key, it)
        }

        lifecycleOwner?.let { lo ->
            if (repository.ownerRefs.none { it.get() == lo }) {
                lo.lifecycle.addObserver(repository)        //生命周期监听
            }
            // Appended on every call, so the same owner can be listed more than once.
            repository.ownerRefs.add(WeakReference(lo))     //添加到集合
        }

        return repository
    }
}
