/*
 * Holds a lazily opened Keva repo named by StreakSettings.nativeLan and a coroutine scope on the
 * IO dispatcher with its own job.
 */
package app.ui

import com.bytedance.keva.Keva

object CacheScopes {
    val cacheLazy: DeferredValue2<Keva> = LazyFactory2.createDefault { Keva.getRepo(StreakSettings.nativeLan) }
    val scope: CoroutineScope = CoroutineScopeFactory2.create(Dispatchers2.ioDispatcher.plus(JobFactory.create()))
}
