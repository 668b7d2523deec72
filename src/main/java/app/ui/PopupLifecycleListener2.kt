/*
 * Reacts to popup lifecycle events and ignores nearly all of them. When the schema is parsed, or
 * the popup becomes ready, it runs close handling once per popup. That handling reloads the shop
 * tab, launches a close coroutine on the main dispatcher and forwards any landing UUID from the
 * popup's schema URL to the LandingUriUtils listeners. On ready, it also finishes a
 * ShopTabOverlayActivity that is not already finishing.
 */
package app.ui

import android.content.res.Configuration
import android.view.View
import app.ui.LandingUriUtils.hasLandingUuid
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayActivity
import java.util.WeakHashMap

class PopupLifecycleListener2 : PopupLifecycleListener3 {
    override fun onConfigurationChanged(view: SparkPopup, config: Configuration) {}
    override fun onBackgroundChanged() {}
    override fun onDestroy() {}
    override fun onDetach() {}
    override fun onEnterAnimationEnd() {}
    override fun onFocusGained() {}
    override fun onFocusLost() {}
    override fun onHeightChanged(spark: SparkPopup, screenOffset: Int) {}
    override fun onHide() {}
    override fun onLoadFailed() {}
    override fun onLockStateChanged(spark: SparkPopup, newLockState: Boolean) {}
    override fun onOffsetChanged(spark: SparkPopup, otherOffset: Float) {}
    override fun onPause() {}
    override fun onPopupAttached(spark: SparkPopup) {}

    override fun onPopupClosing(spark: SparkPopup) {}
    override fun onPopupLoaded(spark: SparkPopup) {}
    override fun onPopupReady(spark: SparkPopup) {
        runCatching {
            // The class check is an exact match, so subclasses of ShopTabOverlayActivity are left
            // open. runCatching swallows any exception from finish(), so markPopupClosed still
            // runs afterwards.
            spark.activity?.takeIf { it::class.java == ShopTabOverlayActivity::class.java && !it.isFinishing }?.finish()
        }
        markPopupClosed(spark)
    }

    override fun onPopupUpdate(spark: SparkPopup) {
    }

    override fun onReady() {}
    override fun onResume() {}
    /**
     * Both this callback and onPopupReady call markPopupClosed for the same popup, and
     * closedPopups makes sure only the first call does any work.
     */
    override fun onSchemaParsed(spark: SparkPopup) {
        markPopupClosed(spark)
    }

    override fun onShow() {}
    override fun onStart() {}
    override fun onViewAttachedToWindow() {}
    override fun onViewCreated(spark: SparkPopup, contentView: View) {}
    override fun onViewDetachedFromWindow() {}

    override fun shouldDismiss(spark: SparkPopup): Boolean {
        return false
    }

    override fun shouldInitialize(spark: SparkPopup, sparkContext: SparkContext): Boolean {
        return false
    }

    override fun shouldInterceptBack(spark: SparkPopup): Boolean {
        return false
    }

    /**
     * The popups are held as weak keys, so an entry disappears once its popup is
     * garbage-collected, and the map does not keep closed popups alive.
     */
    val closedPopups = WeakHashMap<SparkPopup, Boolean>()

    /**
     * The flag is set before any side effects run. If a later step throws, the popup is still
     * marked, and the work is not retried on the next callback.
     */
    fun markPopupClosed(spark: SparkPopup) {
        // 每个弹窗只处理一次关闭
        if (closedPopups[spark] == true) return
        closedPopups[spark] = true
        ShopTabLoader.loadShopTabImmediately("page_close_resume")

        CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher).launch(block = ClosePopupCoroutine(spark))

        // Each step is null-safe. A missing schema URL, a URL that does not parse, or a URI
        // without the landing UUID parameter skips notification, but the shop tab reload and the
        // coroutine have already happened.
        spark.LLJ?.getSchemaUrl()?.let { sparkUri ->
            UriProtector.parse(sparkUri)?.let { uri ->
                if (uri.hasLandingUuid()) {
                    val uuid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri,
                        "ec_ug_landing_uuid"
                    )
                    // A null parameter value is passed on as an empty string, so listeners always
                    // receive a non-null argument.
                    LandingUriUtils.notifyLandingUuid(uuid ?: "")
                }
            }
        }
    }
}
