/*
 * Implements the AI live photo service: feature gates read from settings, a frequency cap for an
 * inbox banner, a first-use guide sheet shown before album entry, and helpers for quota, text and
 * translation. Banner state lives in AILivePhotoStore's frequency cache: canShowBanner decides and
 * may reset counters, onShowBanner counts a display, onClickBanner clears the no-operation count,
 * and each of these saves the cache. goStoryAlbumWithGuideCheck and goPostAlbum either open an
 * album at once or call showGuide, whose dismiss callback opens the album later. The guide's span
 * action registers this object on EventBus, and onResultEvent then handles the
 * HelpCenterResultEvent codes sent through postEvent. The guideSheet, enterMethod and shootWay
 * fields are shared between the album methods, the guide and the event handler.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoSheetFragment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.HelpCenterResultEvent
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.IShortVideoContext
import com.ss.android.ugc.aweme.services.external.ImageMonitorParams
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.services.story.IAlbumParam
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.shortvideo.util.performance.PhotoModeTemplateOpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.aweme.utils.OriginalTextInfo
import com.ss.android.ugc.aweme.utils.TextStruct
import com.ss.android.ugc.aweme.utils.TextTranslationApi
import com.ss.android.ugc.aweme.utils.TextTranslationConfig
import com.ss.android.ugc.aweme.utils.TranslatedResponse
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException
import java.time.LocalDate
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implementation of [IAILiveService].
 */
class FeedAction : IAILiveService {

    /**
     * The guide sheet currently tracked as on screen. showGuide sets it; hideGuide and the sheet's
     * dismiss listener clear it. onResultEvent reads it to find the host activity.
     */
    var guideSheet: TuxSheet? = null
    /**
     * Copied from the last EnterStoryParam passed to goStoryAlbum or goStoryAlbumWithGuideCheck.
     * onResultEvent reuses it when it builds a new story param.
     */
    var enterMethod = ""
    /**
     * Set together with enterMethod. showGuide also passes it to the guide span and to the popup
     * report.
     */
    var shootWay = ""
    /**
     * Maps an original anchor text to its translated text. translateAnchorText fills it and
     * getTranslateResult reads it. The synchronized wrapper serializes each single get or put
     * across threads.
     */
    val translateCache: MutableMap<String, String> = Collections.synchronizedMap(LruCacheMap(100))

    override fun isAILiveEnable(): Boolean {
        // True when either the story gate or the post gate is on. The second operand is the same
        // check isPostAILiveEnable makes.
        return isStoryAILiveEnable() || DiffModelChecker.isAiAliveEnable()
    }

    override fun isPostAILiveEnable(): Boolean {
        return DiffModelChecker.isAiAliveEnable()
    }

    override fun downloadGuideResourceIfNeed() {
        GuideResourceManager.downloadGuideResourceIfNeed()
    }

    override fun forbidAnchor(): Boolean {
        // Inverted flag: the anchor is forbidden whenever the studio anchor flag is off.
        return !StudioAiAliveAnchorFlag.isStudioAiAliveAnchorEnabled()
    }

    override fun isStoryAILiveEnable(): Boolean {
        return AIGCConfigHelper.isStoryAiLiveAvailableCommon()
    }

    override fun enableStoryAILiveSearchBanner(): Boolean {
        // Only the exact value 1 enables the banner. Any other value, for example 0 or 2, disables
        // it whatever the story gate says.
        return SearchBannerSetting.valueLazy.value == 1 && isStoryAILiveEnable()
    }

    override fun enableInboxBanner(): Boolean {
        // The story gate is checked first, so the settings lookup is skipped entirely when story
        // AI live is off.
        return isStoryAILiveEnable() && SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_story_ai_live_photo_inbox_banner", true, false)
    }

    override fun enableStoryAILivePhotoAlbumEntrance(): Boolean {
        return AiLiveIconAnimGate.isAvailable()
    }

