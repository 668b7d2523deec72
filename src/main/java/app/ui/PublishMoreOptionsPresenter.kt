/*
 * Drives the label and guide state of the "more options" entry on the publish page. On resume and
 * on refresh, showNextGuide walks a fixed priority of guides and shows the first one whose
 * conditions hold: AI dubbing, bulletin auto-share, privacy default-on, privacy, template, and
 * finally the HD hint followed by the TCM hint. Each guide records itself in guideType and bumps
 * counters or flags in a persistent key-value repo, which limits how often it reappears. A click
 * on the entry logs events, counts the click under the current guideType and consumes some guides.
 * The label lives in component state and changes through setState.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.IAIDubbingService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class PublishMoreOptionsPresenter(diContainer: DiContainer) : PublishComponent(diContainer), MoreOptionApi {

    val model by this.diContainer.required(VideoPublishEditModel::class.java, null)
    /**
     * The guide currently on the entry. onMoreEntanceClicked builds its per-guide click counter
     * key from this value and resets it to NONE for the guides that one click consumes.
     */
    private var guideType = MoreOptionGuideType.NONE
    /**
     * Label restored on dismiss and on click. onSponsoredChanged reassigns it and pushes it into
     * the state.
     */
    private var sponsorTag = ""
    val context by this.diContainer.required(Context::class.java, null)
    private val moreOptionsPanelApiComponent by this.diContainer.required(ApiRefreshAction::class.java, null)
    /**
     * Reads the lazy service, so the service lookup happens on the first access to moreIconRes and
     * is reused afterwards.
     */
    private val refactorService: IAVPublishPageUIRefactorService?
        get() = service.value

    private val service = lazy {
        ServiceManager.get().getService(IAVPublishPageUIRefactorService::class.java)
    }

    /**
     * Set only by showAdvancedSettingsHint when it shows the HD hint. It gates the click-count
     * increment, the reset in onAdvancedSettingsReturned and the first TCM branch. The template
     * and AI dubbing guides clear it.
     */
    private var pendingAdvancedSettings = false
    private var tcmHintShown = false
    private var templateGuideShown = false
    private var aiDubbingEnabled = false
    /**
     * Lets showNextGuide run its chain once. Later non-forced calls do nothing, and onForceRefresh
     * bypasses this check.
     */
    private var refreshGuardShown = false

    private val dismissCallback: () -> DisclosureCellPublishOptionStates = {
        DisclosureCellPublishOptionStates(label = sponsorTag)
    }

    /**
     * Routes entry clicks to onMoreEntanceClicked.
     */
    private val itemProvider = DisclosureCellPublishOptionActions({ onMoreEntanceClicked(it) }, null)

    override fun getItemProvider() = itemProvider
    override fun getEntryType() = PublishOptionAnchorType.MORE
    override fun getVisibilityRule()= AiRemixEnabledPageKind

    /**
     * The redesign hint can only follow when guideType is already TEMPLATE, because
     * shouldShowTemplateGuide requires it.
     */
    override fun onResume() {
        showNextGuide(CaptureRetakeFlow.isPhotoCreationMode(model), false)

        if (shouldShowTemplateGuide()) {
            showRedesignHint()
        }
    }

    fun getPanelController(): DisclosureCellPublishOptionActions = itemProvider

    override fun getDismissCallback(): () -> DisclosureCellPublishOptionStates {
        return dismissCallback
    }

    val moreIconRes: Int
        get() = if (refactorService?.enableRefactorPublishIcon() == true) {
            R.raw.icon_gear
        } else {
            R.raw.icon_ellipsis_horizontal
        }

    /**
     * Acts only while the HD hint is pending. With pendingAdvancedSettings now false, showTcmHint
     * can only take its second branch.
     */
    override fun onAdvancedSettingsReturned() {
        if (pendingAdvancedSettings) {
            setState { copy(label = "") }
            pendingAdvancedSettings = false
            showTcmHint()
        }
    }

    override fun onForceRefresh() {
        showNextGuide(CaptureRetakeFlow.isPhotoCreationMode(model), true)
    }

    override fun onRefresh() {
        showNextGuide(CaptureRetakeFlow.isPhotoCreationMode(model), false)
    }

    /**
     * A false argument is ignored, so only an actual open of the panel is logged and counted.
     */
    fun onMoreEntanceClicked(show: Boolean) {
        if (!show) return

        BeautyEventLogger.logClick("click_publish_more_entrance")
        val params = EventParams().apply {
            model.run {
                putString("creation_id", creationId)
                putString("enter_from", "video_post_page")
                putString("shoot_way", mShootWay)
                putString("content_source", CaptureRetakeFlow.getUploadSourceType(this))
                putString("content_type", CaptureRetakeFlow.getContentTypeStr(this))
                StaleOverlayReleaseManager.putCounts(this, this@apply, false)
            }
        }
        trackEventAll("click_advanced_settings_entrance", params.params)

        // The label is first reset to the sponsor tag. The checks below may then clear it.
        SelectionTracker.isSelecting = false
        moreOptionsPanelApiComponent.refresh()
        setState { copy(label = sponsorTag) }

        // A sponsored post persists the sponsored flag and clears the label, overriding the tag
        // set just above.
        if (hasSponsoredFlag()) {
            Keva.getRepo("sponsored_video_keva").storeBoolean("sponsored", true)
            setState { copy(label = "") }
        }

        // Counts clicks made while the HD hint is shown, capped at 3: a count of 2 becomes 3, and
        // 3 stays 3. showAdvancedSettingsHint stops offering the HD hint once the count reaches 3.
        if (pendingAdvancedSettings) {
            val times = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times", 0)
            if (times < 3) Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt("click_advanced_settings_times", times + 1)
        }

        if (aiDubbingEnabled) {
            pluggableSpi(IAIDubbingService::class.java)?.resetAiDubbing()
        }

        // This is the same key showNextGuide reads for PRIVACY. A single click while the privacy
        // guide is shown therefore stops that guide from returning.
        val gt = guideType
        val key = "click_advanced_settings_times_normally$gt"
        val count = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt(key, 0)
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt(key, count + 1)

        // Privacy default-on, bulletin auto-share and AI dubbing are consumed by one click. The
        // other guide types keep their value.
        if (guideType == MoreOptionGuideType.PRIVACY_DEFAULT_ON) {
            guideType = MoreOptionGuideType.NONE
            setState { copy(label = "") }
        }
        if (guideType == MoreOptionGuideType.BULLETIN_AUTO_SHARE) {
            guideType = MoreOptionGuideType.NONE
            setState { copy(label = "") }
        }
        if (guideType == MoreOptionGuideType.AI_DUBBING) {
            guideType = MoreOptionGuideType.NONE
            setState { copy(label = "") }
        }
    }

    /**
     * Hiding the panel clears the label. Showing it keeps whatever label is current.
     */
    override fun onPanelVisibilityChanged(show: Boolean) {
        setState { copy(label = if (show) label else "") }
    }

    /**
     * The sponsored branch also persists the same flag that a click on a sponsored post writes.
     */
    override fun onSponsoredChanged(isSponsored: Boolean) {
        if (isSponsored) {
            sponsorTag = ""
            setState { copy(label = sponsorTag) }
            Keva.getRepo("sponsored_video_keva").storeBoolean("sponsored", true)
        } else {
            sponsorTag = ""
            setState { copy(label = sponsorTag) }
        }
    }

    private fun hasSponsoredFlag(): Boolean =
        model.creativeModel.transientPostPageModel.sponsored

    /**
     * The guides form a priority chain, and the first match returns. Only when no earlier guide
     * applies do the HD and TCM hints both run. A non-empty TCM tag then overwrites the HD label.
     */
    private fun showNextGuide(isPhotoMode: Boolean, force: Boolean) {
        if (!refreshGuardShown || force) {
            refreshGuardShown = true

            val refactorSvc = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
            // When the refactored new-user guide is enabled, no guide is shown here. The guard is
            // already set, so later non-forced refreshes also stay silent.
            if (refactorSvc?.isRefactorNewUserMoreOptionGuideEnable() == true) return

            val aiDubbingService = pluggableSpi(IAIDubbingService::class.java)
            if (aiDubbingService != null && aiDubbingService.isAiDubbingAvailable(model)) {
                showAiDubbingGuide()
                return
            }

            if (BulletinBoardServiceProxy.isBulletinAvailable()) {
                // The key is per user and shown at most once, since showBulletinAutoShareGuide
                // increments it. The guide is offered only to an account that is not private, not
                // subscribe-only, and whose model.isPrivate() returns 0.
                val key = "bb_auto_share_show_times${(AccountServiceLocator.locate() as AccountUserServiceImpl).curUserId}"
                if (Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt(key, 0) < 1) {
                    if (!BulletinBoardServiceProxy.isPrivateAccount && !model.creativeModel.privacySettingModel.isSubscribeOnly && model.isPrivate() == 0) {
                        showBulletinAutoShareGuide()
                        return
                    }
                }
            }

            val cfg = model
            // Applies only when this setting equals 2. The per-user boolean marks the guide as
            // shown. It is skipped when commentSetting is 3 or contentReusePermission is 2.
            if (SettingsManager.getPrimaryProvider()
                    .getIntValue(31744, 0, "publish_privacy_setting_default_on", false) == 2
            ) {
                val defaultOnKey = "privacy_setting_default_on${(AccountServiceLocator.locate() as AccountUserServiceImpl).curUserId}"
                if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean(defaultOnKey, false) && cfg.commentSetting != 3 && cfg.creativeModel.privacySettingModel.contentReusePermission != 2) {
                    showPrivacyDefaultOnGuide()
                    return
                }
            }

            // The privacy guide is shown up to 3 times, counted by new_more_option_hint. It stops
            // early once the entry has been clicked while this guide was shown.
            if (!isPutAwayPrivacyEnabled() && Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("new_more_option_hint", 0) < 3) {
                val privacyType = MoreOptionGuideType.PRIVACY
                if (Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times_normally$privacyType", 0) < 1) {
                    showPrivacyGuide()
                    return
                }
            }

            // For a draft, the template guide appears only if the template tips have never been
            // shown. It also needs template support, availability and eligibility, an unclicked
            // template anchor, and the optimization config turned off.
            val activeEditModel = model
            if (activeEditModel != null &&
                (!activeEditModel.mIsFromDraft || !TemplateTipsSettings.hasShownTemplateTips()) &&
                UgcTemplateFacade.isTemplateSupported(activeEditModel) &&
                !TemplateTipsSettings.shouldShowTemplateTips(activeEditModel.creationId) &&
                TemplateTipsSettings.isTemplateEligible() &&
                UgcTemplateFacade.isTemplateAvailable(activeEditModel) &&
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("select_publish_with_template_anchor_clicked", false).not() &&
                !VltTemplateOptimizationConfig.isEnabled()
            ) {
                showTemplateGuide()
                return
            }

            // This is the fallback when no other guide matched.
            showAdvancedSettingsHint()
            showTcmHint()
        }
    }

    /**
     * The show counter stops increasing at 3, which matches the limit checked in showNextGuide.
     */
    private fun showPrivacyGuide() {
        guideType = MoreOptionGuideType.PRIVACY
        setState { copy(label = context.getString(R.string.r8)) }
        val count = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("new_more_option_hint", 0)
        if (count < 3) Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt("new_more_option_hint", count + 1)
    }

    /**
     * Setting the per-user boolean means this guide is shown once per user. The show event is
     * logged each time the guide appears.
     */
    private fun showPrivacyDefaultOnGuide() {
        guideType = MoreOptionGuideType.PRIVACY_DEFAULT_ON
        setState { copy(label = context.getString(R.string.qna)) }
        val params = ParamsBuilder()
        params.put("enter_from", "video_post_page")
        params.put("type", "comment_reuse_content")
        trackEventAll("show_disclosure_privacy_status", params.params)
        val key = "privacy_setting_default_on${(AccountServiceLocator.locate() as AccountUserServiceImpl).curUserId}"
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean(key, true)
    }

    /**
     * The transient model flag records the showing for the current post. The per-user counter
     * makes the check in showNextGuide fail from now on.
     */
    private fun showBulletinAutoShareGuide() {
        guideType = MoreOptionGuideType.BULLETIN_AUTO_SHARE
        setState { copy(label = context.getString(R.string.jik)) }
        model.creativeModel.transientPostPageModel.autoShareGuideShown = true
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").let {
            val key = "bb_auto_share_show_times${AccountServiceLocator.locate().curUserId}"
            val times = it.getInt(key, 0)
            it.storeInt(key, times + 1)
        }
    }

    /**
     * Clearing the HD and TCM flags makes a later onAdvancedSettingsReturned a no-op.
     */
    private fun showTemplateGuide() {
        guideType = MoreOptionGuideType.TEMPLATE
        setState { copy(label = context.getString(R.string.qav)) }
        pendingAdvancedSettings = false
        tcmHintShown = false
    }

    /**
     * Only animatedFraction is used, so the 0 to 3600 float range does not matter. The 3600 ms
     * duration is what sets the timing. In the first half, the color moves from color1 toward
     * color2 on the first string. In the second half, it moves from color1 toward color3 on the
     * second string. For example, at 0.25 the color is a quarter of the way to color2; at 0.75 it
     * is three quarters of the way to color3. Unresolved attributes fall back to 0. The counter
     * increments while it is at or below 10. templateGuideShown blocks a repeat on later resumes.
     */
    private fun showRedesignHint() {
        val animator = ValueAnimator.ofFloat(0f, 3600f)
        animator.setDuration(3600)
        val str = context.getString(R.string.apd)
        val pay = context.getString(R.string.ape)
        val payHasSpan = SpannableString(str)
        val wayHasSpan = SpannableString(pay)
        val evaluator = ArgbEvaluator()
        val color1 = resolveAttrColor(R.attr.zd, context) ?: 0
        val color2 = resolveAttrColor(R.attr.e5, context) ?: 0
        val color3 = resolveAttrColor(R.attr.a0u, context) ?: 0
        animator.addUpdateListener { a ->
            val fraction = a.animatedFraction
            val colorAnim = evaluator.evaluate(fraction, color1, if (fraction < 0.5f) color2 else color3) as Int
            payHasSpan.setSpan(ForegroundColorSpan(colorAnim), 0, payHasSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            wayHasSpan.setSpan(ForegroundColorSpan(colorAnim), 0, wayHasSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setState { copy(label = if (fraction < 0.5f) payHasSpan else wayHasSpan) }
        }
        val times = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("redesign_more_option_hint", 0)
        if (times <= 10) Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt("redesign_more_option_hint", times + 1)
        animator.start()
        templateGuideShown = true
        val id = model.creationId
        if (!TemplateTipsSettings.shouldShowTemplateTips(id)) {
            Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeString("has_show_ugc_template_tips", id)
        }
    }

    /**
     * All conditions must hold, including that showNextGuide picked TEMPLATE and that the redesign
     * hint has not yet run in this presenter.
     */
    private fun shouldShowTemplateGuide(): Boolean {
        return !CaptureRetakeFlow.isPhotoCreationMode(model) &&
                (!model.mIsFromDraft || !TemplateTipsSettings.hasShownTemplateTips()) &&
                !templateGuideShown &&
                UgcTemplateFacade.isTemplateSupported(model) &&
                UgcTemplateFacade.isTemplateAvailable(model) &&
                !TemplateTipsSettings.hasShownTemplateTips() &&
                TemplateTipsSettings.isTemplateEligible() &&
                !VltTemplateOptimizationConfig.isEnabled() &&
                guideType == MoreOptionGuideType.TEMPLATE
    }

    /**
     * Records that dubbing is active, so a later click resets it through the dubbing service.
     */
    private fun showAiDubbingGuide() {
        guideType = MoreOptionGuideType.AI_DUBBING
        aiDubbingEnabled = true
        setState { copy(label = context.getString(R.string.rsk)) }
        pendingAdvancedSettings = false
        tcmHintShown = false
    }

    /**
     * The HD hint needs fewer than 3 clicks counted and HD support. Otherwise the tag is null and
     * the label is cleared.
     */
    private fun showAdvancedSettingsHint() {
        val times = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times", 0)
        ToolsLog.error(
            PublishLogTag.ENHANCEMENT,
            "PublishEnhancement -> clickAdvancedSettingsTimes = $times",
        )

        val shouldShow = times < 3
        val hdSupported = HdSupport.isSupported()

        val tag = run {
            if (shouldShow && hdSupported) {
                guideType = MoreOptionGuideType.HD
                pendingAdvancedSettings = true
                context.getString(R.string.qpi)
            } else null
        }

        setState { copy(label = tag) }
    }

    /**
     * Both branches set the BC guide and differ only in the string chosen by
     * pendingAdvancedSettings. An empty tag leaves the current label untouched.
     */
    private fun showTcmHint() {
        val tag = run {
            when {
                pendingAdvancedSettings && ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isTcmEnabled() -> {
                    tcmHintShown = true
                    guideType = MoreOptionGuideType.BC
                    context.getString(R.string.tp4)
                }

                ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isTcmEnabled() -> {
                    tcmHintShown = true
                    guideType = MoreOptionGuideType.BC
                    context.getString(R.string.tp5)
                }

                else -> ""
            }
        }
        if (tag.isNotEmpty()) setState { copy(label = tag) }
    }
}
