/*
 * Holds the mutable state of one ad web page container: the raw ad object, URLs, display flags,
 * counters and nested state holders, all passed in through the data-class constructor with
 * defaults. Most methods are read-only accessors that return a constructor field or reach into
 * awemeRawAd through a null-safe chain with a fallback, so a model without an ad still answers
 * with 0, false, an empty string or null. Derived values are computed on demand: the ad info JSON,
 * the real load URL and the playable-URL match, which is cached after its first read. customCopy
 * is the copy path that replaces the nested holders with their own copies and keeps the container
 * ID, while equals and hashCode are written out by hand over the constructor properties.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdWebMultiTabModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdWebRecordingModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.FailMsgModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.LoginModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.PaymentModel
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig
import com.ss.android.ugc.aweme.feed.model.AutofillModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint
import com.ss.android.ugc.aweme.feed.model.EfficiencyComponents
import org.json.JSONObject
import java.io.Serializable
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 广告网页容器的核心数据模型
 */
data class AdWebModel(
    var awemeRawAd: AwemeRawAd? = null,                          // 广告原始数据对象
    var title: String? = null,                                    // 网页标题
    var url: String? = null,                                      // 网页加载地址，主要的页面URL
    var originalUrl: String? = null,                             // 原始URL
    var isServerRedirection: Boolean? = false,                   // 是否服务器重定向
    var commerceEnterFrom: String? = null,
    var refer: String? = null,                                   // 来源标识
    var awemeId: String? = null,                                  // 关联视频ID
    var awemeAuthorUid: String? = null,                          // 关联作者ID，视频发布者的用户ID
    var previewMode: Boolean = false,                            // 预览模式
    var feedBackgroundLoadMode: Boolean = false,                 // Feed 后台加载模式
    var forbidJump: Boolean = false,                             // 禁止跳转
    var useWebUrl: Int = 0,                                      // 是否使用网页URL
    var requestId: String? = null,                               // 请求ID
    var sessionId: String = "0",                                 // 会话ID
    var messageSessionId: String? = UUID.randomUUID().toString(), // 消息会话ID
    var isNineScreen: Int = 0,                                   // 九屏模式
    var isFromJsb: Boolean = false,                              // 来自JSB调用
    var webInitTime: Long = System.currentTimeMillis(),         // Web初始化时间，页面初始化时间戳
    var extraInfo: String = "",                                 // 额外信息，扩展数据字段

    // 当前URL（可能与原始URL不同）
    var currentUrl: String? = null,

    // 首页标识
    var firstPage: Int = 1,

    // 预加载状态
    var preloadStatus: Int = -1,

    // 广告信息
    var hasAdInfoJson: String = "",
    var adInfoJson: String = "",

    // 页面显示相关
    var shouldClearHistory: Boolean = true,
    var hideNavBar: Boolean = false,
    var hideTitleBar: Boolean = false,              // 是否隐藏标题栏
    var transStatusBar: Boolean = false,
    var disableImmersionBar: Boolean = false,

    // 背景颜色
    var containerBgColor: String? = null,

    // 初始数据
    var initialData: String? = null,

    // 预渲染
    var isPreRender: Boolean = false,

    // 权限状态
    var cameraGranted: Boolean = false,
    var audioGranted: Boolean = false,
    var locationGranted: Boolean = false,

    // 页面来源
    var fromAdWebPage: Boolean = false,

    // 广告通用数据
    var adCommonData: AdCommonData = AdCommonData(
        false, false, false, false, WebViewVisibility.VISIBLE, SessionStartState.DEFAULT_SESSION_START,
        Collections.synchronizedList(ArrayList()), null, null, false, null, null
    ),

    // 锚点类型
    var anchorType: Int = 0,

    // 伪广告标记
    var isPseudoAd: Int? = 0,

    // 非广告网页模型
    var nonAdWebModel: NonAdWebModel? = null,

    // Web页面复用模式
    var isWebPageReuse: Boolean = false,

    // Web页面点击计数
    var webPageClickCount: Int = 0,

    // 样式相关
    var useNewStyle: Boolean = false,
    var isFullScreen: Boolean = false,
    var sceneWhenUseNativeHeaderStyle: String? = null,     // 使用原生头部样式时的场景

    // 弹窗相关
    var needShowEventPopup: Boolean? = null,               // 是否需要显示事件弹窗

    // 底部模型
    var adLpBottomModel: AdLpBottomModel? = null,

    // 可见性状态
    var isVisible: Int = 1,

    // 跳转状态
    var isJump: Boolean = false,                           // 是否跳转

    // 页面来源
    var pageSource: Int = 1,

    // 日志状态
    var hadLog: Boolean? = null,                           // 是否有日志

    // 跳转次数
    var jumpTimes: Int = 0,

    // 背景状态
    var isBackground: Int = 0,                            // 是否在后台

    // 时间相关
    var lastTime: Long = System.currentTimeMillis(),
    var backgroundDurationFromLoad: Long = 0L,            // 从加载开始的后台时间
    var backgroundDurationFromFinish: Long = 0L,           // 从完成的后台时间

    // Web页面滚动统计
    var webPageScrollCount: Int = 0,                       // 画面滚动次数
    var webPageScrollOffset: Float = 0f,                   // 画面滚动位置

    // 当前偏移
    var currentOffset: Int = 0,

    // 页面显示状态
    var isOnShow: Boolean = false,                         // 页面是否onShow

    // 点击和滚动统计
    var allClickCount: Int = 0,                            // 点击次数
    var allScrollCount: Int = 0,                           // 滚动次数

    // 页面开始标识
    var hasPageStart: Int = 0,                             // 是否已经onPageStart过

    // 重定向类型
    var redirectType: Int = -1,                            // 重定向类型
    var redirectTypeAtPageStart: Int = -1,                 // 网页开始时的重定向类型

    // 安全性
    var isSecured: Int = 1,                                // 是否安全

    // 标题截断
    var isTitleTruncated: Boolean = false,                 // 标题是否被截断

    // Sheet相关
    var sheetRatio: Int = 100,
    var fromBlackNavBar: Boolean = true,                   //是否使用黑色系统栏
    var fromTransparentStatusBarPage: Boolean = false,
    var tuxSheetConfig: TuxSheetConfig? = null,
    var isPreWarm: Boolean = false,
    var isSheetVariantFullScreen: Boolean = false,
    var sheetExpanded: Boolean = false,
    var enableReuseWeb: Boolean = false,
    var preloadH5Type: Int = 0,
    var adlpPopUpModel: AdlpPopUpModel? = null,   //落地页的弹窗
    var isReenterModel: Boolean = false,  //是否二次进入复用页面
    var onLoadUrlCheck: Boolean = false, // 是否检测onLoadUrl
    var shouldShowHistoryTips: Boolean = false, // 是否需要显示浏览历史提示
    var showedHistoryTips: Boolean = false, //是否已经显示过浏览历史提示
    var bottomBarShowing: Boolean = true,  // 底部栏是否在显示
    var iabIsShowAndDelayInChangedScreen: Boolean = false,
    var iabResume: Boolean = true, //iab sdk 是否是resume
    var iabResumeFinish: Boolean = false, //是否iabResume 完毕
    val webLoadStatusModel: WebLoadStatusModel = WebLoadStatusModel(0L, 0L, -1, false),
    val reuseDataModel: ReuseData = ReuseData(ReuseState.NORMAL, false),
    val recordingModel: AdWebRecordingModel = AdWebRecordingModel(
        AtomicInteger(0), AtomicLong(0L), AtomicLong(0L), AtomicBoolean(false)
    ),
    var preWarmV2Status: Long = 0,
    var createScene: Int = -1,
    var forceShowNavBar: Boolean = false,
    var adWebLoadingFormatModel: AdWebLoadingFormatModel? = null,
    var authorAvatar: UrlModel? = null,

    val resourceModel: ResourceModel = ResourceModel(
        ConcurrentHashMap(), null, null, AtomicInteger(0), AtomicInteger(0),
        AtomicInteger(0), AtomicInteger(0), AtomicLong(0L)
    ),
    // 是否返回上一页面
    var isBack: Int = 0,
    // 是否前进到下一页
    var isGoForward: Int = 0,
    var pageOrder: Int = 1,
    var pageCount: Int = 0,
    // 添加了ttclid的当前Url
    var currentUrlAddedTtclid: String? = null,
    var utmParams: Map<String, String>? = null,

    // 页面加载完成状态
    var isLoadFinish: Boolean = false,

    var pageStartTime: Long = 0L,
    // AI组件是否已展示过
    var aiComponentHasShowed: Boolean = false,
    var iEnterProfilePage: Runnable? = null,
    var efficiencyComponents: EfficiencyComponents? = null,

    // 点击过关闭所有网页按钮
    var clickedCloseAll: Boolean = false,
    var hasLoadUrlForIABRecording: Boolean = false,
    var iabType: Int = 0,

    var bocRuleMatcher: BocRuleMatcher? = null,

    // 保存登录态的model
    var loginModel: LoginModel? = null,

    var paymentModel: PaymentModel = PaymentModel(null, null, null, null, null, 0, null),
    var changeToUrl: String? = null,
    var reportAdExtraData: String? = null,

    var aiAgentConfig: AiAgentConfig? = null,
    var cacheAgentActionQuestions: MutableList<CommerceAgentHint> = mutableListOf(),
    var multiTapModel: AdWebMultiTabModel = AdWebMultiTabModel(0, 0, 0, 0, 0, 0, 0, 0),
    var loadStarted: Boolean = false,
    // 按下时的Y坐标
    var downY: Float = 0f,

    var isBannerShowedByExternalGuide: Boolean = false, // 外链型banner是否曾经显示过
    var failMsgModel: FailMsgModel? = FailMsgModel(null, 1, 0),
    var autofillJsInjected: Boolean = false,
    // 进入落地页场景
    var enterScene: String? = null,
    var webPipModel: WebPipModel? = null,

    var alphaLoadingEffectiveScene: Int = 0

) : IAdWebModel, Serializable {
    // Builds a new JSONObject on every read from awemeRawAd: creative ID string, ad type, log
    // extra, download URL, package name, app name and a code flag. Because every put sits inside
    // one runCatching, an exception partway through is swallowed and the keys already put stay, so
    // a caller may receive a partial object rather than an error.
    val adInfoMethodObj: JSONObject
        get() {
            val obj = JSONObject()
            // Without a raw ad nothing is added and the caller gets an empty object.
            awemeRawAd?.let { raw ->
                runCatching {
                    obj.put("cid", raw.creativeIdStr)
                    obj.put("ad_type", raw.systemOrigin)
                    obj.put("log_extra", raw.logExtra)
                    val downloadUrl = raw.downloadUrl
                    obj.put("download_url", downloadUrl)
                    obj.put("package_name", raw.packageName)
                    obj.put("app_name", raw.appName)
                    val creativeId = raw.creativeId
                    // code is 0 only when creativeId is exactly 0L; a null creativeId and every
                    // nonzero ID give 1. For example creativeId 0 gives code 0, while creativeId
                    // 42 or null gives code 1.
                    if (creativeId != null && creativeId == 0L) {
                        obj.put("code", 0)
                    } else {
                        obj.put("code", 1)
                    }
                }
            }
            return obj
        }
    // Read live from awemeRawAd on each call, so it follows any replacement of that object and
    // returns null when there is no raw ad.
    fun ttclid(): String? = awemeRawAd?.ttclid

    // Declared in the class body rather than the constructor, so it is left out of equals,
    // hashCode, toString and the generated copy(); customCopy carries it over by hand.
    var containerId: String? = null

    // Runs on every construction, including each data-class copy().
    init {
        // When the enableFixContainerId setting is off, the ID becomes the current epoch
        // milliseconds, a dash and a random UUID, so two models built in the same millisecond
        // still differ. When the setting is on, containerId stays null until something assigns it.
        if (!AdWebSettings.settings.value.enableFixContainerId) {
            containerId = buildString {
                append(System.currentTimeMillis())
                append("-")
                append(UUID.randomUUID())
            }
        }
    }

    // Returns false for this model whatever the ad data says.
    override fun enableCardPreload(): Boolean {
        return false
    }

    override fun getIsFromJsb(): Boolean {
        return isFromJsb
    }

    // Named like a boolean query but returns the Int firstPage, whose default is 1.
    override fun getIsFirstPage(): Int {
        return firstPage
    }

    // Not an interface override; it exposes isWebPageReuse, a separate field from the
    // enableReuseWeb flag that isReuseMode reports.
    fun getIsWebPageReused(): Boolean {
        return isWebPageReuse
    }

    // Reports enableReuseWeb, not isWebPageReuse.
    override fun isReuseMode(): Boolean {
        return enableReuseWeb
    }

    // Falls back to 0 when there is no raw ad or it carries no value.
    override fun getPreloadAdWeb(): Int {
        return awemeRawAd?.preloadWeb ?: 0
    }

    // Returns the model's own preloadStatus (default -1), not a value taken from the raw ad as
    // getPreloadAdWeb does.
    override fun getPreloadWebStatus(): Int {
        return preloadStatus
    }

    // Reads preloadH5Type from the raw ad, not the model's own preloadH5Type constructor field;
    // the two are stored separately and can differ.
    fun getPreloadWebType(): Int {
        return awemeRawAd?.preloadH5Type ?: 0
    }

    override fun getRawAd(): AwemeRawAd? {
        return awemeRawAd
    }

    override fun getPreloadAdChannel(): String? {
        return awemeRawAd?.channelName
    }

    // A missing raw ad or a missing value both give 0.
    override fun isPreloadSecondPage(): Int {
        return awemeRawAd?.preloadWebSecondPage?:0
    }

    override fun isPreviewMode(): Boolean {
        return previewMode
    }

    // Gives the literal "{}" instead of null when there is no raw ad or no log extra, so callers
    // get a JSON-shaped string in those cases.
    override fun getRealLogExtra(): String {
        return awemeRawAd?.logExtra ?: "{}"
    }

    // 缓存 isPlayableUrl 的计算结果
    private var playableUrlCache:Boolean?=null

    // Tells whether the page URL points at the same resource as the raw ad's playable URL.
    val isPlayableUrl: Boolean
        get() {
            // Once computed, the result is kept for the life of this instance, so later changes to
            // url or awemeRawAd do not change it. A copy starts with an empty cache because this
            // field is not a constructor property.
            if (playableUrlCache != null) {
                return playableUrlCache!!
            }
            var result = false
            // Only a non-empty playable URL can produce true; without one the cached result is
            // false.
            awemeRawAd?.playableData?.playableUrl?.let { playableUrl ->
                if (StringParser.isNotEmpty(playableUrl)) {
                    val url1 = this.url
                    val url2 = awemeRawAd?.playableData?.playableUrl
                    try {
                        // If either side is null or empty they match only when both are, but the
                        // outer check already makes url2 non-empty, so an empty url1 yields false
                        // here.
                        result = if (url1.isNullOrEmpty() || url2.isNullOrEmpty()) {
                            url1.isNullOrEmpty() && url2.isNullOrEmpty()
                        } else {
                            val scheme1 = UriProtector.parse(url1)
                            val scheme2 = UriProtector.parse(url2)
                            if (scheme1.isHierarchical && scheme2.isHierarchical) {
                                scheme1.scheme == scheme2.scheme &&
                                scheme1.host == scheme2.host &&
                                (scheme1.path ?: "").trimEnd('/') == (scheme2.path ?: "").trimEnd('/') &&
                                getPort(scheme1) == getPort(scheme2)
                            } else {
                                // Opaque URIs, which have no hierarchical parts to compare, fall
                                // back to exact string equality.
                                url1 == url2
                            }
                        }
                    } catch (t: Throwable) {
                        // Any failure while parsing or comparing counts as no match and is cached
                        // like any other result.
                        result = false
                    }
                }
            }
            playableUrlCache = result
            return result
        }

    // 未指定端口时按 scheme 取默认端口
    private fun getPort(uri: Uri): Int {
        // A port of -1 means none was written in the URI, so http and https fill in 80 and 443.
        // Any other scheme without a port stays -1, so two such URIs compare equal on port.
        return when {
            uri.port != -1 -> uri.port
            uri.scheme == "http" -> 80
            uri.scheme == "https" -> 443
            else -> -1
        }
    }

    // True only when the model came from a JSB call and refer is exactly "landing_page"; either
    // condition alone gives false.
    override fun isFromLynxPage(): Boolean {
        return isFromJsb && refer == "landing_page"
    }

    fun getNetworkOptimization(): Int {
        // Gives 0 when the raw ad, its network optimization object or the value is missing.
        return awemeRawAd?.landingPageNetworkOptimization?.networkOptimization ?: 0
    }

    // 0L is the fallback with no raw ad, so a missing ad and a zero creative ID look the same to
    // callers.
    override fun getRealCreativeId(): Long {
        return awemeRawAd?.creativeId ?: 0L
    }

    // Empty string is the fallback with no raw ad or no ID string.
    override fun getRealCreativeIdStr(): String {
        return awemeRawAd?.creativeIdStr ?: ""
    }

    // Chooses "splash" whenever the raw ad has splash info, and "feed" otherwise, including when
    // there is no raw ad at all.
    override fun getPreloadAdScene(): String {
        return if (awemeRawAd?.splashInfo != null) {
            "splash"
        } else {
            "feed"
        }
    }

    override fun enableWebGoogleLogin(): Boolean {
        // Comparing with true turns a missing ad or a null flag into false.
        return this.awemeRawAd?.isEnableWebGoogleLogin == true
    }

    // Returns false in preview mode regardless of the ad's flag.
    fun enableAmazonAd(): Boolean {
        return !previewMode && awemeRawAd?.isAmazonAd == true
    }

    // Picks the URL to load. The JSB branch is taken when the model came from a JSB call or the
    // raw ad carries JSB URL data with a non-null webUrl; that branch prefers the JSB webUrl and
    // falls back to the model's url. Otherwise the raw ad's webUrl is used, and a missing raw ad
    // or webUrl returns null at once. An empty result also becomes null, e.g. isFromJsb true, no
    // JSB data and url "" gives null.
    fun getRealLoadUrl(): String? {
        val dataFromJsharp = awemeRawAd?.adWebUrlDataFromJsb
        // Because && binds tighter than ||, the condition reads isFromJsb || (data present &&
        // data.webUrl present).
        val webUrl = if (this.isFromJsb || dataFromJsharp != null && dataFromJsharp.webUrl != null) {
            // Reads the same field as dataFromJsharp; when isFromJsb alone opened this branch it
            // can be null, and the model's url is used instead.
            val adWebUrlDataFromJsb = awemeRawAd?.adWebUrlDataFromJsb
            adWebUrlDataFromJsb?.webUrl ?: this.url
        } else {
            awemeRawAd?.webUrl ?: return null
        }
        if (webUrl != null && webUrl.isNotEmpty()) {
            return webUrl
        }
        return null
    }

    /**
     * 当前可用的 Url，
     */
    fun getCurrentUrlOrWebUrl(): String? {
        // An empty currentUrl counts as unset, so "" falls back to url; url itself is returned as
        // it is, even when null or empty.
        if (currentUrl.isNullOrEmpty()) {
            return url
        }
        return currentUrl
    }

    override fun getIABPaymentModel(): PaymentModel? {
        // paymentModel is non-null by its declared type, although the interface signature allows
        // null.
        return this.paymentModel
    }

    override fun getIABMessageSessionId(): String? {
        // messageSessionId defaults to a random UUID per construction; a data-class copy keeps the
        // source's value because copy() passes the existing value as an argument.
        return this.messageSessionId
    }

    override fun getIABLoginModel(): LoginModel? {
        return this.loginModel
    }

    override fun getAdContainerId(): String? {
        // Null when the init block skipped generation and nothing else set it; right after
        // customCopy it is non-null, because that path puts in an empty string for null.
        return containerId
    }

    fun getOriginalWebUrl(): String? {
        // Decides by the raw ad's isServerRedirection, not the model's own isServerRedirection
        // field. Only when that flag is true does it prefer the raw ad's originalWebUrl, falling
        // back to url when that is null; a missing raw ad counts as not redirected.
        return if (awemeRawAd?.isServerRedirection != true) {
            url
        } else {
            awemeRawAd?.originalWebUrl ?: url
        }
    }

    override fun getLoadUrl(): String? {
        // Returns the url field unchanged, whereas getRealLoadUrl may take the URL from the raw ad
        // or from JSB data.
        return url
    }

    override fun getLpRefer(): String? {
        return refer
    }

    override fun sheetExpanded(): Boolean {
        return sheetExpanded
    }

    override fun sheetVariantFullScreenMode(): Boolean {
        return isSheetVariantFullScreen
    }

    override fun setVisible(visibility: WebViewVisibility) {
        // Writes into adCommonData, which is part of equals and hashCode, so changing visibility
        // also changes this model's equality and hash.
        adCommonData.webViewVisible = visibility
    }

    override fun autofillEnable(): Boolean {
        // Treats a missing ad or autofill model as disabled.
        return this.awemeRawAd?.autofillModel?.enable ?: false
    }

    fun autofillModel(): AutofillModel? {
        return this.awemeRawAd?.autofillModel
    }

    fun enableNativeCheckoutInIAB(): Boolean {
        // False in preview mode; otherwise the raw ad's native checkout flag must be exactly true.
        return this.previewMode.not() &&
                this.awemeRawAd?.shopifyData?.enableNativeCheckout == true
    }

    fun enableClickIdAttach(): Boolean {
        // Only the value 1 turns this on; 0, any other value and a missing ad all give false.
        return this.awemeRawAd?.enableClickIdAttach == 1
    }

    override fun isAutofillNoneffective(): Int? {
        // Returns null rather than a default when the ad or its landing page config is missing, so
        // callers have three cases to handle.
        return this.awemeRawAd?.landingPageConfig?.isAutofillNoneffective
    }

    fun aiBotEnableInIAB(): Boolean {
        // All three must hold: not preview mode, the raw ad's global bot switch, and the bot flag
        // in aiAgentConfig. aiAgentConfig is a model field separate from the raw ad, so it must be
        // set on the model for this to be true.
        return this.previewMode.not() &&
                this.awemeRawAd?.isGlobalEnableBot() == true &&
                aiAgentConfig?.botConfig?.aiBotEnable == true
    }


    override fun pureMode(): Boolean {
        // A missing ad or config is treated as not pure mode.
        return this.awemeRawAd?.landingPageConfig?.strictUsePureLink?:false
    }


    // Copies the model and replaces adCommonData, tuxSheetConfig, webLoadStatusModel,
    // reuseDataModel, recordingModel and resourceModel with the results of their own copy() calls.
    // All other properties, including awemeRawAd, the lists, maps and the payment and login
    // models, are passed as the same references, as Kotlin's generated copy() does.
    fun customCopy(): AdWebModel {
        // Saved because containerId is not a constructor property: copy() runs the init block on
        // the new instance, which leaves it null or generates a fresh ID, and the source's value
        // is put back below.
        val mContainerId = containerId
        val adCommon = this.adCommonData.copy()
        val tuxSheetConfig = this.tuxSheetConfig?.copy()
        val webLoadStatusModel = this.webLoadStatusModel.copy()
        val reuseDataModel = this.reuseDataModel.copy()
        val recordModel = this.recordingModel.copy()
        val resourceModel = this.resourceModel.copy()
        // tuxSheetConfig may be null, in which case the copy also gets null.
        val copy = copy(
            adCommonData = adCommon,
            tuxSheetConfig = tuxSheetConfig,
            webLoadStatusModel = webLoadStatusModel,
            reuseDataModel = reuseDataModel,
            recordingModel = recordModel,
            resourceModel = resourceModel
        )
        // A null source ID becomes an empty string here, so the copy's getAdContainerId does not
        // return null right after copying.
        copy.containerId = mContainerId?:""
        return copy
    }

    // Hand-written equality over the constructor properties in declaration order. containerId and
    // playableUrlCache are body properties and are not compared, so two models with different
    // container IDs can still be equal. Any new constructor property must be added here and to
    // hashCode together, so that equal objects keep hashing alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdWebModel) return false

        if (awemeRawAd != other.awemeRawAd) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (originalUrl != other.originalUrl) return false
        if (isServerRedirection != other.isServerRedirection) return false
        if (commerceEnterFrom != other.commerceEnterFrom) return false
        if (refer != other.refer) return false
        if (awemeId != other.awemeId) return false
        if (awemeAuthorUid != other.awemeAuthorUid) return false
        if (previewMode != other.previewMode) return false
        if (feedBackgroundLoadMode != other.feedBackgroundLoadMode) return false
        if (forbidJump != other.forbidJump) return false
        if (useWebUrl != other.useWebUrl) return false
        if (requestId != other.requestId) return false
        if (sessionId != other.sessionId) return false
        if (messageSessionId != other.messageSessionId) return false
        if (isNineScreen != other.isNineScreen) return false
        if (isFromJsb != other.isFromJsb) return false
        // webInitTime and lastTime default to the clock at construction, so two models built
        // separately from the same inputs usually differ here; a copy passes the same values
        // through and keeps them equal.
        if (webInitTime != other.webInitTime) return false
        if (extraInfo != other.extraInfo) return false
        if (currentUrl != other.currentUrl) return false
        if (firstPage != other.firstPage) return false
        if (preloadStatus != other.preloadStatus) return false
        if (hasAdInfoJson != other.hasAdInfoJson) return false
        if (adInfoJson != other.adInfoJson) return false
        if (shouldClearHistory != other.shouldClearHistory) return false
        if (hideNavBar != other.hideNavBar) return false
        if (hideTitleBar != other.hideTitleBar) return false
        if (transStatusBar != other.transStatusBar) return false
        if (disableImmersionBar != other.disableImmersionBar) return false
        if (containerBgColor != other.containerBgColor) return false
        if (initialData != other.initialData) return false
        if (isPreRender != other.isPreRender) return false
        if (cameraGranted != other.cameraGranted) return false
        if (audioGranted != other.audioGranted) return false
        if (locationGranted != other.locationGranted) return false
        if (fromAdWebPage != other.fromAdWebPage) return false
        if (adCommonData != other.adCommonData) return false
        if (anchorType != other.anchorType) return false
        if (isPseudoAd != other.isPseudoAd) return false
        if (nonAdWebModel != other.nonAdWebModel) return false
        if (isWebPageReuse != other.isWebPageReuse) return false
        if (webPageClickCount != other.webPageClickCount) return false
        if (useNewStyle != other.useNewStyle) return false
        if (isFullScreen != other.isFullScreen) return false
        if (sceneWhenUseNativeHeaderStyle != other.sceneWhenUseNativeHeaderStyle) return false
        if (needShowEventPopup != other.needShowEventPopup) return false
        if (adLpBottomModel != other.adLpBottomModel) return false
        if (isVisible != other.isVisible) return false
        if (isJump != other.isJump) return false
        if (pageSource != other.pageSource) return false
        if (hadLog != other.hadLog) return false
        if (jumpTimes != other.jumpTimes) return false
        if (isBackground != other.isBackground) return false
        if (lastTime != other.lastTime) return false
        if (backgroundDurationFromLoad != other.backgroundDurationFromLoad) return false
        if (backgroundDurationFromFinish != other.backgroundDurationFromFinish) return false
        if (webPageScrollCount != other.webPageScrollCount) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f;
        // hashCode uses Float.hashCode, which agrees with this.
        if (webPageScrollOffset.compareTo(other.webPageScrollOffset) != 0) return false
        if (currentOffset != other.currentOffset) return false
        if (isOnShow != other.isOnShow) return false
        if (allClickCount != other.allClickCount) return false
        if (allScrollCount != other.allScrollCount) return false
        if (hasPageStart != other.hasPageStart) return false
        if (redirectType != other.redirectType) return false
        if (redirectTypeAtPageStart != other.redirectTypeAtPageStart) return false
        if (isSecured != other.isSecured) return false
        if (isTitleTruncated != other.isTitleTruncated) return false
        if (sheetRatio != other.sheetRatio) return false
        if (fromBlackNavBar != other.fromBlackNavBar) return false
        if (fromTransparentStatusBarPage != other.fromTransparentStatusBarPage) return false
        if (tuxSheetConfig != other.tuxSheetConfig) return false
        if (isPreWarm != other.isPreWarm) return false
        if (isSheetVariantFullScreen != other.isSheetVariantFullScreen) return false
        if (sheetExpanded != other.sheetExpanded) return false
        if (enableReuseWeb != other.enableReuseWeb) return false
        if (preloadH5Type != other.preloadH5Type) return false
        if (adlpPopUpModel != other.adlpPopUpModel) return false
        if (isReenterModel != other.isReenterModel) return false
        if (onLoadUrlCheck != other.onLoadUrlCheck) return false
        if (shouldShowHistoryTips != other.shouldShowHistoryTips) return false
        if (showedHistoryTips != other.showedHistoryTips) return false
        if (bottomBarShowing != other.bottomBarShowing) return false
        if (iabIsShowAndDelayInChangedScreen != other.iabIsShowAndDelayInChangedScreen) return false
        if (iabResume != other.iabResume) return false
        if (iabResumeFinish != other.iabResumeFinish) return false
        if (webLoadStatusModel != other.webLoadStatusModel) return false
        if (reuseDataModel != other.reuseDataModel) return false
        if (recordingModel != other.recordingModel) return false
        if (preWarmV2Status != other.preWarmV2Status) return false
        if (createScene != other.createScene) return false
        if (forceShowNavBar != other.forceShowNavBar) return false
        if (adWebLoadingFormatModel != other.adWebLoadingFormatModel) return false
        if (authorAvatar != other.authorAvatar) return false
        if (resourceModel != other.resourceModel) return false
        if (isBack != other.isBack) return false
        if (isGoForward != other.isGoForward) return false
        if (pageOrder != other.pageOrder) return false
        if (pageCount != other.pageCount) return false
        if (currentUrlAddedTtclid != other.currentUrlAddedTtclid) return false
        if (utmParams != other.utmParams) return false
        if (isLoadFinish != other.isLoadFinish) return false
        if (pageStartTime != other.pageStartTime) return false
        if (aiComponentHasShowed != other.aiComponentHasShowed) return false
        if (iEnterProfilePage != other.iEnterProfilePage) return false
        if (efficiencyComponents != other.efficiencyComponents) return false
        if (clickedCloseAll != other.clickedCloseAll) return false
        if (hasLoadUrlForIABRecording != other.hasLoadUrlForIABRecording) return false
        if (iabType != other.iabType) return false
        if (bocRuleMatcher != other.bocRuleMatcher) return false
        if (loginModel != other.loginModel) return false
        if (paymentModel != other.paymentModel) return false
        if (changeToUrl != other.changeToUrl) return false
        if (reportAdExtraData != other.reportAdExtraData) return false
        if (aiAgentConfig != other.aiAgentConfig) return false
        // The list is compared by its elements in order, as List equality defines, not by
        // identity.
        if (cacheAgentActionQuestions != other.cacheAgentActionQuestions) return false
        if (multiTapModel != other.multiTapModel) return false
        if (loadStarted != other.loadStarted) return false
        // downY uses the same compareTo rule as webPageScrollOffset.
        if (downY.compareTo(other.downY) != 0) return false
        if (isBannerShowedByExternalGuide != other.isBannerShowedByExternalGuide) return false
        if (failMsgModel != other.failMsgModel) return false
        if (autofillJsInjected != other.autofillJsInjected) return false
        if (enterScene != other.enterScene) return false
        if (webPipModel != other.webPipModel) return false
        if (alphaLoadingEffectiveScene != other.alphaLoadingEffectiveScene) return false

        return true
    }

    // Combines the same properties as equals with the 31 * result + h scheme. Int properties are
    // added as their own value, and nullable ones add 0 when null. Most properties are var, so
    // changing a model changes its hash; a model should not be changed while it is stored as a key
    // in a hash-based collection.
    override fun hashCode(): Int {
        // Starts from the raw ad's hash, or 0 without one.
        var result = awemeRawAd?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        result = 31 * result + (isServerRedirection?.hashCode() ?: 0)
        result = 31 * result + (commerceEnterFrom?.hashCode() ?: 0)
        result = 31 * result + (refer?.hashCode() ?: 0)
        result = 31 * result + (awemeId?.hashCode() ?: 0)
        result = 31 * result + (awemeAuthorUid?.hashCode() ?: 0)
        result = 31 * result + previewMode.hashCode()
        result = 31 * result + feedBackgroundLoadMode.hashCode()
        result = 31 * result + forbidJump.hashCode()
        // An Int is its own hash, e.g. useWebUrl 2 adds 2 after the running total is multiplied by
        // 31.
        result = 31 * result + useWebUrl
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (messageSessionId?.hashCode() ?: 0)
        result = 31 * result + isNineScreen
        result = 31 * result + isFromJsb.hashCode()
        result = 31 * result + webInitTime.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + (currentUrl?.hashCode() ?: 0)
        result = 31 * result + firstPage
        result = 31 * result + preloadStatus
        result = 31 * result + hasAdInfoJson.hashCode()
        result = 31 * result + adInfoJson.hashCode()
        result = 31 * result + shouldClearHistory.hashCode()
        result = 31 * result + hideNavBar.hashCode()
        result = 31 * result + hideTitleBar.hashCode()
        result = 31 * result + transStatusBar.hashCode()
        result = 31 * result + disableImmersionBar.hashCode()
        result = 31 * result + (containerBgColor?.hashCode() ?: 0)
        result = 31 * result + (initialData?.hashCode() ?: 0)
        result = 31 * result + isPreRender.hashCode()
        result = 31 * result + cameraGranted.hashCode()
        result = 31 * result + audioGranted.hashCode()
        result = 31 * result + locationGranted.hashCode()
        result = 31 * result + fromAdWebPage.hashCode()
        result = 31 * result + adCommonData.hashCode()
        result = 31 * result + anchorType
        result = 31 * result + (isPseudoAd?.hashCode() ?: 0)
        result = 31 * result + (nonAdWebModel?.hashCode() ?: 0)
        result = 31 * result + isWebPageReuse.hashCode()
        result = 31 * result + webPageClickCount
        result = 31 * result + useNewStyle.hashCode()
        result = 31 * result + isFullScreen.hashCode()
        result = 31 * result + (sceneWhenUseNativeHeaderStyle?.hashCode() ?: 0)
        result = 31 * result + (needShowEventPopup?.hashCode() ?: 0)
        result = 31 * result + (adLpBottomModel?.hashCode() ?: 0)
        result = 31 * result + isVisible
        result = 31 * result + isJump.hashCode()
        result = 31 * result + pageSource
        result = 31 * result + (hadLog?.hashCode() ?: 0)
        result = 31 * result + jumpTimes
        result = 31 * result + isBackground
        result = 31 * result + lastTime.hashCode()
        result = 31 * result + backgroundDurationFromLoad.hashCode()
        result = 31 * result + backgroundDurationFromFinish.hashCode()
        result = 31 * result + webPageScrollCount
        // Float.hashCode matches the compareTo test in equals, so NaN hashes consistently and 0.0f
        // and -0.0f hash differently.
        result = 31 * result + webPageScrollOffset.hashCode()
        result = 31 * result + currentOffset
        result = 31 * result + isOnShow.hashCode()
        result = 31 * result + allClickCount
        result = 31 * result + allScrollCount
        result = 31 * result + hasPageStart
        result = 31 * result + redirectType
        result = 31 * result + redirectTypeAtPageStart
        result = 31 * result + isSecured
        result = 31 * result + isTitleTruncated.hashCode()
        result = 31 * result + sheetRatio
        result = 31 * result + fromBlackNavBar.hashCode()
        result = 31 * result + fromTransparentStatusBarPage.hashCode()
        result = 31 * result + (tuxSheetConfig?.hashCode() ?: 0)
        result = 31 * result + isPreWarm.hashCode()
        result = 31 * result + isSheetVariantFullScreen.hashCode()
        result = 31 * result + sheetExpanded.hashCode()
        result = 31 * result + enableReuseWeb.hashCode()
        result = 31 * result + preloadH5Type
        result = 31 * result + (adlpPopUpModel?.hashCode() ?: 0)
        result = 31 * result + isReenterModel.hashCode()
        result = 31 * result + onLoadUrlCheck.hashCode()
        result = 31 * result + shouldShowHistoryTips.hashCode()
        result = 31 * result + showedHistoryTips.hashCode()
        result = 31 * result + bottomBarShowing.hashCode()
        result = 31 * result + iabIsShowAndDelayInChangedScreen.hashCode()
        result = 31 * result + iabResume.hashCode()
        result = 31 * result + iabResumeFinish.hashCode()
        result = 31 * result + webLoadStatusModel.hashCode()
        result = 31 * result + reuseDataModel.hashCode()
        result = 31 * result + recordingModel.hashCode()
        result = 31 * result + preWarmV2Status.hashCode()
        result = 31 * result + createScene
        result = 31 * result + forceShowNavBar.hashCode()
        result = 31 * result + (adWebLoadingFormatModel?.hashCode() ?: 0)
        result = 31 * result + (authorAvatar?.hashCode() ?: 0)
        result = 31 * result + resourceModel.hashCode()
        result = 31 * result + isBack
        result = 31 * result + isGoForward
        result = 31 * result + pageOrder
        result = 31 * result + pageCount
        result = 31 * result + (this.currentUrlAddedTtclid?.hashCode() ?: 0)
        result = 31 * result + (this.utmParams?.hashCode() ?: 0)
        result = 31 * result + isLoadFinish.hashCode()
        result = 31 * result + pageStartTime.hashCode()
        result = 31 * result + aiComponentHasShowed.hashCode()
        result = 31 * result + (iEnterProfilePage?.hashCode() ?: 0)
        result = 31 * result + (efficiencyComponents?.hashCode() ?: 0)
        result = 31 * result + clickedCloseAll.hashCode()
        result = 31 * result + hasLoadUrlForIABRecording.hashCode()
        result = 31 * result + iabType
        result = 31 * result + (bocRuleMatcher?.hashCode() ?: 0)
        result = 31 * result + (loginModel?.hashCode() ?: 0)
        result = 31 * result + paymentModel.hashCode()
        result = 31 * result + (changeToUrl?.hashCode() ?: 0)
        result = 31 * result + (reportAdExtraData?.hashCode() ?: 0)
        result = 31 * result + (aiAgentConfig?.hashCode() ?: 0)
        result = 31 * result + cacheAgentActionQuestions.hashCode()
        result = 31 * result + multiTapModel.hashCode()
        result = 31 * result + loadStarted.hashCode()
        result = 31 * result + downY.hashCode()
        result = 31 * result + isBannerShowedByExternalGuide.hashCode()
        result = 31 * result + (failMsgModel?.hashCode() ?: 0)
        result = 31 * result + autofillJsInjected.hashCode()
        result = 31 * result + (enterScene?.hashCode() ?: 0)
        result = 31 * result + (webPipModel?.hashCode() ?: 0)
        result = 31 * result + alphaLoadingEffectiveScene
        // Multiplying by 31 may overflow and wrap around as Int arithmetic does; only consistency
        // with equals matters for the result.
        return result
    }

    companion object

}
