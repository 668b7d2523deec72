package app.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS121S1100000_12

object HomeTabManager: HomeTabDotController() {

    @JvmField
    var pendingDelegate: HomeTabDotController? = null

    @JvmField
    var activeDelegate: HomeTabDotController? = null

    @JvmField
    val tabKeys = mutableListOf<String>()

    @JvmField
    val tabIndexMap = hashMapOf<String, Int>()

    @JvmField
    var pendingFragmentManager: BottomTabContainer? = null

    override fun setDotAnimation(animation: TabAnimationParam) {
        activeDelegate?.setDotAnimation(animation)
    }

    override fun setDotDrawable(
        drawable: Drawable,
        dot: BottomTabDot,
        layoutParams: FrameLayout.LayoutParams,
        scaleType: ImageView.ScaleType
    ) {
        activeDelegate?.setDotDrawable(drawable, dot, layoutParams, scaleType)
    }

    override fun onNewContent(newContent: UserNewContent, tabKey: String) {
        activeDelegate?.onNewContent(newContent, tabKey)
    }

    override fun onDotHide(tabKey: String) {
        activeDelegate?.onDotHide(tabKey)
    }

    override fun onDotTag(tabKey: String) {
        activeDelegate?.onDotTag(tabKey)
    }

    override fun setDotFlags(showDotPref: Boolean, animELdotPref: Boolean) {
        activeDelegate?.setDotFlags(showDotPref, animELdotPref)
    }

    override fun setDot(dot: BottomTabDot) {
        activeDelegate?.setDot(dot)
    }

    override fun onDotUpdated(mainTabKey: String) {
        activeDelegate?.onDotUpdated(mainTabKey)
    }

    override fun hasDot(tabKey: String): Boolean {
        return activeDelegate?.hasDot(tabKey) ?: false
    }

    override fun onDotReset() {
        activeDelegate?.onDotReset()
    }

    override fun onDotStop() {
        activeDelegate?.onDotStop()
    }

    override fun findDotView(tabKey: String): View? {
        return activeDelegate?.findDotView(tabKey)
    }

    override fun refreshDots() {
        activeDelegate = pendingDelegate
        activeDelegate?.onPendingRefresh()
        activeDelegate?.onActiveRefresh()
    }

    override fun showDot(code: Int, tabKey: String) {
        showDotInternal(code, tabKey, forceShow = false)
    }

    override fun getDotHost(): Any? {
        return activeDelegate as? TabAnimationCallback
    }

    override fun getDotCallback(tabKey: String): AvatarLoadCallback4? {
        return activeDelegate?.getDotCallback(tabKey)
    }

    override fun setUrlDot(urlModel: UrlModel, tabKey: String) {
        activeDelegate?.setUrlDot(urlModel, tabKey)
    }

    override fun onDotFragment(fragment: Fragment, tabKey: String) {
        activeDelegate?.onDotFragment(fragment, tabKey)
    }

    override fun updateDot(tabKey: String, mainTabKey: String, hasNewFeed: Boolean) {
        activeDelegate?.updateDot(tabKey, mainTabKey, hasNewFeed)
    }

    override fun setDotListener(code: Int, listener: AnimationCallback3) {
        activeDelegate?.setDotListener(code, listener)
    }

    override fun getDotBounds(): Rect? {
        return activeDelegate?.getDotBounds()
    }

    override fun setDotEnabled(enabled: Boolean) {
        return activeDelegate?.setDotEnabled(enabled) ?: Unit
    }

    override fun isDotEnabled(tabKey: String): Boolean {
        return activeDelegate?.isDotEnabled(tabKey) ?: false
    }

    override fun getDotContainer(): View? {
        return activeDelegate?.getDotContainer()
    }

    override fun onDotRemoved(mainTabKey: String) {
        activeDelegate?.onDotRemoved(mainTabKey)
    }

    override fun isDotShowing(tabKey: String): Boolean {
        return activeDelegate?.isDotShowing(tabKey) ?: false
    }

    override fun showDotInternal(code: Int, tabKey: String, forceShow: Boolean) {

        Task6.call(
            TabEventTask(
                tabKey,
                code,
                forceShow
            ),
            Task6.DEFAULT_EXECUTOR,
            null
        )
    }

    override fun getDotAnchor(): View? {
        return activeDelegate?.getDotAnchor()
    }

