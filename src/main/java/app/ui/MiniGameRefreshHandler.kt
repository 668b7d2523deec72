/*
 * Reloads a mini-game fragment from scratch when the load callback fires. It clears the file
 * cache, router config and code path for the fragment's client key, and restarts loading. It then
 * pauses the game runtime, evicts the hot-launch entry, recycles and uncaches the SparkView,
 * releases debug resources and shows a blank page.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment

class MiniGameRefreshHandler(@JvmField val fragment: MiniGameFragment): FragmentLoadCallback {
    override fun onFragmentLoad() {
        fragment.logDebug("onRefresh")
        val activity = fragment.hostActivity()
        if (activity != null) {
            FileUtils6.clearCache(activity, fragment.clientKey)
        }
        MiniAppRouter.removeConfigEntry(fragment.clientKey)
        MiniAppRouter.clearCodePath(fragment.codePath)
        MinisFragment.startLoad(fragment, true, false, 2)
        fragment.gameRuntime?.onPause()

        // 清除热启动缓存
        val key = (fragment.clientKey) + (fragment.pkgName)
        HotLaunchCache.evictCache(key)
        // 释放 SparkView
        val oldSpark = fragment.mSparkView
        oldSpark?.recycle(true)
        // The same view is passed after recycle and before the field is nulled, so the Spark cache
        // can still find it.
        MinisSparkCache.forceRemoveFromSparkViewCache(fragment.mSparkView)
        fragment.mSparkView = null

        fragment.releaseDebugResources()

        fragment.createBlankPage()
    }
}
