package Y

import X.AppContextHolder7
import X.DetailConsumer
import X.Disposable4
import X.FavoriteTabApiProvider
import X.FavoriteTabConverter
import X.FavoriteTabRemovableLog2
import X.FavoriteTabRemovableLog3
import X.FavoriteTabSetupLog
import X.ListUtils10
import X.MainScheduler
import X.MainScheduler2
import X.SettingHolderS2
import X.StringBuilderUtils

import androidx.lifecycle.Observer

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS128S1200000_22
import kotlin.jvm.internal.AwS584S0100000_22
import kotlin.jvm.internal.AwS651S0100000_22

open class AObserverS72S1200000_22(fragment: FavoritesFragmentV2?, index: Int?, name: String?, type: Int) : Observer<Any?> {
    @JvmField val `$t`: Int = type
    @JvmField var l1: Any? = fragment
    @JvmField var l2: Any? = index
    @JvmField var s0: String? = name

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS72S1200000_22, o: Any?) {
            val list = o as List<*>
            val fragment = observer.l1 as FavoritesFragmentV2
            if (!list.isEmpty()) {
                val state = fragment.viewPager!!.fragmentItemOperator.state
                val currentItem = fragment.viewPager!!.currentItem
                val tab = fragment.tabStrip!!.getTabAt(currentItem)
                var tabKey = tab?.key as? String
                if (tabKey == null) {
                    tabKey = ""
                }
                val items = state.getItems()
                if (SettingHolderS2.isAutoSlideEnabled()) {
                    val oldItems = items as ArrayList<*>
                    if (!oldItems.isEmpty()) {
                        if (oldItems.size - list.size == 1) {
                            fragment.shouldSelectTab = currentItem != oldItems.size - 1
                            fragment.initialTabName = "auto_slide"
                        } else if (list.size - oldItems.size == 1) {
                            fragment.shouldSelectTab = true
                        }
                    }
                }
                if (fragment.getPagerViewModel().indexOfTab(tabKey) == -1 && tab != null) {
                    fragment.tabConfigLazy.value
                    state.submitList(FavoriteTabConverter.convert(list), ARunnableS32S0101000_22(currentItem, fragment, 16))
                } else {
                    fragment.tabConfigLazy.value
                    state.submitList(FavoriteTabConverter.convert(list), ARunnableS107S0100000_22(fragment, 93))
                }
                val loader = fragment.countLoader!!
                val onLoaded = AwS128S1200000_22(fragment, observer.l2 as Int?, observer.s0, 9)
                val onTabs = AwS651S0100000_22(fragment, 38)
                // Tab counts are requested only once per loader
                if (!loader.loaded) {
                    loader.loaded = true
                    val service = ServiceManager.get().getService(ICommerceMediaService::class.java)
                    val scene = if (service != null && (service.isCommerceEnabled()
                        || service.isCommerceMediaEnabled())
                    ) "commerce" else ""
                    val api = FavoriteTabApiProvider.get()
                    val key = AppContextHolder7.userKey
                    loader.disposable = api.fetchTabCounts(key ?: "", scene)
                        .subscribeOn(MainScheduler.get())
                        .observeOn(MainScheduler2.get())
                        .map(AfS63S0400000_22(list, onLoaded, loader, onTabs, 1))
                        .subscribe(FavoriteTabRemovableLog2.INSTANCE, FavoriteTabRemovableLog3.INSTANCE) as Disposable4
                }
                fragment.getLogger().info(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("FavoritesFragmentV2 tabLiveData observe: ")
                            .append(ListUtils10.joinToString(list, ",", null, null, AFwS254S0000000_22.`get$arr$`(884), 30))
                    )
                )
                return
            }
            fragment.getLogger().info("FavoritesFragmentV2 tabLiveData observe empty")
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS72S1200000_22, o: Any?) {
            val list = o as List<*>
            val fragment = observer.l1 as FavoritesFragmentV2
            if (!list.isEmpty()) {
                val state = fragment.viewPager!!.fragmentItemOperator.state
                fragment.tabConfigLazy.value
                state.submitList(FavoriteTabConverter.convert(list), null)
                val loader = fragment.countLoader!!
                val onLoaded = AwS128S1200000_22(fragment, observer.l2 as Int?, observer.s0, 8)
                val onError = AwS584S0100000_22(fragment, 815)
                val traced = MethodIDManager.enterMethod(202159)
                val service = ServiceManager.get().getService(ICommerceMediaService::class.java)
                val scene = if (service != null && (service.isCommerceEnabled()
                    || service.isCommerceMediaEnabled())
                ) "commerce" else ""
                val api = FavoriteTabApiProvider.get()
                val key = AppContextHolder7.userKey
                loader.disposable = api.fetchTabCounts(key ?: "", scene)
                    .subscribeOn(MainScheduler.get())
                    .observeOn(MainScheduler2.get())
                    .map(AfS63S0400000_22(list, onLoaded, onError, loader, 0))
                    .subscribe(FavoriteTabSetupLog.INSTANCE, DetailConsumer(onError, 74)) as Disposable4
                if (traced) {
                    MethodIDManager.exitMethod()
                }
                fragment.getLogger().info(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("FavoritesFragmentV2 tabLiveData observe: ")
                            .append(ListUtils10.joinToString(list, ",", null, null, AFwS254S0000000_22.`get$arr$`(885), 30))
                    )
                )
                return
            }
            fragment.getLogger().info("FavoritesFragmentV2 tabLiveData observe empty")
        }
    }

    // $t selects which of the merged observer bodies runs
    final override fun onChanged(o: Any?) {
        when (`$t`) {
            0 -> `onChanged$0`(this, o)
            1 -> `onChanged$1`(this, o)
            else -> return
        }
    }
}
