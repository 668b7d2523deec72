/*
 * Shows a bottom-sheet outreach banner on the profile page, but only when every rule in
 * shouldShowBanner allows it. Callers set bannerData and isPageVisible. tryShowBanner then checks
 * the rules, and if they pass, showBottomSheetBanner builds the view. It records bannerShown,
 * bannerView and lastStrategyKey, which updateBannerOnSignal reads later to refresh the banner in
 * place. Only calls marked with TRIGGER report a failure back to the view model. Analytics events
 * go to EventKit's upload executor, not the calling thread.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.google.gson.n
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.EnterExitRuleInfo
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.OutreachBannerData
import com.ss.android.ugc.profile.business.profile.popup.outreach.model.OutreachBannerDataWrapper
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ProfileOutreachBanner"
/**
 * Only calls carrying this source push BLOCKED_BY_RULE or ERROR into the view model; calls from
 * other sources only log.
 */
private const val TRIGGER = "from_trigger"

class OutreachBannerHelper(
    val container: ViewGroup,
    val viewModel: MyProfileGuideViewModel,
    val lifecycle: Lifecycle,
    val allowBanner: Boolean,
) {

    /**
     * Read once at construction; shouldShowBanner returns false while this is null.
     */
    val context: Context? = container.context
    var bannerView: BannerView? = null
    /**
     * Set by the caller; showing or updating needs this true and the lifecycle at least STARTED.
     */
    var isPageVisible = false
    var bannerData: OutreachBannerData? = null

    /**
     * bannerShown becomes true after a build and false on a close click, so the next signal either
     * updates the banner or tries to show it again.
     */
    var bannerShown = false
    /**
     * Strategy key of the content now displayed; updateBannerOnSignal rewrites the view only when
     * bannerData carries a different key.
     */
    var lastStrategyKey: String? = null

    companion object {
        /**
         * 40dp square icon with 8dp corners, each rounded to whole pixels.
         */
        val IMAGE_WIDTH = PxUtils.round(UnitUtils.dpToPx(40))
        val IMAGE_HEIGHT = PxUtils.round(UnitUtils.dpToPx(40))
        val CORNER_RADIUS = PxUtils.round(UnitUtils.dpToPx(8)).toFloat()

        @JvmStatic
        fun parseBannerData(json: n, from: String): OutreachBannerDataWrapper? {
            // runCatching turns any parse exception into null, so a malformed payload returns null
            // instead of throwing, after the raw JSON and the source tag are uploaded through
            // ParseFailTracker.
            val wrapper = runCatching {
                JsonParser.fromJson(json.toString(), OutreachBannerDataWrapper::class.java)
            }.getOrNull()
            if (wrapper == null) {
                XLog.log(TAG, "parse json error: $wrapper")
                val jsonString = json.toString()
                EventKit.getUploadExecutor().execute(ParseFailTracker(from, jsonString))
            }
            return wrapper
        }
    }

    /**
     * A null image hides the icon slot. Otherwise a new SmartImageView is created and added to the
     * container on each call.
     */
    fun showBannerImage(container: FrameLayout, banner: UrlModel?) {
        if (banner == null) {
            ViewUtils.setVisibility(View.GONE, container)
        } else {
            ViewUtils.setVisibility(View.VISIBLE, container)
            val imageView = SmartImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The same radius is used for all four entries.
                CornerRadiusApplier.apply(this, floatArrayOf(CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS))
            }
            ImageRequestFactory.create(banner.toImageUrlModel()).apply {
                placeholderRes = R.drawable.d4o
                errorRes = R.drawable.d4n
                target = imageView
            }.loadSafelyWithCallback(BannerImageListener(0))
            container.addView(imageView, FrameLayout.LayoutParams(IMAGE_WIDTH, IMAGE_HEIGHT))
        }
    }

    /**
     * A null or empty schema only logs, so banners without a link stay inert when clicked.
     */
    fun openRoute(schema: String?) {
        if (!schema.isNullOrEmpty()) {
            SmartRouter.buildRoute(context, schema).open()
        } else {
            XLog.log(TAG, "open route error. schema is null or empty")
        }
    }

    /**
     * Switches to the main thread because tryShowBanner may build and attach views.
     */
    suspend fun awaitBannerRelease() {
        withContext(Dispatchers.Main) {
            tryShowBanner(TRIGGER)
        }
    }

    fun tryShowBanner(from: String) {
        val data = bannerData
        if (data != null) {
            // With data present, a rule block reports BLOCKED_BY_RULE. Without data, the call
            // reports ERROR. Both are reported only for TRIGGER calls.
            if (shouldShowBanner()) {
                showBottomSheetBanner(data)
            } else {
                if (from == TRIGGER) {
                    viewModel.setState {
                        viewModel.updateState(UpdateType.BLOCKED_BY_RULE)
                    }
                }
            }
        } else {
            XLog.log(TAG, "banner show error. data is null")
            if (from == TRIGGER) {
                viewModel.setState {
                    viewModel.updateState(UpdateType.ERROR)
                }
            }
        }
    }

    // Checks visibility, popup conflicts, exit rules and exposure frequency; any exception counts as "don't show".
    private fun shouldShowBanner(): Boolean = runCatching {
        if (context == null) return@runCatching false
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || !isPageVisible) {
            XLog.log(TAG, "banner show is blocked. page is not visible")
            return@runCatching false
        }
        val data = bannerData ?: return@runCatching false
        // A true result from PopupManager.LJI() blocks the banner; the log attributes this to
        // another banner or dialog being shown.
        if (PopupManager.LJI()) {
            XLog.log(TAG, "banner show is blocked. other banner or dialog is showing")
            return@runCatching false
        }
        val currentTime = System.currentTimeMillis()
        // The stored enter/exit record for this banner key is matched against data.exitRules by
        // activeStrategyType. timeInterval is in seconds. Example: timeInterval 60 with the exit
        // 30 s ago gives 30000 <= 60000, so the banner is blocked. A null timeInterval gives a 0
        // ms window.
        val ruleInfo: EnterExitRuleInfo? = OutreachBannerRuleStore.getEnterExitRuleInfo(data.key)
        if (ruleInfo != null) {
            val exitRules = data.exitRules
            if (!exitRules.isNullOrEmpty()) {
                val exitRule = exitRules.firstOrNull {
                    it.activeStrategyType == ruleInfo.exitRule?.activeStrategyType
                }
                if (exitRule != null) {
                    // A missing enterExitTime counts as 0, so elapsed becomes the full epoch time
                    // and falls outside any realistic window.
                    val elapsed = currentTime - (ruleInfo.enterExitTime ?: 0L)
                    if (elapsed <= (exitRule.timeInterval?.times(1000) ?: 0L)) {
                        XLog.log(TAG, "banner show is blocked because of exit rule. ruleId:${exitRule.ruleId}")
                        val ruleId = exitRule.ruleId
                        EventKit.getUploadExecutor().execute {
                            OutreachBannerEvents.onBannerBlocked(BannerBlockType.EXIT, ruleId, data)
                        }
                        return@runCatching false
                    }
                }
            }
        }
        val frequencyRules = data.frequencyRules
        // A banner with no frequency rules passes once the exit check is done.
        if (frequencyRules.isNullOrEmpty()) return@runCatching true
        // Past exposure times are stored as a string set of epoch millis, under a key built from
        // "exposure_ts" and the banner key.
        val exposureTimes = OutreachBannerRuleStore.getPreferences()
            .getStringSet(OutreachBannerRuleStore.buildKey("exposure_ts", data.key), emptySet())
            .toSet()
            .map { CastLongProtector.parseLong(it) }
        // Each rule counts exposures within its last timeInterval seconds, and the first rule at
        // or over its limit blocks. Example: count 2, interval 3600, exposures 10 and 50 minutes
        // ago gives 2 >= 2, so the banner is blocked. A rule with a null count always blocks.
        for (rule in frequencyRules) {
            val exposureCount = exposureTimes.count {
                currentTime - it <= (rule.timeInterval?.times(1000) ?: 0L)
            }
            val maxCount = rule.count
            if (maxCount == null || exposureCount >= maxCount) {
                XLog.log(TAG, "banner show is blocked because of frequency rule. ruleId:" + rule.ruleId)
                val ruleId = rule.ruleId
                EventKit.getUploadExecutor().execute {
                    OutreachBannerEvents.onBannerBlocked(BannerBlockType.FREQUENCY, ruleId, data)
                }
                return@runCatching false
            }
        }
        true
    }.onFailure {
        XLog.error(TAG, "shouldShowBanner invoke an exception: ", it)
    }.getOrDefault(false)

    private fun showBottomSheetBanner(data: OutreachBannerData) {
        EventKit.getUploadExecutor().execute { OutreachBannerEvents.onBannerExposed(data) }
        val builder = BannerBuilder(container)
        builder.config.styleRes = BannerHolder.defaultStyleRes
        // The icon provider is set only when an icon URL exists; otherwise none is given to the
        // builder.
        if (data.iconUrl != null) {
            builder.config.iconProvider = { layout: FrameLayout -> showBannerImage(layout, data.iconUrl) }
        }
        val config = builder.config
        config.autoDismiss = true
        config.title = data.title
        config.content = data.content
        // Mode 2 only when closeButton is explicitly false; null or true gives 0.
        config.closeIconMode = if (data.closeButton == false) 2 else 0
        config.buttonText = data.buttonInfo?.title
        config.isCompact = data.bannerType == 1
        // A missing or non-positive duration falls back to 3 s. Examples: null or 0 gives 3000 ms,
        // and 5 gives 5000 ms.
        config.durationMillis = (data.durationSeconds?.takeIf { it > 0 } ?: 3) * 1000L
        config.onContentClick = { _: View -> openRoute(data.schema) }
        config.onButtonClickListener = View.OnClickListener { openRoute(data.buttonInfo?.schema) }
        // Clearing the flag makes the next signal go through tryShowBanner again instead of
        // updating a closed banner.
        config.onCloseClickListener = View.OnClickListener { bannerShown = false }
        bannerView = builder.build()
        bannerShown = true
        // Stored so that later signals carrying the same strategy key do not rewrite the view.
        lastStrategyKey = data.strategyKey
        // The true flag marks a fresh show; the in-place update path sends false.
        EventKit.getUploadExecutor().execute { OutreachBannerEvents.onBannerShow(data, true) }
    }
}
