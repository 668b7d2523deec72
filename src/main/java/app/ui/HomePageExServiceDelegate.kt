/*
 * Forwards every IHomePageExService call to an implementation resolved once through pluggableSpi.
 * The shared instance is built when the companion object is initialised. Its init block looks up
 * the implementation and throws IllegalStateException when none is returned. After that, each
 * override passes its arguments through unchanged and returns the implementation's result, so the
 * delegate keeps no state of its own.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.tiktok.homepage.mainfragment.ability.ITabAnimationAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.IHomePageExService
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.MainActivity
import org.json.JSONObject

class HomePageExServiceDelegate : IHomePageExService {

    /**
     * Assigned once in init, and non-null whenever construction succeeds.
     */
    val service: IHomePageExService

    companion object {
        /**
         * Created eagerly with the companion, so a missing implementation fails on the first touch
         * of instance rather than at a later call.
         */
        @JvmField
        val instance = HomePageExServiceDelegate()
    }

    init {
        val impl = pluggableSpi(IHomePageExService::class.java)
        // service is declared non-null, so a null lookup result has to be rejected here before the
        // assignment.
        if (impl == null) {
            throw IllegalStateException("no impl for IHomePageExService")
        }
        service = impl
    }

    /**
     * The nullable tab index passes straight through, so callers must handle null themselves.
     */
    override fun getTabIndex(): Int? {
        return service.getTabIndex()
    }

    /**
     * Values stored through setExtra and read through getExtra are neither copied nor checked
     * here.
     */
    override fun getExtra(tab: TabItemView5, key: String): Any? {
        return service.getExtra(tab, key)
    }

    override fun getRouteName(): String {
        return service.getRouteName()
    }

    override fun shouldShowGuide(context: Context): Boolean {
        return service.shouldShowGuide(context)
    }

    override fun reportEvent(x: AnchorEventTracker2, y: String, jsonData: JSONObject) {
        service.reportEvent(x, y, jsonData)
    }

    override fun getLiveEnabled(): Boolean {
        return service.getLiveEnabled()
    }

    override fun getFeedEnabled(): Boolean {
        return service.getFeedEnabled()
    }

    override fun getPreloadEnabled(): Boolean {
        return service.getPreloadEnabled()
    }

    override fun prepareGuide(context: Context) {
        service.prepareGuide(context)
    }

    override fun handleDeepLink(x: Uri, y: Any?, z: String) {
        service.handleDeepLink(x, y, z)
    }

    override fun shouldInterceptScheme(scheme: String): Boolean {
        return service.shouldInterceptScheme(scheme)
    }

    override fun isBottomTabVisible(): Boolean {
        return service.isBottomTabVisible()
    }

    override fun isTabEnabled(tabKey: String): Boolean {
        return service.isTabEnabled(tabKey)
    }

    override fun handleIntent(intent: Intent): Boolean {
        return service.handleIntent(intent)
    }

    override fun getInitTask(): List<BootTask> {
        return service.getInitTask()
    }

    override fun onHomeResume() {
        service.onHomeResume()
    }

    override fun createTab(container: BaseTabContainer): FriendsTabViewModel {
        return service.createTab(container)
    }

    override fun getTabAnimationAbility(): ITabAnimationAbility {
        return service.getTabAnimationAbility()
    }

    override fun setExtra(extra: Any?, value: String) {
        service.setExtra(extra, value)
    }

    override fun handleScrollSwitch(
        fragment: Fragment,
        manager: ScrollSwitchStateManager,
        handler: SwipeGestureHandler2,
        otherHandler: SwipeGestureHandler2
    ): Boolean {
        return service.handleScrollSwitch(fragment, manager, handler, otherHandler)
    }

    override fun handleMainActivityScroll(
        activity: MainActivity,
        fragment: Fragment,
        manager: ScrollSwitchStateManager,
        handler: SwipeGestureHandler2,
        otherHandler: SwipeGestureHandler2
    ): Boolean {
        return service.handleMainActivityScroll(activity, fragment, manager, handler, otherHandler)
    }
}
