/*
 * Caches one instance per class for each Lifecycle. An outer map keyed by Lifecycle holds an inner
 * map from the class reference's toString() to its instance. The first lookup for a lifecycle also
 * adds an observer built from that lifecycle.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.`PlaylistRepoManager$getRepository$1`

object LifecycleViewModelCache {
    @JvmStatic
    private val viewModelMap by lazy { mutableMapOf<Any, Any>() }

    /**
     * Returns the live map, not a copy, so callers can read or change the cache directly.
     */
    @JvmStatic
    fun getCache(): MutableMap<Any, Any> {
        return viewModelMap
    }

    @JvmStatic
    fun getViewModel(lifecycle: Lifecycle, clazz: KClassRef2): OperatorHolder4 {
        /**
         * Step 1: 监听生命周期
         */
        if (getCache()[lifecycle] == null) {
            getCache()[lifecycle] = mutableMapOf<String, Any>()
            lifecycle.addObserver(`PlaylistRepoManager$getRepository$1`(lifecycle))
        }
        /**
         * Step 2: 取缓存，没有就创建，有就返回
         */
        //开始时会匹配出第一步添加的map
        val map = getCache()[lifecycle] as MutableMap<String, Any?>?
        var viewModel = map?.get(clazz.toString()) as OperatorHolder4?
        if (viewModel !is OperatorHolder4 || viewModel == null) {
            // The resolved class needs a public no-argument constructor; getConstructor throws
            // otherwise.
            viewModel = ClassResolver.resolve(clazz).getConstructor().newInstance() as OperatorHolder4
            // Recreates the inner map if it is missing at this point, so the new instance has
            // somewhere to be stored.
            if (map == null) {
                getCache()[lifecycle] = mutableMapOf<String, Any>()
            }
            val current = getCache()[lifecycle] as MutableMap<String, Any?>?
            current?.set(clazz.toString(), viewModel)
        }
        return viewModel as OperatorHolder4
    }
}
