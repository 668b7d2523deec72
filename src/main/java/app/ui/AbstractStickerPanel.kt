/*
 * Presents a sticker panel that forwards almost every interface call to the object returned by the
 * controller's getEffectInfo, cast to BottomBarController. The panel itself holds the tag-change
 * and tab-visibility LiveData and the effect filter bus, so they do not come from that object.
 * State and lifecycle listeners are kept in lists that ignore duplicates.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.framework.services.IStickerService
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

abstract class AbstractStickerPanel(
    private val lifecycleOwner: LifecycleOwner,
    private val controller: StickerController2
) : EffectInfo10 {

    val tabIndexLiveData = MutableLiveData<Int>()
    val stickerLive = MutableLiveData<IStickerService.FaceSticker>()
    private val tagChangeLiveData = MutableLiveData<StickerTagChangeData>()
    private val tabVisibleLiveData = MutableLiveData<Boolean>()

    protected val stateListeners = mutableListOf<AnimationCallback8>()
    private val lifecycleListeners = mutableListOf<StickerLifecycleListener>()

    val eventHandler = StickerEventHandler2(this)
    /**
     * The controller's getEffectInfo() result is reached only through this holder's value, which
     * the delegate property reads on every forwarded call.
     */
    private val panelDelegate = LazyFactory2.createLazy { controller.getEffectInfo() }

    private val bus = CompositeEffectFilter()

    /**
     * The cast runs on every access, so if the held object is not a BottomBarController, each
     * forwarded call throws ClassCastException.
     */
    private val delegate: BottomBarController get() = panelDelegate.value as BottomBarController

    override fun reset() { delegate.reset() }
    override fun selectEffect(effect: Effect) { delegate.selectEffect(effect) }
    override fun setCategories(list: List<EffectCategoryModel>) { delegate.setCategories(list) }
    override fun selectTab(index: Int) { delegate.selectTab(index) }
    override fun setInteractive(interactive: Boolean) { delegate.setInteractive(interactive) }
    override fun search(key: String, ok: Boolean) { delegate.search(key, ok) }
    override fun getStickerState() = delegate.getStickerState()
    override fun show() { delegate.show() }
    override fun hide() { delegate.hide() }
    override fun dismiss() { delegate.dismiss() }
    override fun isShowing() = delegate.isShowing()

    override fun observeTabIndex() = delegate.observeTabIndex()
    /**
     * Both tag-change accessors share this one LiveData, so values set on the object returned here
     * reach observers registered through observeTagChange.
     */
    override fun getTagChangeLiveData() = tagChangeLiveData
    override fun getTabVisibleLiveData() = tabVisibleLiveData
    override fun observeSelection() = delegate.observeSelection()
    override fun addItemClickListener(callback: ItemClickListener17) = delegate.addItemClickListener(callback)
    override fun observeStickers() = delegate.observeStickers()
    /**
     * The observer is bound to the panel's lifecycleOwner, so it gets updates only while that
     * owner is at least STARTED and is removed when the owner is destroyed.
     */
    override fun observeTagChange(observer: Observer<StickerTagChangeData>) = tagChangeLiveData.observe(lifecycleOwner, observer)

    override fun setVisible(visible: Boolean) { delegate.setVisible(visible) }
    override fun addListener(listener: AigcGeneratingFlag) { delegate.addListener(listener) }
    override fun removeListener(listener: AigcGeneratingFlag) { delegate.removeListener(listener) }

    override fun prepare() { delegate.prepare() }
    override fun getPanelRootView() = delegate.getPanelRootView()
    /**
     * Returns the same filter instance on every call, so filters added to it stay attached for the
     * panel's lifetime.
     */
    override fun getBus() = bus
    override fun onPause() { delegate.onPause() }
    override fun getContainerView() = delegate.getContainerView()

    /**
     * A listener that is already present, judged by equals, is not added again, so each one is
     * kept once, in insertion order.
     */
    override fun addStateListener(StickerStateListener: AnimationCallback8) {
        if (StickerStateListener !in stateListeners) {
            stateListeners += StickerStateListener
        }
    }

    /**
     * The same duplicate rule as addStateListener, applied to a separate list.
     */
    fun addLifecycleListener(listener: StickerPanelLifecycleListener) {
        if (listener !in lifecycleListeners) {
            lifecycleListeners += listener
        }
    }
}