    override fun getDotTag(): String? {
        return activeDelegate?.getDotTag()
    }

    override fun clearDotState() {
        activeDelegate?.clearDotState()
    }

    override fun setDotScale(scale: Float) {
        activeDelegate?.setDotScale(scale)
    }

    override fun dismissDotAsync(tabKey: String) {
        Task6.call(
            TabDismissTask(
                tabKey
            ),
            Task6.DEFAULT_EXECUTOR,
            null
        )
    }

    override fun scheduleTabTask(tabKey: String) {
        Task6.call(
            TabKeyTask(
                tabKey
            ),
            Task6.DEFAULT_EXECUTOR,
            null
        )
    }

    override fun onDotStart() {
        activeDelegate?.onDotStart()
    }

    override fun onDotShow() {
        activeDelegate?.onDotShow()
    }

    override fun onDotFinished() {
        activeDelegate?.onDotFinished()
    }

    override fun onDotAdded(newTab: String) {
        activeDelegate?.onDotAdded(newTab)
    }

    override fun onTagSelected(tabKey: String) {
        activeDelegate?.onTagSelected(tabKey)
    }

    override fun isDotVisible(tabKey: String): Boolean {
        return activeDelegate?.isDotVisible(tabKey) ?: false
    }

    override fun applyDotTheme(tabKey: String, theme: TabTheme) {
        activeDelegate?.applyDotTheme(tabKey, theme)
    }

    override fun onDotChange(mainTabKey: String) {
        activeDelegate?.onDotChange(mainTabKey)
    }

    override fun getDotIndex(tabKey: String): Int {
        return activeDelegate?.getDotIndex(tabKey) ?: 0
    }

    override fun setAvatarDot(view: AvatarComponentView, tabKey: String) {
        activeDelegate?.setAvatarDot(view, tabKey)
    }

    override fun setDotItems(items: List<HomeMainTab>?) {
        activeDelegate?.setDotItems(items)
    }

    override fun onDotClear(tabKey: String) {
        activeDelegate?.onDotClear(tabKey)
    }

    override fun getCurrentDotView(): View? {
        return activeDelegate?.getCurrentDotView()
    }

    override fun setDotSelected(selected: Boolean) {
        activeDelegate?.setDotSelected(selected)
    }

    override fun hideImageDot(imageView: ImageView) {
        activeDelegate?.hideImageDot(imageView)
    }

    // Drops all delegates once the fragment owning the tab container is gone
    override fun onFragmentDestroyed(fragment: Fragment) {
        val pendingFragment = pendingFragmentManager?.let { manager ->
            runCatching { 
                FragmentManager.findFragment<Fragment>(manager)
            }.getOrNull()
        }

        if (fragment == pendingFragment) {
            pendingDelegate = null
            activeDelegate = null
            pendingFragmentManager = null
        }
    }

    override fun onAttach(activity: HostActivity, container: View) {
        TabSceneTracer.recordSceneStart("scene_top_bottom_attach")

        activeDelegate = pendingDelegate
        activeDelegate?.onAttach(activity, container)

        val host = HostActivityHelper.registerHost(activity)
            ?: throw IllegalArgumentException("Required value was null.")

        val delegate = activeDelegate

        val shouldInit = HomepageExperienceConfig.getExperienceOpt()
            ?.let { opt -> opt.enableHomeTabDynamicText == 1 } == true

        // Dynamic home tab text: listen to every main tab and to the home tab
        if (shouldInit) {
            val homeDotView = delegate?.findDotView("HOME")
            if (homeDotView is TabItemView5) {
                HomeTabRegistry.activeTab = delegate
                HomeTabRegistry.activeTabRef = WeakReference(homeDotView)
                HomeTabRegistry.activeTabName = homeDotView.getIconData().tabName

                val vm = HomeTabViewModel.Companion.get(host)
                val lifecycleOwner = Hox.Companion.get(host)

                vm.getMainTabs(false).toTabList().forEach { mainTab ->
                    val tag = mainTab.tag()
                    lifecycleOwner.registerListener(tag, NodeShowListener(AwS121S1100000_12(mainTab, tag, 1)))
                }

                lifecycleOwner.registerListener("HOME", HomeTabClickCallback(AFwS236S0000000_12.`get$arr$`(16)))
            }
        }

        TabSceneTracer.recordSceneEnd("scene_top_bottom_attach")
    }
}
