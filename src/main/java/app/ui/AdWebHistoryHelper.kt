/*
 * Writes ad landing-page visits into web history and sets up Amazon checkout support. handleAdPage
 * runs per page: it may create an AmazonCheckoutHost and, on a page error, binds the constructor's
 * ad model to the history holder and resets its size to 0. recordJsInfo turns a JSON string from
 * the page into a history entry, and recordPage inserts a plain URL/title entry only while the
 * page is in the error state. All three share one lazily created, double-checked history holder.
 */
package app.ui

import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.history.model.AdWebHistoryEntity
import com.ss.android.ugc.aweme.history.model.AdWebHistoryJSInfoModel
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils

class AdWebHistoryHelper(private val adModel: AdWebModel? = null, private val pageController: AdWebListener? = null) {
    private var lastAmazonResult: Boolean? = null
    /**
     * Replaced on every handleAdPage call where Amazon ads are enabled and a WebView is present.
     */
    private var amazonCheckoutHost: AmazonCheckoutHost? = null

    @Volatile
    private var adWebHistoryManager: AdHistoryHolder? = null

    /**
     * The Amazon step uses the adWebModel argument, while the page-error check uses the adModel
     * given to the constructor.
     */
    fun handleAdPage(webView: WebKitView?, adWebModel: AdWebModel?) {
        if (adWebModel == null) {
            return
        }
        if (adWebModel.enableAmazonAd() && webView != null) {
            this.amazonCheckoutHost = AmazonCheckoutHost(webView, this.pageController, adWebModel)
            val accessToken = adWebModel.awemeRawAd?.amazonCheckoutData?.accessToken
            adWebModel.awemeRawAd?.amazonCheckoutData?.expireTtlSec
            // Only the access token is passed on; the second argument is always null here.
            UrlAuthProcessor.process(accessToken, null)
        }
        if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isPageError(this.adModel)) {
            historyManager().bindAdModel(this.adModel)
            // With size at 0, the count guard in recordPage never returns early for a non-negative
            // count.
            historyManager().config().size = 0
        }
    }

    // 双重检查加锁，延迟创建历史管理器
    fun historyManager(): AdHistoryHolder {
        // Same double-checked pattern as the handler class: a lock-free read first, then creation
        // under the lock.
        val manager = adWebHistoryManager
        if (manager != null) {
            return manager
        }
        synchronized(this) {
            val current = adWebHistoryManager
            if (current != null) {
                return current
            }
            val created = HistoryManagerProvider.get() as AdHistoryHolder
            adWebHistoryManager = created
            return created
        }
    }

    fun recordJsInfo(obj: Any?) {
        // Any value that is not a String is ignored and nothing is recorded.
        val str = obj as? String
        if (str != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val formatTime = AdWebBarCache.formatTime(currentTimeMillis)
            // The page supplies JSON that is mapped onto AdWebHistoryJSInfoModel; its coverUrl
            // becomes the entity's icon.
            val jsInfo = GsonProtectorUtils.fromJson(GsonHelper2.getGson(), str, AdWebHistoryJSInfoModel::class.java)
            val entity = AdWebHistoryEntity(
                jsInfo.url,
                jsInfo.title,
                jsInfo.coverUrl,
                currentTimeMillis,
                formatTime,
                null,
                null,
                null,
                null,
                0,
                adModel?.adContainerId
            )
            // The arguments differ from recordPage's, which passes false, false, 4.
            historyManager().insertEntity(entity, true, true, 3)
            // Read after the insert, so the log reflects the holder state once this entry is
            // added.
            val lastTimestamp = historyManager().config().lastTimestamp
            val url = entity.url
            val iconUrl = entity.coverUrl
            val title = entity.title
            val lazyLogger = app.ui.LogicRegistry()
            lazyLogger.log(app.ui.AdLogTags.logTag) {
                "url=$url, iconUrl=$iconUrl, title=$title, lastOpenId=$lastTimestamp"
            }
        }
    }

    fun recordPage(str: String?, str2: String?) {
        if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isPageError(this.adModel)) {
            val config = historyManager().config()
            // Skips the insert when the counter for the history directory is non-zero but below
            // config.size. For example, with size 5 a count of 3 returns early, while a count of 0
            // or 5 proceeds.
            if (AdLoadCounter.count(config.dirName) != 0 && AdLoadCounter.count(config.dirName) < config.size) {
                return
            }
            val currentTimeMillis = System.currentTimeMillis()
            val formatTime = AdWebBarCache.formatTime(currentTimeMillis)
            // Only the URL and title are known here, so the icon is left null.
            historyManager().insertEntity(
                AdWebHistoryEntity(
                    str,
                    str2,
                    null,
                    currentTimeMillis,
                    formatTime,
                    null,
                    null,
                    null,
                    null,
                    0,
                    adModel?.adContainerId
                ), false, false, 4
            )
        }
    }

}
