/*
 * Makes a sticker view clickable. pause builds a listener that sends each click to a lazily
 * created StickerClickListener, layers optional wrapping and tracking over it, installs it, and
 * then binds the view to the clickable-sticker binding.
 */
package app.ui

import android.view.View
import app.ui.click3.TrackingClickListener
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import wrapper.ClickListenerWrapper

/**
 * ClickableStickerView - 可点击贴纸视图
 * 继承于 StickerView<T>，提供 StickerClickListener 点击监听能力。
 */
class ClickableStickerView<T : StickerModel>(
    activity: HostActivity,
    koc: StickerLayerConfig?
) : StickerView<T>(0, activity, null, koc) {

    /**
     * 贴纸点击监听器 (延迟初始化)
     */
    val stickerClickListenerLazy: Lazy<StickerClickListener> = LazyFactory2.create { StickerClickListener(koc, this) }

    /**
     * 获取贴纸点击监听器
     * @return StickerClickListener 实例
     */
    fun getStickerClickListener(): StickerClickListener {
        // The listener is created on the first read and reused after that, so every click reaches
        // the same instance.
        return stickerClickListenerLazy.value
    }

    /**
     * pause - 设置点击监听器并绑定视图
     * 点击监听器按配置包装后再设置到贴纸视图上。
     */
    override fun pause() {
        val listener = View.OnClickListener { getStickerClickListener().onStickerClick(this) }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapperConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineMode.checker.isOffline()) {
            ViewListenerInjection.injector.injectViewListener(this)
        }
        // Android keeps one click listener per view, so this replaces any set before it, including
        // one set during the offline injection above.
        setOnClickListener(trackingListener)
        ViewBinder9.bind(this, ComponentRegistry10.clickableStickerBinding.value)
    }
}
