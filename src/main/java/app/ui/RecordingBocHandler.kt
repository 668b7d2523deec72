/*
 * Decides, for one web page, when a matched request should raise the recording BOC popup.
 * onPageLoad drops events while the page is hidden, after a popup, or when enableEffectType does
 * not apply. It tracks URLs on load_url events and takes cached rules for the current URL from
 * RecordingRuleRegistry; when no rules exist, it submits a RuleFetchRequest with a ReloadCallback
 * and stops. matchRule pairs those rules with the configured BOC rules, counts hits per rule type
 * and shows the popup on the main looper once a count reaches its threshold. onHide resets this
 * state and pauses events until onShow.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.ad.recording.settings.RecordingBOCRuleModel
import com.ss.android.ugc.aweme.ad.recording.settings.RecordingBOCRulesModel
import com.ss.android.ugc.aweme.feed.model.ad.AdExternalGuideTriggerCondition
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class RecordingBocHandler(val webModel: AdWebModel) : BocRuleMatcher {
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val rulesModel: DeferredValue2 =
        LazyFactory2.create { RecordingBocRulesHolder.lazyRules.getValue() as RecordingBOCRulesModel }
    /**
     * Set by matchRule just before the popup and cleared only by onHide; while it is set,
     * onPageLoad ignores every event.
     */
    val popupShown = AtomicBoolean(false)                                                  //本页弹窗出现的标记
    var previousUrl: String = ""                                                           //上一个加载的 url
    var currentUrl: String = ""                                                            //当前加载的 url
    /**
     * Counts distinct load_url events; onHide resets it only when the page is an ad web page.
     */
    val loadCount: AtomicLong = AtomicLong(0L)
    /**
     * Set by onHide and cleared by onShow; while it is set, onPageLoad returns at once.
     */
    val hidden = AtomicBoolean(false)

    //每个规则命中次数
    val ruleTypeRecoTimesMap = mutableMapOf<String, AtomicLong>()

    override fun onPageLoad(
        sparkContext: SparkContext?,
        engineTag: String,
        method: String,
        webView: WebView?,
        eventName: String
    ) {
        if (hidden.get()) {
            return
        }

        //做边界条件，只能弹一次
        if (popupShown.get()) {
            return
        }

        //生效类型为 2，或为 1 且是 iab 页面时才继续
        val enableEffectType = (rulesModel.getValue() as RecordingBOCRulesModel).enableEffectType
        // Example: type 2 passes on any page, type 1 passes only when iabType is 1, and null, 0 or
        // any other value returns.
        if (enableEffectType == null ||
            !(enableEffectType == 2 || enableEffectType == 1 && webModel.iabType == 1)
        ) {
            return
        }

        //维护页面前后两个 url 的关系
        if (StringUtils6.equalsIgnoreCase("load_url", method)) {
            // A repeated load_url for the URL already current is ignored, so it neither shifts
            // previousUrl nor counts as a load; other methods skip this block and match against
            // the unchanged currentUrl.
            if (currentUrl.isNotBlank() && currentUrl == engineTag) {
                return
            }

            previousUrl = currentUrl
            currentUrl = engineTag
            val times = loadCount.incrementAndGet()
            // The first distinct load only records the URL: count 1 returns, and count 2 and later
            // go on to matching.
            if (times <= 1L) {
                return
            }
        }

        //处理rule规则，并且规则失效的时候，需要重新请求
        val url = currentUrl

        //尝试读一下缓存
        val rules = RecordingRuleRegistry.rulesCache.get(url)
        // A cache hit replaces the registry-wide current rules; a miss keeps whatever rules an
        // earlier URL set, so the fetch below runs only while no rules have been set at all.
        if (rules != null) {
            RecordingRuleRegistry.setCurrentRules(rules)
        }

        //如果没拿到缓存，就主动请求一下
        if (RecordingRuleRegistry.currentRules == null) {
            // The fetch path returns without matching; the ReloadCallback captures every argument
            // of this call.
            val currentRequestUrl = currentUrl
            val rawAd = webModel.awemeRawAd
            val callback = ReloadCallback(this, sparkContext, engineTag, method, webView, eventName)
            val task = RuleFetchRequest(rawAd, currentRequestUrl)
            task.callback = callback
            RecordingRuleRegistry.taskExecutor.submit(task)
            return
        }

        matchRule(webView, sparkContext, engineTag, currentUrl, method, eventName)
    }

    /**
     * A hit needs an allowed, non-blacklisted BOC rule with a ruleMatch of the same method whose
     * ruleNames equals the rule's name, and the rule's regex must be found in engineTag; the
     * method returns after the first such ruleMatch, so one call adds at most one hit.
     */
    fun matchRule(
        webView: WebView?,
        sparkContext: SparkContext?,
        engineTag: String,
        currentUrl: String,
        method: String,
        eventName: String
    ) {
        //尝试读一下缓存
        val rules = RecordingRuleRegistry.rulesCache.get(currentUrl)
        if (rules != null) {
            RecordingRuleRegistry.setCurrentRules(rules)
        }
        val currentRulesModel = RecordingRuleRegistry.currentRules ?: return

        // Empty when the URL has no parsable host, which turns off the blacklist check below.
        val realUrlHost = RecordingRuleRegistry.getHost(currentUrl)

        //根据类型拿到对应的规则
        val rules1 = when (method.lowercase(Locale.ROOT)) {
            "GET".lowercase(Locale.ROOT) -> currentRulesModel.getRules
            "POST".lowercase(Locale.ROOT) -> currentRulesModel.postRules
            else -> currentRulesModel.otherRules
        }.filter { StringUtils6.equalsIgnoreCase(it.type, method) }

        // The rule list chosen by method is also filtered to rules whose own type equals the
        // method, ignoring case; a null BOC list ends matching.
        val boc =
            (RecordingBocRulesHolder.lazyRules.getValue() as RecordingBOCRulesModel).rules ?: return


        val bocJumpRuleTypeAllowList = webModel.awemeRawAd?.feature?.bocJumpRuleTypeAllowList ?: emptyList()

        //开启循环,看一下当前现在哪些规则
        for (rule in rules1) {
            for (bocRule in boc) {
                //没有匹配规则就不干活
                val ruleMatchList = bocRule.ruleMatchList ?: continue

                //如果规则不允许直接跳过
                if (!bocJumpRuleTypeAllowList.contains(bocRule.ruleType)) {
                    continue
                }

                //黑名单处理
                if (realUrlHost.isNotBlank()) {
                    val blackList = bocRule.blackList
                    if (!blackList.isNullOrEmpty()) {
                        var isContinue = false
                        //判断是否在黑名单里面存在
                        for (item in blackList) {
                            // This is a substring test on the host: a blacklist entry "ab" skips
                            // the BOC rule for host "xaby" as well.
                            if (realUrlHost.contains(item)) {
                                isContinue = true
                                break
                            }
                        }

                        if (isContinue) {
                            continue
                        }
                    }
                }

                //循环一下当前 js 域名下的所有规则
                for (ruleMatch in ruleMatchList) {
                    //先判断一下method和规则里面的一样么
                    if (!StringUtils6.equalsIgnoreCase(ruleMatch.ruleMethod, method)) {
                        continue
                    }

                    //先判断一下规则的名字
                    if (ruleMatch.ruleNames != rule.name) {
                        continue
                    }

                    //先判断一下规则
                    if (Regex(rule.regex).containsMatchIn(engineTag).not()) {
                        continue
                    }


                    //当前规则类型累计的命中次数【累加】
                    var recoTimes = ruleTypeRecoTimesMap[bocRule.ruleType]
                    //如果发现为空，赋值起始值
                    recoTimes = if (recoTimes == null) {
                        // A missing counter is created at zero and stored, so the first hit for a
                        // rule type yields 1.
                        AtomicLong(0L).also { ruleTypeRecoTimesMap[bocRule.ruleType] = it }
                    } else {
                        recoTimes
                    }

                    //读一下这个个规则的命中了多少次
                    val times = recoTimes?.incrementAndGet()?: 0L
                    //判断一下：获取需要命中的多少次配置,如果大于本次命中次数，需要限制中断
                    val needToRecoTimes = bocRule.recoTimes?.toLong() ?: 0L
                    // Example: recoTimes 3 fires on the third counted hit for that rule type,
                    // while null or 0 never fires; the counter is not reset after firing, only by
                    // onHide.
                    if (needToRecoTimes >= 1 && needToRecoTimes <= times) {
                        val scene = currentRulesModel.scene
                        logEvent(RecordingBocPopUpEvent.EVENT, rule, engineTag, scene, eventName)

                        popupShown.set(true)
                        val effectUrl =
                            if (bocRule.jumpUrlType != null && bocRule.jumpUrlType == 1) {
                                previousUrl
                            } else {
                                this.currentUrl
                            }

                        //处理是否需要异步消息
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // Off the main thread, the same arguments go to a ShowPopupRunnable
                            // posted on mainHandler; on the main thread, the popup is shown at
                            // once.
                            ViewUtils5.postRunnable(
                                mainHandler,
                                ShowPopupRunnable(
                                    this,
                                    sparkContext,
                                    webView,
                                    effectUrl,
                                    rule,
                                    bocRule,
                                    scene,
                                    eventName
                                )
                            )
                        } else {
                            showPopup(sparkContext, webView, effectUrl, rule, bocRule, scene, eventName)
                        }
                    }
                    return
                }
            }
        }


    }

    fun logEvent(
        event: AdLogType,
        rule: SSPResponse.Rule,
        currentUrl: String,
        scene: String,
        eventName: String
    ) {
        // A new logger is built for webModel on each call; the currentUrl argument receives
        // engineTag from matchRule.
        AdWebEventLogger(webModel).logAd(
            event,
            webModel.awemeRawAd,
            RecordingBocLogParams(rule, scene, this, currentUrl, eventName)
        )
    }

    fun showPopup(
        sparkContext: SparkContext?,
        webView: WebView?,
        matchUrl: String,
        rule: SSPResponse.Rule,
        bocRule: RecordingBOCRuleModel,
        scene: String,
        eventName: String
    ) {
        val context: Context = webView?.context ?: AppContextHolder20.get()

        val action = PopupRunnable(this, context, matchUrl, rule, scene, eventName, 0)

        //规则文案类型为 1 时，先交给登录引导处理
        if (bocRule.ruleTextType != null && bocRule.ruleTextType == 1) {
            val lazyUnsafe = sparkContext?.LJ(ExternalGuideHolder::class.java)
            val checker =
                lazyUnsafe?.checkCondition(
                    AdExternalGuideTriggerCondition.Type.LOGIN,
                    LoginGuideCallback(sparkContext, action)
                )
            if (checker?.check() == true) {
                return
            }
        }

        // Otherwise, a RecordingPopupTask whose body runs the same action is handed to
        // PopupManager.
        PopupManager.LJIILLIIL(
            RecordingPopupTask(webView, bocRule) { action.run() },
            PopupTriggerId("m10n_recording_boc_pop_up")
        )
    }

    /**
     * Clears the popup flag and hit counts so the page can raise a popup again once shown, and
     * blocks events until onShow.
     */
    override fun onHide() {
        popupShown.set(false)
        ruleTypeRecoTimesMap.forEach {
            it.value.set(0)
        }

        val featureService = pluggableSpi(IAdWebUtils::class.java)
        if (featureService?.isAdWebPage(webModel) == true) {
            loadCount.set(0L)
        }

        hidden.set(true)
    }

    override fun onShow() {
        hidden.set(false)
    }
}