    /**
     * Decides whether the inbox banner may show, in order: the inbox gate, then the no-operation
     * limit, then the daily reset and daily cap, then one of two phases. While showConsecutiveDay
     * is below limitConsecutiveTimes the banner is in the high-frequency phase and may show up to
     * limitPerDay times a day. After that it falls to a low-frequency phase of one show per
     * lowReqlimitDays period. For example, with limitPerDay 1 and limitConsecutiveTimes 3, the
     * first three counted shows happen one per day, and every later show needs a new low-frequency
     * period.
     */
    override fun canShowBanner(): Boolean {
        // Reads the gate through LazyHolderR5Impl.serviceLazy rather than through this instance's
        // own enableInboxBanner.
        val enableInboxBanner = LazyHolderR5Impl.serviceLazy.value.enableInboxBanner()
        var canShow = false
        if (enableInboxBanner) {
            val freqCache = AILivePhotoStore.getFreqCache()
            // noOperationTime rises only in onShowBanner's low-frequency branch and is zeroed by
            // onClickBanner. With a limit of 3, three low-frequency shows without a click block
            // the banner until the next click.
            if (freqCache.noOperationTime < LazyHolderR5Impl.bannerConfig().limitNoOperationReject) {
                val todayStr = AILivePhotoStore.todayString()
                // If today's date string does not parse, the method returns false before anything
                // is saved.
                val today: Date = try {
                    AILivePhotoStore.dateFormat.parse(AILivePhotoStore.todayString()) ?: return canShow
                } catch (e: ParseException) {
                    return canShow
                }
                LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "currentDate=$today")
                // On the first call the empty reset date is seeded with today. The comparison
                // below then sees the same day, so no reset happens yet.
                if (freqCache.lastResetDayDate.isEmpty()) {
                    freqCache.lastResetDayDate = todayStr
                }
                val lastResetDayStr = AILivePhotoStore.getFreqCache().lastResetDayDate
                if (lastResetDayStr.isNotEmpty()) {
                    val lastResetDay: Date? = try {
                        AILivePhotoStore.dateFormat.parse(lastResetDayStr)
                    } catch (e: ParseException) {
                        null
                    }
                    if (lastResetDay != null) {
                        val isNewDay = !StoryAILiveInboxHelper.isSameDay(lastResetDay, today)
                        // The daily counter is cleared only when isNewDay returns true and the
                        // refreshInHour hour has already passed today. When it is cleared, the
                        // reset date moves to today.
                        if (isNewDay && LazyHolderR5Impl.isPastHour(today, LazyHolderR5Impl.bannerConfig().refreshInHour)) {
                            LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "reset show today")
                            freqCache.showOneDay = 0
                            freqCache.lastResetDayDate = todayStr
                        }
                    }
                }
                // The daily cap is checked after any reset above. The cache is saved so that
                // seeded or reset dates persist even though the answer is false. Example:
                // limitPerDay 1 and showOneDay 1 gives false.
                if (freqCache.showOneDay >= LazyHolderR5Impl.bannerConfig().limitPerDay) {
                    LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "disable, more than one time today")
                    AILivePhotoStore.saveFreqCache()
                    return canShow
                }
                // showConsecutiveDay is only incremented in onShowBanner and nothing in this class
                // lowers it. Once it reaches the limit, every later call goes through the
                // low-frequency branch.
                if (freqCache.showConsecutiveDay < LazyHolderR5Impl.bannerConfig().limitConsecutiveTimes) {
                    LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "high frequency can show")
                    canShow = true
                } else {
                    // Low-frequency phase: at most one show per period of lowReqlimitDays
                    var canShowLowFreq = true
                    // The low-frequency path reads the cache and re-parses today on its own. If
                    // today fails to parse here, canShow stays false, but the cache is still saved
                    // below.
                    val lowFreqCache = AILivePhotoStore.getFreqCache()
                    val todayStrForLowFreq = AILivePhotoStore.todayString()
                    val todayForLowFreq: Date? = try {
                        AILivePhotoStore.dateFormat.parse(AILivePhotoStore.todayString())
                    } catch (e: ParseException) {
                        null
                    }
                    if (todayForLowFreq != null) {
                        // Like the daily date, an empty period start is seeded with today, so the
                        // first low-frequency period begins on the first call that reaches it.
                        if (lowFreqCache.lastResetPhraseDate.isEmpty()) {
                            lowFreqCache.lastResetPhraseDate = todayStrForLowFreq
                        }
                        val lastResetPhraseStr = AILivePhotoStore.getFreqCache().lastResetPhraseDate
                        if (lastResetPhraseStr.isNotEmpty()) {
                            val lastResetPhrase: Date? = try {
                                AILivePhotoStore.dateFormat.parse(lastResetPhraseStr)
                            } catch (e: ParseException) {
                                null
                            }
                            if (lastResetPhrase != null) {
                                val calendarLast = Calendar.getInstance()
                                calendarLast.time = lastResetPhrase
                                // Calendar.MONTH is zero-based, hence the +1. Both dates become
                                // LocalDate values in the default time zone so whole calendar days
                                // can be counted.
                                val lastDate = LocalDate.of(calendarLast.get(Calendar.YEAR), calendarLast.get(Calendar.MONTH)+1, calendarLast.get(Calendar.DAY_OF_MONTH))
                                val calendarNow = Calendar.getInstance()
                                calendarNow.time = todayForLowFreq
                                val todayLocal = LocalDate.of(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH)+1, calendarNow.get(Calendar.DAY_OF_MONTH))
                                // The absolute epoch-day difference is turned into milliseconds
                                // and back into days, so days equals that difference. Example: a
                                // period started on the 10th and today is the 17th gives 7. With
                                // lowReqlimitDays 7 and the refresh hour passed, the period
                                // restarts today with its show count at 0.
                                val diff = kotlin.math.abs(todayLocal.toEpochDay() - lastDate.toEpochDay()) * TimeUnit.DAYS.toMillis(1)
                                val days = TimeUnit.MILLISECONDS.toDays(diff)
                                if (days >= LazyHolderR5Impl.bannerConfig().lowReqlimitDays && LazyHolderR5Impl.isPastHour(todayForLowFreq, LazyHolderR5Impl.bannerConfig().refreshInHour)) {
                                    LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "low frequency, more than ${LazyHolderR5Impl.bannerConfig().lowReqlimitDays}days, reset show time")
                                    lowFreqCache.showLowFreqOnePhrase = 0
                                    lowFreqCache.lastResetPhraseDate = todayStrForLowFreq
                                }
                            }
                        }
                        // Each low-frequency period allows exactly one show. onShowBanner raises
                        // showLowFreqOnePhrase when it counts that show.
                        if (lowFreqCache.showLowFreqOnePhrase >= 1) {
                            LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "low frequency disable, now=${lowFreqCache.showLowFreqOnePhrase}")
                            canShowLowFreq = false
                        } else {
                            LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "low frequency can show")
                        }
                        canShow = canShowLowFreq
                    }
                }
                // Saved on every path that got past the first date parse, so seeded dates and
                // counter resets persist whether or not the banner shows.
                AILivePhotoStore.saveFreqCache()
                return canShow
            }
            // Reached when the no-operation count has hit its limit. Returns false without
            // touching or saving the cache.
            LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "disable, more than ${LazyHolderR5Impl.bannerConfig().limitNoOperationReject} times no operation")
        }
        return canShow
    }

    /**
     * Counts one banner display, choosing the phase the same way canShowBanner does.
     * LazyHolderR5Impl.bannerShown makes later calls return at once after a display has been
     * counted, and nothing in this class clears it. In the low-frequency phase a display is
     * counted only if the period has no show yet. In that case it also raises noOperationTime,
     * which feeds the no-operation limit in canShowBanner. The cache is saved even when nothing
     * was counted.
     */
    override fun onShowBanner() {
        if (LazyHolderR5Impl.bannerShown) {
            return
        }
        val freqCache = AILivePhotoStore.getFreqCache()
        if (freqCache.showConsecutiveDay < LazyHolderR5Impl.bannerConfig().limitConsecutiveTimes) {
            LazyHolderR5Impl.bannerShown = true
            freqCache.showOneDay++
            freqCache.showConsecutiveDay++
            LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "high frequency show")
        } else {
            // Example: with show at 0 the counts become showOneDay+1, showLowFreqOnePhrase 1 and
            // noOperationTime+1. A second call in the same period finds show at 1 and changes
            // nothing.
            val show = freqCache.showLowFreqOnePhrase
            if (show < 1) {
                LazyHolderR5Impl.bannerShown = true
                freqCache.showOneDay++
                freqCache.showLowFreqOnePhrase = show + 1
                freqCache.noOperationTime++
                LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "low frequency show")
            }
        }
        AILivePhotoStore.saveFreqCache()
    }

    override fun onClickBanner() {
        // A click zeroes the count that canShowBanner compares with limitNoOperationReject, which
        // reopens the banner after it was blocked for lack of interaction.
        AILivePhotoStore.getFreqCache().noOperationTime = 0
        LogHelper.info(AiLiveLogger.tag, "AILiveInboxBanner", "reset n=${LazyHolderR5Impl.bannerConfig().limitConsecutiveTimes}")
        AILivePhotoStore.saveFreqCache()
    }

    /**
     * Builds and shows the guide sheet. The span action registers this object on EventBus so that
     * onResultEvent receives guide results. The isRegistered check is needed because EventBus
     * rejects registering an object that is already registered. Of the three closing callbacks,
     * only the first also runs onDismiss, and callers rely on it to continue into the album.
     */
    fun showGuide(activity: Activity, context: Context, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager?, enterMethod: String?, onDismiss: () -> Unit) {
        AILivePhotoStore.prepare()
        val guideData = AIGCGuideConfig(
            GuideIds.newId(),
            GuideResourceManager.guideResourcePath(),
            AiLiveDialogs.buildSpan(context, null, null, "feed", shootWay, enterMethod) {
                if (!EventBus.getDefault().isRegistered(this@FeedAction)) {
                    EventBus.getDefault().register(this@FeedAction)
                }
            },
            {
                hideGuide()
                onDismiss()
            },
            { hideGuide() },
            { hideGuide() }
        )
        // Any sheet still tracked is removed first, so only one guide is held in guideSheet.
        if (guideSheet != null) {
            hideGuide()
        }
        val newSheet = TuxSheetBuilder(false, 0)
        val guideDialogView = AIGCGuideView(guideData, lifecycleOwner.lifecycle, null, context)
        newSheet.sheet.contentView = guideDialogView
        newSheet.setState(4)
        TuxSheetBuilder.applyStyle(newSheet, R.style.x2)
        val sheet = newSheet.sheet
        sheet.showCloseIcon = false
        // The sheet cannot be hidden or closed with the back button. It leaves the screen through
        // the guide's callbacks, hideGuide, or its dismiss listener.
        sheet.hideable = false
        sheet.draggable = true
        sheet.dismissOnBackPress = false
        // Clearing the reference on dismiss stops hideGuide from trying to remove a sheet that is
        // already gone.
        sheet.dismissListener = { guideSheet = null }
        guideSheet = sheet
        // With no FragmentManager the sheet is stored but never shown, and the popup report below
        // is still sent.
        fragmentManager?.let {
            EventDispatcher.post(GuideShowingEvent(true, false, 4))
            guideSheet?.show(it, "guide")
        }
        AiLivePhotoEventReporter.reportGuidePopup(null, null, "show", "feed", shootWay, enterMethod)
    }

    /**
     * Removes the sheet through its parent FragmentManager, but only while the host activity
     * exists and is not destroyed. Committing after the activity's state is saved throws
     * IllegalStateException, which is caught and logged. guideSheet is cleared in every case.
     */
    fun hideGuide() {
        guideSheet?.let { sheetFragment ->
            try {
                val fm = sheetFragment.parentFragmentManager
                val host = sheetFragment.activity
                if (host != null && !host.isDestroyed && fm != null) {
                    val transaction = fm.beginTransaction()
                    if (transaction != null) {
                        transaction.remove(sheetFragment)
                        transaction.commit()
                    }
                }
            } catch (e: IllegalStateException) {
                LogHelper.error(AiLiveLogger.tag, "AILiveService hide guide error")
            }
        }
        guideSheet = null
    }

    override fun isAILiveShootWay(shootWay: String?, enterFrom: String?): Boolean {
        // Exactly three combinations count as AI live entries. The search and inbox shoot ways
        // also require the matching enterFrom value.
        return shootWay == "ai_livephoto_anchor" || (shootWay == "general_search" && enterFrom == "ai_livephoto_search_card")
                || (shootWay == "notification_page" && enterFrom == "ai_livephoto_inbox_banner")
    }

    override suspend fun processMusicFollowingCreation(
        shortVideoContext: IShortVideoContext,
        activity: Context
    ) {
        val settingsProvider = SettingsManager.getPrimaryProvider()
        // Returns without downloading when this setting reads zero or less.
        if (settingsProvider.getInt(31744, 1, "studio_ai_alive_follow_allow_music_download", true) <= 0) {
            return
        }
        // A context that is not a ShortVideoContext reaches the loader as null.
        val context = shortVideoContext as? ShortVideoContext
        AiLivePhotoMusicLoader(activity, context).downloadMusic()
    }

    override fun getAILivePhotoEntranceCoverUrl(): String? = AiLiveEntranceCoverSetting.urlLazy.value

    override fun getAILivePhotoEntranceDynamicCoverUrl(): String? = AiLiveEntranceDynamicCoverSetting.urlLazy.value

    override fun enableMDPBanner(): Boolean {
        // Any positive setting value enables the banner; zero or a negative value disables it.
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_ai_alive_enable_mdp_banner", true) > 0
    }

    override fun shouldShowSheetWhenClickAnchor(): Boolean {
        // Same rule: any positive value shows the sheet when the anchor is clicked.
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_ai_alive_follow_creation_sheet", true) > 0
    }

    override fun mobInboxBanner(actionType: String?) {
        EventTracker43.trackEventAll("ai_livephoto_inbox_banner", EventParams7().apply {
            putString("action_type", actionType)
            putString("enter_from", "notification_page")
        }.params)
    }

    override fun getDynamicString(resId: Int, defValue: String?, vararg formatArgs: Any?): String? {
        // A PanelTriesType entry is used only when its resId matches and no default text is given.
        // Example: a matching resId with a defValue of "x" still goes through TextResolver with
        // "x". A null defValue with no matching entry resolves with an empty default.
        val tryType = PanelTriesType.entries.firstOrNull { it.resId == resId }
        return if (defValue == null && tryType != null) {
            tryType.resolve(*formatArgs)
        } else {
            TextResolver.resolve(ModuleType.AI_ALIVE, resId, defValue ?: "", *formatArgs)
        }
    }

    override fun getTranslateResult(transId: String?): String? {
        // A null or empty key gives null. Otherwise the result is whatever translateCache holds
        // for the key, which translateAnchorText stores under the original text.
        if (transId.isNullOrEmpty()) {
            return null
        }
        return translateCache[transId]
    }

    override fun defaultAlbumParam(): IAlbumParam {
        // An empty ShootExtraData with fixed positional values. The same literal is rebuilt in
        // onResultEvent.
        val shootExtraData = ShootExtraData(
            null, "", 0, false, null, null, null, null, null, null, null, null, null,
            false, null, null, null, null, null, null, null, null, null, false
        )
        return EnterStoryParam(
            "story", "unknown", "unknown", null, null, null, null, null, shootExtraData,
            true, false, false, 0, 0.0F, 6, {}, createStoryPickerConfig(),
            null, null, null, null, false, null, false, StoryPickerMode.DEFAULT
        )
    }

    override fun goStoryAlbum(activity: Activity, param: IAlbumParam) {
        // Only EnterStoryParam is handled; any other IAlbumParam is ignored. When the picker
        // service is missing, the enterMethod and shootWay fields are not updated either.
        if (param is EnterStoryParam) {
            pluggableSpi(SocMediaPickerService::class.java)?.getStoryPublishService()?.let { pickerService ->
                enterMethod = param.enterMethod
                shootWay = param.shootWay
                pickerService.startStoryPublish(
                    activity,
                    param,
                    pickerService.chooseBPEAToken("bpea-story_ai_live_photo_anchor_request_read_storage_permission_target34", "bpea-story_ai_live_photo_anchor_request_read_storage_permission_target33", "bpea-ai_live_photo_anchor_request_read_storage_permission")
                )
            }
        }
    }

    override fun goStoryAlbumWithGuideCheck(parent: Activity, context: Context, lifecycleOwner: LifecycleOwner?, fragmentManager: FragmentManager?, param: IAlbumParam) {
        // Records enterMethod and shootWay before branching, so the guide and onResultEvent see
        // this entry's values. The album opens directly when the guide was already shown or when a
        // lifecycle owner or FragmentManager is missing. Otherwise it opens from the guide's
        // dismiss callback.
        if (param is EnterStoryParam) {
            enterMethod = param.enterMethod
            shootWay = param.shootWay
            if (AILivePhotoStore.isGuideShown() || lifecycleOwner == null || fragmentManager == null) {
                goStoryAlbum(parent, param)
            } else {
                val guideEnterMethod = param.enterMethod
                showGuide(parent, context, lifecycleOwner, fragmentManager, guideEnterMethod) {
                    goStoryAlbum(parent, param)
                }
            }
        }
    }

    override fun goPostAlbum(parent: Activity, postParams: OpenPostAlbumParams, lifecycleOwner: LifecycleOwner?, fragmentManager: FragmentManager?, onDismiss: (() -> Unit)?) {
        val guideEnterMethod = postParams.enterMethod
        // Besides the same checks as the story path, delayGuideShow skips the guide here. In both
        // branches the post album launches first and onDismiss runs after it.
        if (!AILivePhotoStore.isGuideShown() && lifecycleOwner != null && fragmentManager != null && !postParams.delayGuideShow) {
            showGuide(parent, ViewUtils5.getContext(parent), lifecycleOwner, fragmentManager, guideEnterMethod) {
                launchPostAlbum(postParams, parent)
                onDismiss?.invoke()
            }
        } else {
            launchPostAlbum(postParams, parent)
            onDismiss?.invoke()
        }
    }

    override fun provideAILiveSheetContentView(context: Context, postParams: OpenPostAlbumParams): DialogFragment {
        val fragment = AILivePhotoSheetFragment()
        // The params travel in the fragment arguments under "open_album_params". bundleOf accepts
        // them only if they are of a type a Bundle can hold.
        fragment.arguments = bundleOf("open_album_params" to postParams)
        return fragment
    }

    override fun getQuotaRemain(source: String?): Int {
        // A null source falls back to the edit AI live photo quota source.
        val quotaSource = source ?: Source.EDIT_AI_LIVE_PHOTO.source
        return AigcQuotaHelper.getCacheQuota(quotaSource, true).quotaRemain
    }

    override suspend fun requestNotifyQuotaUpdate() {
        // Returns at once when no manager exists. Otherwise it suspends until awaitQuotaUpdate
        // completes.
        val manager = AsyncTaskManagerProvider.getManager() ?: return
        manager.awaitQuotaUpdate()
    }

    override fun refreshQuotaCacheIfNeed(scene: RefreshQuotaScene?) {
        // Always scoped to the edit AI live photo source. It does nothing when the external
        // service or its quota service is unavailable.
        pluggableSpi(IExternalService::class.java)?.getAIGCQuotaService()?.refreshQuotaCacheIfNeed(Source.EDIT_AI_LIVE_PHOTO.source, scene)
    }

    override fun refreshQuotaCache(scene: RefreshQuotaScene?) {
        pluggableSpi(IExternalService::class.java)?.getAIGCQuotaService()?.refreshQuotaCache(Source.EDIT_AI_LIVE_PHOTO.source, scene)
    }

    override fun provideImageMonitorListener(source: ImageMonitorParams): ImageLoadListener13? {
        return ImageMonitorListenerImpl(source)
    }

    override suspend fun translateAnchorText(text: String?): String? {
        // Returns null for null or empty text, or when the translation setting is zero or less.
        // Otherwise it serves a cached result if there is one, and if not it requests a
        // translation and caches the first translated text under the original text.
        if (text == null) return null
        if (text.isEmpty() || SettingsManager.getPrimaryProvider().getInt(31744, 1, "studio_ai_alive_follow_allow_translation", true) <= 0) {
            return null
        }
        // The original text is the cache key. TranslationCacheChecker decides whether the stored
        // value counts as a hit, and on a hit the value is read again to return it.
        val cachedTransId = getTranslateResult(text)
        if (TranslationCacheChecker.isCached(cachedTransId)) {
            return getTranslateResult(text)
        }

        // 请求翻译
        val api = AppServices.get().getNetworkService().createRetrofit(AppServices.get().getNetworkService().getApiHost(), true, TextTranslationApi::class.java)
        val useSystemLang = TextTranslationConfigHelper.get().useSystemLanguage()

        val locale = pluggableSpi(ITranslationService::class.java)
        // Chooses the system or the current language according to config. When the translation
        // service is missing, the target falls back to "en".
        val toLanguage = if (useSystemLang) locale?.systemLanguage ?: "en" else locale?.currentLanguage ?: "en"

        val textStruct = TextStruct(text)
        val textWithParams = Collections.singletonList(OriginalTextInfo(textStruct, null))
        val supportedLanguages = pluggableSpi(ITranslationService::class.java)?.getSupportedLanguages()?.toList()
        val config = TextTranslationConfig("ai_alive", toLanguage, supportedLanguages)
        val gson = AppServices.get().getGson()
        // Any exception from the network call leads to a null result.
        val result = runCatching {
            api.getTranslateResult(gson.toJson(textWithParams), gson.toJson(config))
        }
        if (result.isFailure) {
            return null
        }
        runCatching {
            val translatedResponse: TranslatedResponse = result.getOrNull() ?: return null
            // When the response has no translated text, the elvis branch leaves the runCatching
            // block early. Nothing is cached and the method returns null below.
            val resultText = translatedResponse.getTextInfo()?.firstOrNull()?.translatedText?.plainText ?: "".also { return@runCatching }
            translateCache[text] = resultText
            return resultText
        }
        return null
    }

    /**
     * Runs on the main thread, and only while this object is registered through the guide span.
     * Code 1002 hides the guide. Code 1001 opens the story album from the guide's activity and
     * then hides it. Code 1003 unregisters this object. For 1001 the sheet must be read before
     * hideGuide clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: HelpCenterResultEvent) {
        when (event.actionType) {
            1002 -> {
                hideGuide()
            }

            1001 -> {
                guideSheet?.let { sheetFragment ->
                    sheetFragment.activity?.let { host ->
                        val shootExtraData = ShootExtraData(
                            null, "", 0, false, null, null, null, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, false
                        )
                        // Built from the enterMethod and shootWay fields recorded by the last
                        // story album call. goStoryAlbum then overwrites those fields with this
                        // param's values.
                        goStoryAlbum(host, EnterStoryParam(
                            shootWay, enterMethod, "ai_live_photo_anchor", null, null, null, null, null, shootExtraData,
                            true, false, false, 0, 0.0F, 18, {}, createStoryPickerConfig(),
                            null, null, null, null, false, null, false, StoryPickerMode.DEFAULT
                        ))
                    }
                }
                hideGuide()
            }

            1003 -> {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun postEvent(event: HelpCenterResultEvent) {
        // Posts to the default EventBus. onResultEvent receives the event only while this object
        // is registered.
        EventBus.getDefault().post(event)
    }

    companion object {
        /**
         * Builds the story album picker config for selecting a single 9:16 image. When the
         * AI live photo album entrance is available, the picker service's default config is
         * used instead.
         */
        fun createStoryPickerConfig(): SocialMediaPickerConfig {
            val titleAreaUIConfig = SocialMediaPickerConfig.TitleAreaUIConfig(false, false, null, null)
            val stickySelectorAreaUIConfig = SocialMediaPickerConfig.StickySelectorAreaUIConfig(false, false)
            val tabAreaUIConfig = SocialMediaPickerConfig.TabAreaUIConfig(mediaType = MediaType8.IMAGE_ONLY)
            val mediaAreaUIConfig = SocialMediaPickerConfig.MediaAreaUIConfig(false, false, false, MediaAspectRatio.WIDTH_HEIGHT_9_16, false)
            val mediaLoadingStrategy = SocialMediaPickerConfig.MediaLoadingStrategy(MediaType8.IMAGE_ONLY, false, false, LoadingAnchor.FIXED_TOP)
            val selectorStrategy = SocialMediaPickerConfig.MediaSelectorStrategy(false, 1, false, false)
            val pageUIConfig = SocialMediaPickerConfig.PageUIConfig(false, PageStyle.STORY_STYLE, false)
            val config = SocialMediaPickerConfig(
                pageUIConfig,
                titleAreaUIConfig,
                null,
                stickySelectorAreaUIConfig,
                tabAreaUIConfig,
                mediaAreaUIConfig,
                mediaLoadingStrategy,
                selectorStrategy,
                false,
                false,
                false
            )

            if (AiLiveIconAnimGate.isAvailable()) {
                val service = pluggableSpi(SocMediaPickerService::class.java)
                if (service != null) {
                    // The picker module is initialized before its default config is requested.
                    if (!PickerModuleState.isInitialized()) {
                        PickerModuleInitializer.initialize()
                    }
                    // 用service的默认配置
                    val serviceConfig = service.getDefaultConfig()
                    if (serviceConfig != null) {
                        val enableFollowCreation = AiLiveIconAnimGate.isAvailable()
                        // Keeps the service config's area settings and strategies, and overrides
                        // only the follow-creation flag and the next flag, which is set to true.
                        // If the service or its default config is missing, the local single-image
                        // 9:16 config is returned instead.
                        return serviceConfig.copy(
                            serviceConfig.pageUIConfig,
                            serviceConfig.titleAreaUIConfig,
                            serviceConfig.multiEntranceAreaUIConfig,
                            serviceConfig.stickySelectorAreaUIConfig,
                            serviceConfig.tabAreaUIConfig,
                            serviceConfig.mediaAreaUIConfig,
                            serviceConfig.mediaLoadingStrategy,
                            serviceConfig.selectorStrategy,
                            enableFollowCreation,
                            true,
                            serviceConfig.hasStoryArchiveV2Entrance
                        )
                    }
                }
            }
            return config
        }

        /**
         * Opens the single-photo chooser for an AI live post. It fills shoot parameters with
         * defaults, creates a ShortVideoContext with a workspace for the creation, packs both into
         * a Bundle and launches the chooser with request code 1. It then sends two analytics
         * reports that carry the same creation id.
         */
        fun launchPostAlbum(postParams: OpenPostAlbumParams, activity: Activity) {
            val paramsBuilder = ShootParamsBuilder()
            // A null shootWay or enterFrom falls back to the AI live anchor values. enterMethod is
            // copied as it is.
            paramsBuilder.params.shootWay = postParams.shootWay ?: "ai_livephoto_anchor"
            paramsBuilder.params.enterMethod = postParams.enterMethod
            paramsBuilder.params.enterFrom = postParams.enterFrom ?: "ai_live_photo_anchor"
            paramsBuilder.params.enableLivePhoto = true
            val simpleParams = paramsBuilder.params
            val aiLiveConsumptionModel = AILivePhotoConsumptionModel(
                true, postParams.aiAliveInfo,
                postParams.delayGuideShow,
                postParams.originAIAliveInfo, postParams.music, false)
            ShortVideoContextViewModels.start(PhotoModeTemplateOpenAlbumPanelPerformanceMonitor, "onClick")
            val context = ShortVideoContext(CameraComponentModel(0)).also {
                // Reuses the builder's creation id when one is set; otherwise a new UUID becomes
                // the creation id. The workspace, the context and the analytics below all share
                // this CreativeInfo.
                val creativeInfo: CreativeInfo = simpleParams.creationId?.let { id -> CreativeInfo(id, 0, null) } ?: CreativeInfo(CreativeIds.generateUuid(), 0, null)

                val workspace: Workspace = WorkspaceFactory3.create(creativeInfo)
                it.cameraComponentModel.mWorkspace = workspace
                it.creativeInfo = creativeInfo
                it.shootWay = simpleParams.shootWay
                it.enterFrom = simpleParams.enterFrom
                it.enterMethod = simpleParams.enterMethod
                it.creativeModel.aiLivePhotoModel.consumptionModel = aiLiveConsumptionModel
            }
            val bundle = Bundle().also {
                CreativeInfoParser.put2Bundle(it, context.creativeInfo)
                ViewUtils5.putParcelableValue(it, "key_short_video_context", context)
                // The minimum and maximum are both 1, so the chooser accepts exactly one photo.
                it.putInt("key_photo_select_min_count", 1)
                it.putInt("key_photo_select_max_count", 1)
                it.putInt("key_set_column_count", 3)
                it.putInt("key_choose_scene", 57)
                it.putInt("key_support_flag", 25)
                it.putBoolean("Key_enable_single_select_mode", false)
            }

            // 跳到选图确认
            MvChoosePhotoActivity._pnsPageId
            MvChoosePhotoLauncher.launch(activity, bundle, 1)
            EventTracker43.trackEventAll("click_upload_entrance", EventParams7().apply {
                putString("shoot_way", simpleParams.shootWay)
                putString("enter_method", simpleParams.enterMethod)
                putString("creation_id", context.creationId)
                putBoolean("is_draft", false)
            }.params)

            // The second report is sent only when the record mob service is available. The prompt
            // fields may be null when the AI alive info is absent.
            pluggableSpi(IRecordMobService::class.java)?.let { recordMobService ->
                val hermasParams = EventParams7().apply {
                    putString("shoot_way", simpleParams.shootWay)
                    putString("creation_id", context.creationId)
                    putString("group_id", PublishSessionState.groupId)
                    putString("enter_from", simpleParams.enterFrom)
                    putString("enter_method", simpleParams.enterMethod)
                    putString("origin_ai_alive_prompt", aiLiveConsumptionModel.originAIAliveInfo?.modelPrompt)
                    putString("prompt_text", context.creativeModel.aiLivePhotoModel.consumptionModel.aiAliveInfo?.modelPrompt)
                    putString("follow_prompt_type", context.creativeModel.aiLivePhotoModel.consumptionModel.followPromptTypeSafelyBeforeEdit)
                }
                recordMobService.report(hermasParams.params)
            }
        }
    }
}
