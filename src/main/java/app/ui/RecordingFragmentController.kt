/*
 * Manages a Spark web container fragment that is created lazily from the page tag and bundle. The
 * back-handling and removal paths share that fragment. Back presses go through the feed service's
 * callback or the activity's dispatcher, and a bridge block registry decides whether the kit view
 * consumes them. The caller must assign fragmentManager before popFragment can remove anything.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.hybrid.spark.page.SparkFragment
import com.ss.android.ugc.aweme.commercialize.service.ICommercializeFeedService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * [页面容器管理]
 * 负责在录制 H5 页面中的 WebView 容器操作：返回拦截、Fragment 移除、KitView 返回处理。
 */
class RecordingFragmentController(
    hostActivity: HostActivity,
    val pageTag: String,
    val bundle: Bundle
) {

    val context: Context = hostActivity
    var fragmentManager: FragmentManager? = null
    var backCallback: ReadyCallback? = null

    val contextLazy = lazy { AppContextHelper.getApplicationContext() as Context }
    val activityLazy = lazy { ActivityResolver.findActivity(context) }
    val fragmentHolder = lazy<FragmentContainer?> { SparkContainerFactory.create(context, pageTag, bundle) }
    val serviceLazy = lazy { ServiceManager.get().getService(ICommercializeFeedService::class.java) }
    val viewLazy = lazy { fragmentHolder.value?.fragment?.view }
    val backCallbackLazy = lazy { BackPressKeyListener() }

    /**
     * 附加返回键监听。
     */
    fun attachBackCallback(owner: Fragment) {
        // The feed service callback is created only once. It is built only when the context is a
        // KeyDownActivity whose activity resolves; later calls reuse it.
        if (backCallback == null) {
            if (context is KeyDownActivity) {
                val activity = ActivityResolver.findActivity(context)
                if (activity != null) {
                    val service = ServiceManager.get().getService(ICommercializeFeedService::class.java)
                    backCallback = service?.createBackPressCallback(
                        activity, fragmentHolder.value?.fragment, RecordingBackPressHandler(this)
                    )
                }
            }
        }
        // The dispatcher fallback runs when the left side evaluates to null, which covers a
        // missing backCallback. The listener is bound to owner's lifecycle, so it is removed when
        // owner is destroyed.
        backCallback?.enable(true) ?: ActivityResolver.findComponentActivity(context)?.onBackPressedDispatcher?.addCallback(owner, backCallbackLazy.value)
    }

    /**
     * 容器开启返回拦截时交由 KitView 处理，返回是否已处理。
     */
    fun tryHideKitView(): Boolean {
        var hidden = false
        val sparkFragment = fragmentHolder.value?.fragment
        val sparkView = if (sparkFragment is SparkFragment) sparkFragment.sparkView else null
        if (sparkView != null) {
            val containerId = sparkView.sparkContext?.containerId
            // Returns true only when BridgeRegistry2 marks the container ID as blocked and a kit
            // view exists. Otherwise the back press is left to the caller.
            val isBlocked = sparkView.sparkContext != null && containerId != null &&
                BridgeRegistry2.isBlockBackPress(containerId)
            val view = sparkView.kitView
            if (isBlocked && view != null) {
                BridgeRegistry2.setBlockBackPress(view, true, false)
                hidden = true
            }
        }
        return hidden
    }

    /**
     * 从容器栈中移除当前 Fragment。
     */
    fun popFragment() {
        val fragment = fragmentHolder.value?.fragment
        val manager = fragmentManager
        if (fragment != null && manager != null) {
            // Any exception from the transaction, such as committing after state is saved, is
            // caught and ignored.
            runCatching {
                manager.beginTransaction().remove(fragment).commit()
            }
        }
    }
}
