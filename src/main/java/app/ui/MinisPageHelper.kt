/*
 * Holds URL helpers and per-page screen-recording state. The companion functions are stateless:
 * URL joining, schema validation, main-page detection by comparing query-stripped URLs, bridge
 * registration and a default-title test. The instance field canRecordScreen is written by
 * setScreenProtection. getScreenProtectionReuseConfig saves it as a URL. When a reused SparkView
 * shows that same URL again, resetScreenProtectionOnSparkReuse marks recording as disallowed.
 */
package app.ui

import android.view.Window
import android.view.WindowManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel

class MinisPageHelper {
    @JvmField
    var canRecordScreen = true // 默认可以录屏

    companion object {

        @JvmStatic
        fun joinUrlPath(url: String, next: String): String {
            // Examples: ("a/", "/b") gives "a/b"; ("a", "b") gives "a/b"; ("a/", "b") gives "a/b";
            // ("a", "?x=1") gives "a?x=1". An empty next returns url unchanged, because "" does
            // not start with "/".
            val clearedUrl = if (next.startsWith("/")) {
                trimTrailingSlash(url)
            } else {
                url
            }
            val sb = StringBuilder()

            sb.append(clearedUrl)
            if (next.isNotEmpty()) {
                if (next.startsWith("?") || next.startsWith("/")) {
                    sb.append(next)
                } else {
                    sb.append(if (clearedUrl.endsWith("/")) next else "/$next")
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun isValidSchemaData(schemaData: SchemaParserData?): Boolean {
            if (schemaData == null) {
                return false
            } else {
                if (schemaData.minisStage == MinisStage.MINIS_STAGE_UNKNOWN) {
                    return false
                }
                if (schemaData.clientKey?.isEmpty() == true) {
                    return false
                }
                return true
            }
        }

        @JvmStatic
        fun trimTrailingSlash(url: String): String {
            // Removes at most one slash, so "a//" becomes "a/".
            return if (url.endsWith("/")) {
                url.removeSuffix("/")
            } else {
                url
            }
        }

        @JvmStatic
        fun isMainPage(minisViewModel: MinisViewModel?, currentWebLoadUrl: String?): Boolean {
            MinisLog.dSafe("isMainPage, currentWebLoadUrl:$currentWebLoadUrl")
            var minisUriWithOutParams: String? = null
            val minisUrl = minisViewModel?.minisMetaLiveData?.value?.data?.minisUrl
            if (minisUrl != null) {
                try {
                    val uri = UriProtector.parse(minisUrl).buildUpon()?.run {
                        clearQuery()
                        build()
                    }
                    minisUriWithOutParams = uri?.toString()
                    minisUriWithOutParams = minisUriWithOutParams?.let { trimTrailingSlash(it) }
                } catch (e: Exception) {
                }
            }

            var currentUriWithOutParams: String? = null
            if (currentWebLoadUrl != null) {
                try {
                    val uri = UriProtector.parse(currentWebLoadUrl).buildUpon()?.run {
                        clearQuery()
                        build()
                    }
                    currentUriWithOutParams = uri?.toString()
                    currentUriWithOutParams = currentUriWithOutParams?.let { trimTrailingSlash(it) }
                } catch (e: Exception) {
                }
            }

            // A null or unparsable mini-program URL can never match here.
            var result = minisUriWithOutParams != null && minisUriWithOutParams == currentUriWithOutParams
            if (result) {
                MinisLog.dSafe("isMainPage, result:$result, minisUriWithOutParams:$minisUriWithOutParams， currentUriWithOutParams:$currentUriWithOutParams")
                return result
            }
            // 比较 hash 路由
            if ((currentUriWithOutParams != null && currentUriWithOutParams.contains("#")) ||
                (minisUriWithOutParams != null && minisUriWithOutParams.contains("#"))
            ) {
                try {
                    // Reached only after the exact match failed, so an exception leaves result
                    // false. Two root hash paths count as equal even if their text differs.
                    result = if (minisUriWithOutParams.isNullOrEmpty() || currentUriWithOutParams.isNullOrEmpty()) {
                        false
                    } else {
                        val hash1 = UriUtils3.standardizeHash(minisUriWithOutParams)
                        val hash2 = UriUtils3.standardizeHash(currentUriWithOutParams)
                        MinisLog.dSafe("isSameHashRoute, hash1:$hash1, uri1:$minisUriWithOutParams, hash2:$hash2, uri2:$currentUriWithOutParams")
                        if (UriUtils3.isRootPath(hash1) && UriUtils3.isRootPath(hash2)) {
                            true
                        } else {
                            hash1 == hash2
                        }
                    }
                } catch (e: Exception) {
                }
                MinisLog.dSafe("isMainPage, compare hash route, result:$result")
            }

            // 兼容 /home 路由
            if ((currentUriWithOutParams != null && currentUriWithOutParams.contains("/home")) ||
                (minisUriWithOutParams != null && minisUriWithOutParams.contains("/home"))
            ) {
                try {
                    result = if (minisUriWithOutParams.isNullOrEmpty() || currentUriWithOutParams.isNullOrEmpty()) {
                        false
                    } else {
                        // 比较路由之后的路径是否完全相同
                        val subStr1 = minisUriWithOutParams.substringAfter("/home")
                        val subStr2 = currentUriWithOutParams.substringAfter("/home")
                        subStr1 == subStr2
                    }
                } catch (e: Exception) {
                    result = false
                }
                MinisLog.dSafe("isMainPage, compare /home route, result:$result")
            }

            // 兼容 /index.html 路由
            if ((currentUriWithOutParams != null && currentUriWithOutParams.contains("/index.html")) ||
                (minisUriWithOutParams != null && minisUriWithOutParams.contains("/index.html"))
            ) {
                try {
                    // Same rule as the /home check, applied to "/index.html". It runs last, so it
                    // can turn a true hash-route result back to false.
                    result = if (minisUriWithOutParams.isNullOrEmpty() || currentUriWithOutParams.isNullOrEmpty()) {
                        false
                    } else {
                        // 比较路由之后的路径是否完全相同
                        val subStr1 = minisUriWithOutParams.substringAfter("/index.html")
                        val subStr2 = currentUriWithOutParams.substringAfter("/index.html")
                        subStr1 == subStr2
                    }
                } catch (e: Exception) {
                    result = false
                }
                MinisLog.dSafe("isMainPage, compare /index.html route, result:$result")
            }

            MinisLog.dSafe("isMainPage, result:$result, minisUriWithOutParams:$minisUriWithOutParams， currentUriWithOutParams:$currentUriWithOutParams")
            return result
        }

        @JvmStatic
        fun registerBridgeClasses() {
            // Registers each bridge class with BridgeRegistry2 one by one. A new bridge class
            // needs its own line here.
            BridgeRegistry2.register(ShareMethod4::class.java)
            BridgeRegistry2.register(BridgeModule02::class.java)
            BridgeRegistry2.register(BridgeModule03::class.java)
            BridgeRegistry2.register(RechargeMethod::class.java)
            BridgeRegistry2.register(TradeOrderSelectMethod::class.java)
            BridgeRegistry2.register(CheckBalanceMethod2::class.java)
            BridgeRegistry2.register(OpenBalanceMethod::class.java)
            BridgeRegistry2.register(HideRibbonMethod::class.java)
            BridgeRegistry2.register(MinisSubscriptionChangeMethod::class.java)
            BridgeRegistry2.register(MinisSubscriptionReactiveMethod::class.java)
            BridgeRegistry2.register(CreateSubscriptionMethod::class.java)
            BridgeRegistry2.register(NavigationBarColorApi::class.java)
            BridgeRegistry2.register(GetStartedBridgeMethod::class.java)
            BridgeRegistry2.register(EduGuidanceRewardApi::class.java)
            BridgeRegistry2.register(InsideGameEduApi::class.java)
            BridgeRegistry2.register(DesktopShortcutRewardApi::class.java)
            BridgeRegistry2.register(VConsoleHandler::class.java)
            BridgeRegistry2.register(RewardAdHandler::class.java)
            BridgeRegistry2.register(RewardedVideoAdShowMethod::class.java)
            BridgeRegistry2.register(InterstitialAdHandler::class.java)
            BridgeRegistry2.register(RewardAdRequestHandler::class.java)
        }

        @JvmStatic
        fun isDefaultWebTitle(currentWebLoadUrl: String?, title: String?): Boolean {
            MinisLog.dSafe("isWebviewTitleDefaultWebUrl, currentWebLoadUrl:$currentWebLoadUrl, title:$title")
            if (currentWebLoadUrl.isNullOrEmpty() || title.isNullOrEmpty()) {
                return false
            } else {
                if (currentWebLoadUrl.contains(title)) {
                    return true
                }
                return false
            }
        }
    }

    // 不可录屏时记录当前页面地址，供 Spark 复用时恢复录屏保护
    fun getScreenProtectionReuseConfig(currentLoadUrl: String?): MinisScreenProtectionReuseConfig{
        // webUrl stays null while recording is allowed, so a later reuse finds nothing to restore.
        return MinisScreenProtectionReuseConfig().also { config ->
            if (canRecordScreen){
                config.webUrl = null
            }else{
                config.webUrl = currentLoadUrl
            }
            MinisLog.dSafe("getMinisScreenProtectionReuseConfigOnDestroy, config:$config")
        }
    }

    // 设置录屏保护
    fun setScreenProtection(window: Window?, isProtect: Boolean) {
        if (isProtect) {
            // FLAG_SECURE blocks screenshots and recording of the window. canRecordScreen is
            // updated even when window is null and no flag is set.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            canRecordScreen = false
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            canRecordScreen = true
        }
        MinisLog.dSafe("makeScreenProtection, canRecordScreen:$canRecordScreen")
    }

    // 进入 spark 复用，要保持和之前小程序页的录屏保护一致
    fun resetScreenProtectionOnSparkReuse(mSparkView: SparkView?, currentWebLoadUrl: String?) {
        // Changes only canRecordScreen and does not touch window flags. The stored config is
        // removed whenever it holds a URL, even a different one, so only the first reuse can see
        // it.
        val sparkContext = mSparkView?.sparkContext
        val storage = sparkContext?.getData(MinisScreenProtectionReuseConfig::class.java)
        val status = storage?.webUrl
        if (status != null) {
            if (currentWebLoadUrl != null && currentWebLoadUrl == status){
                canRecordScreen = false
                MinisLog.dSafe("setScreenProtectionWhenSparkReuse, current url same with canRecordScreen:$canRecordScreen")
            }
            // 拿出一次后就删掉
            mSparkView?.sparkContext?.removeData(MinisScreenProtectionReuseConfig::class.java)
            MinisLog.dSafe("setScreenProtectionWhenSparkReuse, current web url:$currentWebLoadUrl")
        }
    }
}
