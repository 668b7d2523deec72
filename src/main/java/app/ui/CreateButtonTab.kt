/*
 * Builds the image view for a bottom tab tagged as the publish tab, and sets its visibility from a
 * cached touchpoint tab entry. The icon is picked from a settings integer, tinted, sized at 26dp
 * and placed in a 58dp square frame. Clicks go to a listener that is created lazily on first use.
 * The visibility rule runs once when the view is created and again on every matching event after
 * that. Almost every lifecycle and tab callback is empty; only onCreate, onDestroyView, createView
 * and performClick do work.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.touchpoint.api.model.CoinBottomTab
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS552S0100000_25
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * CreateButtonTab — 底部发布按钮 Tab 组件
 *
 * 功能：
 * - 根据配置显示创作图标或拍摄图标
 * - 处理发布按钮点击（懒加载点击监听器）
 * - 通过 EventBus 订阅图标可见性更新事件（updateIconVisibility）
 * - 按钮大小 58dp
 */
class CreateButtonTab() : TabItem9 {
    @JvmField
    var iconView: ImageView? = null
    /**
     * The listener is made by LazyFactory2 on the first getValue call. performClick casts the
     * value to View.OnClickListener, so the factory's result must be that type or null.
     */
    @JvmField
    val clickListenerLazy: DeferredValue2 = LazyFactory2.createLazy(AwS552S0100000_25(this, 1640))
    @JvmField
    val tag: String = ComponentTags.PUBLISH.getTag()
    /**
     * Only the secondary constructor sets this. createView dereferences it with !!, so a tab built
     * with the no-arg constructor throws there.
     */
    @JvmField
    var parent: FragmentHost3? = null

    constructor(host: FragmentHost3?) : this() {
        this.parent = host
    }

    override fun getTag(): String {
        return tag
    }
    override fun bindHost(host: FragmentHost3) {
    }
    override fun enabled(): Boolean {
        return true
    }
    override fun onAttach() {
    }
    override fun onFragmentAttached(fragment: MainFragment, host: FragmentHost3) {
    }
    override fun onVisibilityChanged(isVisible: Boolean) {
    }
    override fun onSelected() {
    }
    override fun onPageChanged(position: Int) {
    }
    override fun onPageSelected() {
    }
    override fun onEventReceived(event: TabEvent4, data: Int) {
    }
    override fun onHide() {
    }
    override fun onShow() {
    }
    /**
     * The view passed in is ignored and onClick gets null, so the listener must not rely on its
     * view argument. If the lazy value is null, the safe call makes the click a no-op.
     */
    override fun performClick(view: View) {
        (clickListenerLazy.getValue() as View.OnClickListener?)?.onClick(null)
    }
    override fun isLocked(): Boolean {
        return false
    }
    override fun shouldShowBadge(): Boolean {
        return false
    }
    override fun onBadgeUpdated(data: Int?) {
    }
    override fun createView(context: Context): View {
        val imageView = ImageView(parent!!.getActivity()!!)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val dimensionPixelSize = DimensionUtils2.px(DpConverter2.dp(26))
        val e9r = IconDrawableBuilder()
        e9r.width = dimensionPixelSize
        e9r.height = dimensionPixelSize
        val qh = SettingsManager2.getPrimaryProvider()!!
        // A value of 1 selects the create icon. Every other value, including the default 0,
        // selects the camera icon.
        val value = qh.getInt(31744, 0, "top_shoot_icon_type", true)
        e9r.iconRes = if (value == 1) R.raw.icon_tab_bottom_create else R.raw.icon_camera
        e9r.colorAttr = R.attr.bw
        e9r.tintEnabled = true
        imageView.setImageDrawable(e9r.build(context))
        val dimensionPixelSize2 = DimensionUtils2.px(DpConverter2.dp(58))
        ViewUtils5.setLayoutParams(imageView, FrameLayout.LayoutParams(dimensionPixelSize2, dimensionPixelSize2))
        this.iconView = imageView
        // Visibility is 8 (GONE) when there is no cached CoinBottomTab entry under this key, and 0
        // (VISIBLE) when there is one. The event handler below uses the same rule.
        val cachedTab: PendantData? = TouchpointCache.getCachedTab(29, CoinBottomTab::class.java)
        iconView?.let {
            ViewUtils5.setVisibilityFlag(if (cachedTab == null) 8 else 0, it)
        }
        return imageView
    }
    override fun onDetach() {
    }
    override fun onCreate() {
        // This passes the tab to EventBus with LJIJJ, and onDestroyView passes it with LJJI. These
        // two calls bracket the period in which onupdateIconVisibility is invoked.
        EventBus.LIZLLL().LJIJJ(this)
    }
    override fun onDestroyView() {
        EventBus.LIZLLL().LJJI(this)
    }
    override fun onPause() {
    }
    override fun onResume() {
    }
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onupdateIconVisibility(event: PostableEventAlt) {
        val cachedTab: PendantData? = TouchpointCache.getCachedTab(29, CoinBottomTab::class.java)
        iconView?.let {
            ViewUtils5.setVisibilityFlag(if (cachedTab == null) 8 else 0, it)
        }
    }
}
