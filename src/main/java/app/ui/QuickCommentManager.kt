/*
 * Decides whether a quick-comment prompt may appear under a feed video and keeps the per-user
 * counters that throttle it. shouldShowQuickComment runs account, video and compliance gates, then
 * for the "homepage_hot" entry asks isFeed0Available and isSocialAvailable; each pairs an
 * eligibility test with an exhaustion test whose limits come from ExperimentGate.getConfig().
 * onCommentImpression and onCommentTypeChanged raise the appear and no-click counters,
 * resetCommentState clears them, and the exhaustion tests also write state when a no-click limit
 * is hit. Feed0 state is one Feed0CommentControlInfo per current user, and social state is one
 * SocialCommentControlInfo per current user and author pair. Both are cached in memory and stored
 * as JSON in Keva. infoCaches keeps, in memory only, the trigger recorded for each Aweme.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.assem.quickcomment.Feed0CommentControlInfo
import com.ss.android.ugc.aweme.feed.assem.quickcomment.SocialCommentControlInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSharer
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo

/**
 * Process-wide singleton, so every caller shares the caches and counters below.
 */
object QuickCommentManager {

    // ========== kevaRepo===========
    private val kevaProvider = lazy(QuickCommentKevaInitializer())

    val kevaRepo: Keva
        get() = kevaProvider.value

    /**
     * addAweme appends without removing duplicates and insertAweme replaces, so lookups by
     * equality take the first matching entry.
     */
    private val infoCaches = mutableListOf<QuickCommentInfoCache>()

    /**
     * Keyed "<curSecUid>_<authorUid>", the same suffix as the stored key. Entries are never
     * removed, and callers edit the cached object in place before saving it.
     */
    private val socialCommentControlInfos = mutableMapOf<String, SocialCommentControlInfo>()

    /**
     * Set by the first successful loadFeed0CommentInfo; later calls return this same object, so
     * in-place edits by one caller are seen by all.
     */
    private var feed0CommentInfo: Feed0CommentControlInfo? = null

    /**
     * 24 * 60 * 60 * 1000 ms, the unit for the exit-days cooldown and the one-day appear window.
     */
    private const val MILLS_PER_DAY = 86400000L

    /**
     * In-memory copy of the social appear count; 0 also means "not loaded yet", so a stored 0 is
     * reread from Keva on each call.
     */
    private var appearTimes = 0

    /**
     * Returns true only when every gate below passes. A null aweme or a logged-out user is
     * rejected first.
     */
    fun isCommentable(aweme: Aweme?): Boolean {
        if (aweme == null) return false

        val accountService = ServiceLocator.getAccountService() as AccountUserService
        if (!accountService.isLogin()) return false

        val videoControl = aweme.awemeControl
        if (videoControl != null && !videoControl.canComment()) return false

        if (aweme.isCmtSwt()) return false

        if (aweme.isScheduleVideo()) return false

        val videoControlModel = aweme.videoControl
        // A missing videoControl passes; only a present model with timerStatus 0 rejects.
        if (videoControlModel != null) {
            val timerStatus = videoControlModel.timerStatus
            if (timerStatus == 0) return false
        }

        val commentService = CommentService.getCommentService()
        if (commentService.canShowComment(aweme)) return false
        if (!commentService.isCommentEntryVisible(aweme)) return false

        if (AwemeFilter.isFiltered(aweme)) return false

        if (UserUtils.isFollowRestricted()) return false

        return true
    }

    /**
     * Requires the social experiment, the "homepage_hot" entry, an author with followStatus 2, and
     * a video that is neither a user story nor a story item.
     */
    fun isSocialEligible(aweme: Aweme?, enterFrom: String?): Boolean {
        if (!ExperimentGate.isSocialEnabled()) return false
        if (enterFrom != "homepage_hot") return false
        if (aweme == null) return false
        val author = aweme.author
        return author != null && author.followStatus == 2 && !StoryFeedHelper.hasUserStory(aweme) && !StoryFeedHelper.isStoryItem(aweme)
    }

    /**
     * Picks the SocialCommentCache path in isSocialAvailable, resetCommentState,
     * onCommentImpression and onCommentTypeChanged. Null statistics pass; only a known comment
     * count of 0 rejects.
     */
    fun isSocialQuickCommentShown(aweme: Aweme?, enterFrom: String?): Boolean {
        if (!QuickCommentStrategyConfig.isStrategyEnabled() || !isSocialEligible(aweme, enterFrom)) return false
        if (aweme != null && aweme.statistics != null && aweme.statistics.commentCount == 0L) return false
        return true
    }

    /**
     * Checks the author's exit limit, then the no-click demotion, the exit cooldown and the daily
     * appear limit, in that order. With no config every limit reads as 0, so the first test (count
     * >= 0) already returns true.
     */
    fun isSocialExhausted(secUid: String?, isHomepage: Boolean): Boolean {
        val socialCommentExit = secUid?.let { getSocialCommentControlInfo(it) }?.socialCommentExit ?: 0
        if (socialCommentExit >= ExperimentGate.getConfig()?.socialCommentMaxExitTimes ?: 0) {
            return true
        }

        // Elvis binds tighter than >=, so this reads (noClick >= limit) && isHomepage. Example:
        // exit 1, noClick 3, limit 3 on the homepage gives timestamp = now, exit 2, noClick 0.
        if ((secUid?.let { getSocialCommentControlInfo(it) }?.socialCommentNoClick ?: 0) >= ExperimentGate.getConfig()?.socialCommentClickExitLimit ?: 0 && isHomepage) {
            val now = System.currentTimeMillis()
            secUid?.let {
                getSocialCommentControlInfo(it)?.let { info ->
                    info.socialCommentExitTimestamp = now
                    saveSocialCommentInfo(it, info)
                }
                getSocialCommentControlInfo(it)?.let { info ->
                    info.socialCommentExit = socialCommentExit.plus(1)
                    saveSocialCommentInfo(it, info)
                }
            }
            setSocialCommentNoClick(0, secUid)
        }

        // A fresh info has timestamp 0, so now - 0 is far past any cooldown. Just after the stamp
        // above the difference is about 0, so with at least one exit day this call returns true.
        val now = System.currentTimeMillis()
        val socialCommentExitTimestamp = secUid?.let { getSocialCommentControlInfo(it) }?.socialCommentExitTimestamp
            ?: 0L
        if (now - socialCommentExitTimestamp <= (ExperimentGate.getConfig()?.socialCommentExitDays ?: 0) * MILLS_PER_DAY) {
            return true
        }

        // 0 means not loaded yet, so the stored value is fetched only once.
        if (lastAppearTimestamp == 0L) {
            lastAppearTimestamp = kevaRepo.getLong(socialCommentAppearTimestampKey, 0L)
        }
        val appearTimestamp = lastAppearTimestamp
        val times = getSocialCommentAppearTimes()

        // The appear count is one counter for the current user across all authors, unlike the
        // per-author exit and no-click fields.
        if (times >= (ExperimentGate.getConfig()?.socialCommentMaxAppearTimes ?: 0) && System.currentTimeMillis() - appearTimestamp <= MILLS_PER_DAY) {
            return true
        }
        // Once a day has passed since the first appear, a homepage check restarts the count, and
        // the next impression stamps a new window start.
        if (System.currentTimeMillis() - appearTimestamp > MILLS_PER_DAY && isHomepage) {
            saveAppearTimes(0)
        }
        return false
    }

    /**
     * Reads the memory cache, then Keva. When the stored string is not valid, a zeroed info is
     * cached and returned. A parse failure caches nothing, so the method returns null and tries
     * again on the next call; callers using ?.let then skip their update.
     */
    fun getSocialCommentControlInfo(secUid: String): SocialCommentControlInfo? {
        if (socialCommentControlInfos["$curSecUid" + "_" + secUid] != null) return socialCommentControlInfos["$curSecUid" + "_" + secUid]

        val infoJson = kevaRepo.getString("social_quick_comment_$curSecUid" + "_" + secUid, "")

        if (infoJson.isValid()) {
            try {
                socialCommentControlInfos["$curSecUid" + "_" + secUid] = GsonUtils.fromJson(SocialCommentControlInfo::class.java, infoJson)
            } catch (e: Exception) {
            }
        } else {
            socialCommentControlInfos["$curSecUid" + "_" + secUid] = SocialCommentControlInfo(0, 0L, 0)
        }
        return socialCommentControlInfos["$curSecUid" + "_" + secUid]
    }

    /**
     * Returns DEFAULT for null or unseen awemes.
     */
    fun getAwemeCommentType(aweme: Aweme?): QuickCommentTrigger {
        if (aweme == null) return QuickCommentTrigger.DEFAULT
        return infoCaches.firstOrNull { it.aweme == aweme }?.trigger ?: QuickCommentTrigger.DEFAULT
    }

    fun containsAweme(aweme: Aweme?): Boolean {
        if (aweme == null) return false
        return infoCaches.any { it.aweme == aweme }
    }

    /**
     * Awemes with help-post info pass shouldShowQuickComment early, and the impression and
     * type-change hooks ignore them.
     */
    fun hasHelpPostInfo(aweme: Aweme?) = aweme?.photoModeImageInfo?.helpPostInfo != null

    private var lastAppearTimestamp: Long = 0

    /**
     * A null curSecUid is written into the template as the text "null".
     */
    private val socialCommentAppearTimestampKey: String
        get() = "social_comment_appear_timestamp_$curSecUid"

    /**
     * Lazily reads the stored count through the appearTimes cache.
     */
    fun getSocialCommentAppearTimes(): Int {
        if (appearTimes != 0) return appearTimes

        appearTimes = kevaRepo.getInt(socialCommentAppearTimesKey, 0)
        return appearTimes
    }

    private val socialCommentAppearTimesKey: String
        get() = "social_comment_appear_times_$curSecUid"

    private val feed0CommentKey: String
        get() = "feed_0_quick_comment_$curSecUid"

    /**
     * Same caching and parse-failure handling as getSocialCommentControlInfo, with a six-field
     * zeroed default.
     */
    fun loadFeed0CommentInfo(): Feed0CommentControlInfo? {
        if (feed0CommentInfo != null) return feed0CommentInfo

        val infoJson = kevaRepo.getString(feed0CommentKey, "")

        if (infoJson.isValid()) {
            try {
                feed0CommentInfo = GsonUtils.fromJson(Feed0CommentControlInfo::class.java, infoJson)
            } catch (e: Exception) {
            }
        } else {
            feed0CommentInfo = Feed0CommentControlInfo(0, 0L, 0, 0L, 0, 0)
        }
        return feed0CommentInfo
    }

    // save

    // Per-user suffix of the stored keys
    private val curSecUid: String?
        get() = CurrentUserInfo.getUid()

    /**
     * Writes the whole object each time, so every field edited in place on the cached instance is
     * stored.
     */
    fun saveFeed0CommentInfo(info: Feed0CommentControlInfo?) {
        kevaRepo.storeString(feed0CommentKey, GsonUtils.toJson(info, false))
    }

    fun saveSocialCommentInfo(secUid: String, info: SocialCommentControlInfo?) {
        kevaRepo.storeString("social_quick_comment_$curSecUid" + "_" + secUid, GsonUtils.toJson(info, false))
    }

    /**
     * Keeps the in-memory count and the stored count equal.
     */
    fun saveAppearTimes(times: Int) {
        appearTimes = times
        kevaRepo.storeInt(socialCommentAppearTimesKey, times)
    }

    /**
     * A null secUid or an unreadable info leaves the count unchanged.
     */
    fun setSocialCommentNoClick(number: Int, secUid: String?) {
        if (secUid == null) return
        getSocialCommentControlInfo(secUid)?.let {
            it.socialCommentNoClick = number
            saveSocialCommentInfo(secUid, it)
        }
    }

    /**
     * Marks the start of the one-day social appear window read by isSocialExhausted.
     */
    fun recordAppearTimestamp() {
        val now = System.currentTimeMillis()
        lastAppearTimestamp = now
        kevaRepo.storeLong(socialCommentAppearTimestampKey, now)
    }

    /**
     * Awemes without an aid are not recorded. There is no duplicate check; onCommentImpression
     * calls containsAweme first.
     */
    fun addAweme(aweme: Aweme?, trigger: QuickCommentTrigger?) {
        if (aweme == null) return
        if (aweme.aid == null) return
        infoCaches.add(QuickCommentInfoCache(aweme, trigger))
    }

    /**
     * Removing earlier entries makes this trigger the one getAwemeCommentType returns.
     */
    fun insertAweme(aweme: Aweme?, trigger: QuickCommentTrigger?) {
        if (aweme == null) return
        if (aweme.aid == null) return

        infoCaches.removeAll { it.aweme == aweme }
        infoCaches.add(QuickCommentInfoCache(aweme, trigger))
    }

    /**
     * A width that converts to exactly 360 dp still counts as narrow. The result is a mutable copy
     * of the service's list.
     */
    fun getSocialCommentList(context: Context, aweme: Aweme): List<*> {
        val isNarrowScreen = DensityUtils.pxToDp(context.displayWidth, context) <= 360
        return if (ExperimentGate.isHomepageHotEnabled()) {
            CommentService.getCommentService().getCommentImages(aweme, isNarrowScreen).toMutableList()
        } else {
            CommentService.getCommentService().getCommentTabs(isNarrowScreen).toMutableList()
        }
    }

    /**
     * Applies when the author is missing, followStatus is not 2, or the level-one gate is on;
     * otherwise false. Zero-comment videos skip the threshold test. Other videos need a positive
     * threshold and a count no higher than it, e.g. threshold 5 accepts 3 and rejects 6. Story
     * items are excluded in every case.
     */
    fun isFeed0Eligible(aweme: Aweme?, enterFrom: String?): Boolean {
        if (!ExperimentGate.isFeed0Enabled()) return false
        if (enterFrom != "homepage_hot") return false
        if (aweme == null) return false

        val author = aweme.author
        if (author == null || author.followStatus != 2 || LevelOneStaticGate.isLevelOne()) {
            val statistics = aweme.statistics
            if (statistics == null || statistics.commentCount != 0L) {
                // With null statistics the method returns false here.
                val commentCount = aweme.statistics?.commentCount ?: return false
                val threshold = CommentCountThreshold.threshold
                if ((threshold.value as Number).toInt() <= 0 || commentCount > (threshold.value as Number).toInt()) return false
            }
            if (!StoryFeedHelper.hasUserStory(aweme) && !StoryFeedHelper.isStoryItem(aweme)) return true
        }
        return false
    }

    /**
     * Same order as isSocialExhausted, but for a single feed0 record that also holds the appear
     * count and timestamp.
     */
    fun isFeed0Exhausted(aweme: Aweme?, enterFrom: String?, isHomepage: Boolean): Boolean {
        if ((loadFeed0CommentInfo()?.feed0CommentExit ?: 0) >= ExperimentGate.getConfig()?.feed0CommentMaxExitTimes ?: 0) {
            return true
        }
        // Each loadFeed0CommentInfo below returns the same cached object, so these load/save pairs
        // edit one record. A demotion stamps the exit time, adds one exit, clears no-click, adds
        // one to feed0CommentTriggerThreshold and reports that count as activate_cnt.
        if ((loadFeed0CommentInfo()?.feed0CommentNoClick ?: 0) >= ExperimentGate.getConfig()?.feed0CommentClickExitLimit ?: 0 && isHomepage) {
            val now = System.currentTimeMillis()
            // set时间戳
            loadFeed0CommentInfo()?.let {
                it.feed0CommentExitTimestamp = now
                saveFeed0CommentInfo(it)
            }
            val feed0CommentExit = loadFeed0CommentInfo()?.feed0CommentExit ?: 0
            loadFeed0CommentInfo()?.let {
                it.feed0CommentExit = feed0CommentExit.plus(1)
                saveFeed0CommentInfo(it)
            }
            // 重置degrade number
            loadFeed0CommentInfo()?.let {
                it.feed0CommentNoClick = 0
                saveFeed0CommentInfo(it)
            }

            // record demotion times
            val degradeCount = loadFeed0CommentInfo()?.feed0CommentTriggerThreshold ?: 0
            loadFeed0CommentInfo()?.let {
                it.feed0CommentTriggerThreshold = degradeCount.plus(1)
                saveFeed0CommentInfo(it)
            }
            EventTracker.onEvent(
                "quick_comment_threshold_activate",
                ParamsBuilder()
                    .putSanitized("enter_from", enterFrom ?: "")
                    .putSanitized("group_id", aweme?.aid ?: "")
                    .putSanitized("author_id", aweme?.getAuthorUid() ?: "")
                    .putSanitized("follow_status", aweme?.author?.followStatus?.toString() ?: "")
                    .putSanitized("is_zero_comment", if (aweme?.statistics?.commentCount == 0L) "1" else "0")
                    .putSanitized("relation_tag", aweme?.author?.followerStatus?.toString() ?: "")
                    .putSanitized(
                        "user_level",
                        (ServiceLocator.getAccountService() as AccountUserService).getCurUser()
                            .predictedAgeGroup
                            ?: "-1"
                    )
                    .putInt(loadFeed0CommentInfo()?.feed0CommentTriggerThreshold ?: 0, "activate_cnt")
                    .params
            )
        }
        val now = System.currentTimeMillis()
        // A record with timestamp 0 is past any cooldown, while a stamp just set above usually
        // falls inside it.
        if (now - (loadFeed0CommentInfo()?.feed0CommentExitTimestamp ?: 0L) <= (ExperimentGate.getConfig()?.feed0CommentExitDays ?: 0) * MILLS_PER_DAY) {
            return true
        }

        val appearTimestamp = loadFeed0CommentInfo()?.feed0CommentAppearTimestamp ?: 0L
        val appearTimes = loadFeed0CommentInfo()?.feed0CommentAppearTimes ?: 0
        // Example: max 3, appear count 3, first appear 2 hours ago: exhausted until 24 hours have
        // passed.
        if (appearTimes >= ExperimentGate.getConfig()?.feed0CommentMaxAppearTimes ?: 0 && System.currentTimeMillis() - appearTimestamp <= MILLS_PER_DAY) {
            return true
        }

        // Clears only the count; onCommentImpression sets a new window start once the count is 0.
        if (System.currentTimeMillis() - appearTimestamp > MILLS_PER_DAY && isHomepage) {
            loadFeed0CommentInfo()?.let {
                it.feed0CommentAppearTimes = 0
                saveFeed0CommentInfo(it)
            }
        }
        return false
    }

    /**
     * && skips the exhaustion test, and its writes, when the aweme is not eligible.
     */
    fun isFeed0Available(aweme: Aweme?, enterFrom: String?, isHomepage: Boolean): Boolean {
        return isFeed0Eligible(aweme, enterFrom) && !isFeed0Exhausted(aweme, enterFrom, isHomepage)
    }

    // The new appear logic keeps its own exhaustion state; otherwise the per-author limits apply
    fun isSocialAvailable(aweme: Aweme?, enterFrom: String?, isHomepage: Boolean): Boolean {
        // When not eligible, neither exhaustion path runs.
        return isSocialEligible(aweme, enterFrom) && !(
            if (isSocialQuickCommentShown(aweme, enterFrom)) SocialCommentCache.isExhausted(aweme, enterFrom)
            else isSocialExhausted(aweme?.getAuthorUid(), isHomepage)
            )
    }

    /**
     * Gates run from cheapest to path-specific. The images are preloaded for any non-ad aweme that
     * passes the first checks, even if a later gate rejects it.
     */
    fun shouldShowQuickComment(
        aweme: Aweme?,
        enterFrom: String?
    ): Boolean {
        if (aweme == null) return false
        if (!CommentEligibility.isEligible()) return false
        if (aweme.isAd()) return false

        CommentService.getCommentService().preloadCommentImages()

        if (AwemeCommentStateCache.getState(aweme.aid).isBlocked) return false
        if (ComplianceServiceProvider.getBanAppealService().isBlocked(3)) return false

        if (ComplianceServiceProvider.getBanAppealService().isAppealInProgress()) return false

        if (!isCommentable(aweme)) return false

        if (aweme.getSharer() != null) return false

        // Help-post videos return true before the config, experiment and follow checks.
        if (hasHelpPostInfo(aweme)) return true

        // Only an explicit false blocks; a null enabled passes.
        aweme.commentConfig?.quickCommentConfig?.let { config ->
            if (config.enabled == false) return false
        }

        // The order of each pair sets which path's exhaustion test, with its writes, runs first;
        // the second runs only if the first is unavailable.
        if (ExperimentGate.isHomepageHotEnabled() && enterFrom == "homepage_hot") {
            if (LevelOneStaticGate.isLevelOne()) {
                if (!isFeed0Available(aweme, enterFrom, true) && !isSocialAvailable(aweme, enterFrom, true)) return false
            } else {
                if (!isSocialAvailable(aweme, enterFrom, true) && !isFeed0Available(aweme, enterFrom, true)) return false
            }
        } else if (aweme.author?.followStatus != 2) {
            return false
        }

        if ((FeatureFlagHolder.flag.value as Boolean) && !aweme.isAd() && PhotoCheck.isMediaAweme(aweme) && !CommentService.getCommentService().isCommentHidden(aweme)) {
            return false
        }
        return true
    }

    /**
     * Clears no-click, exit timestamp and exit count for the path that applies; appear counts are
     * not touched. On the level-one "homepage_hot" path the recorded trigger chooses, and DEFAULT
     * clears nothing.
     */
    fun resetCommentState(aweme: Aweme?, enterFrom: String?) {
        if (ExperimentGate.isHomepageHotEnabled() && LevelOneStaticGate.isLevelOne() && enterFrom == "homepage_hot") {
            val trigger = getAwemeCommentType(aweme)
            if (trigger == QuickCommentTrigger.ZERO_COMMENT) {
                loadFeed0CommentInfo()?.let {
                    it.feed0CommentNoClick = 0
                    it.feed0CommentExitTimestamp = 0
                    it.feed0CommentExit = 0
                    saveFeed0CommentInfo(it)
                }
            } else if (trigger == QuickCommentTrigger.DOUBLE_FOLLOW) {
                if (isSocialQuickCommentShown(aweme, enterFrom)) {
                    SocialCommentCache.getControlData()?.let {
                        it.socialCommentUnclickedAwemeList.clear()
                        SocialCommentCache.saveControlData(it)
                    }
                } else {
                    aweme?.getAuthorUid()?.let {
                        getSocialCommentControlInfo(it)?.let { socialCommentControlInfo ->
                            socialCommentControlInfo.socialCommentNoClick = 0
                            socialCommentControlInfo.socialCommentExitTimestamp = 0
                            socialCommentControlInfo.socialCommentExit = 0
                            saveSocialCommentInfo(it, socialCommentControlInfo)
                        }
                    }
                }
            }
        } else if (isSocialEligible(aweme, enterFrom)) {
            if (isSocialQuickCommentShown(aweme, enterFrom)) {
                SocialCommentCache.getControlData()?.let {
                    it.socialCommentUnclickedAwemeList.clear()
                    SocialCommentCache.saveControlData(it)
                }
            } else {
                aweme?.getAuthorUid()?.let {
                    getSocialCommentControlInfo(it)?.let { socialCommentControlInfo ->
                        socialCommentControlInfo.socialCommentNoClick = 0
                        socialCommentControlInfo.socialCommentExitTimestamp = 0
                        socialCommentControlInfo.socialCommentExit = 0
                        saveSocialCommentInfo(it, socialCommentControlInfo)
                    }
                }
            }
        } else if (isFeed0Eligible(aweme, enterFrom)) {
            loadFeed0CommentInfo()?.let {
                it.feed0CommentNoClick = 0
                it.feed0CommentExitTimestamp = 0
                it.feed0CommentExit = 0
                saveFeed0CommentInfo(it)
            }
        }
    }

    /**
     * Runs once per aweme: containsAweme returns early after the DEFAULT trigger is recorded
     * below. Feed0 eligibility wins over social.
     */
    fun onCommentImpression(aweme: Aweme?, enterFrom: String?) {
        if (hasHelpPostInfo(aweme)) return
        if (!ExperimentGate.isHomepageHotEnabled() || enterFrom != "homepage_hot") return
        if (containsAweme(aweme)) return
        addAweme(aweme, QuickCommentTrigger.DEFAULT)
        if (isFeed0Eligible(aweme, enterFrom)) {
            // 0 评区曝光
            // 增加降级次数
            val feed0CommentNumber = loadFeed0CommentInfo()?.feed0CommentNoClick ?: 0
            loadFeed0CommentInfo()?.let {
                it.feed0CommentNoClick = feed0CommentNumber.plus(1)
                saveFeed0CommentInfo(it)
            }

            // A count of 0 starts a new window, e.g. counts 0 then impression gives timestamp now
            // and count 1.
            if (loadFeed0CommentInfo()?.feed0CommentAppearTimes == 0 ||
                loadFeed0CommentInfo() == null
            ) {
                loadFeed0CommentInfo()?.let {
                    it.feed0CommentAppearTimestamp = System.currentTimeMillis()
                    saveFeed0CommentInfo(it)
                }
            }
            // 增加曝光次数
            val times = loadFeed0CommentInfo()?.feed0CommentAppearTimes ?: 0
            loadFeed0CommentInfo()?.let {
                it.feed0CommentAppearTimes = times.plus(1)
                saveFeed0CommentInfo(it)
            }
        } else if (isSocialEligible(aweme, enterFrom)) {
            // The new logic keeps its own count in SocialCommentCache and skips the per-author
            // counters.
            if (isSocialQuickCommentShown(aweme, enterFrom)) { // social评区，新曝光逻辑
                SocialCommentCache.recordAppear(aweme)
                return
            }
            // No-click is per author; the appear count and window below are shared across authors.
            val number = aweme?.getAuthorUid()?.let { getSocialCommentControlInfo(it)?.socialCommentNoClick } ?: 0
            setSocialCommentNoClick(number.plus(1), aweme?.getAuthorUid())

            // 保存曝光时间
            if (getSocialCommentAppearTimes() == 0) recordAppearTimestamp()
            // 记录曝光次数
            val times = getSocialCommentAppearTimes()
            saveAppearTimes(times.plus(1))
        }
    }

    /**
     * isUpgrade is true when newType differs from the recorded trigger, with DEFAULT for an unseen
     * aweme. Other newType values record nothing.
     */
    fun onCommentTypeChanged(aweme: Aweme?, enterFrom: String?, newType: QuickCommentTrigger?) {
        if (hasHelpPostInfo(aweme)) return
        if (!ExperimentGate.isHomepageHotEnabled() || enterFrom != "homepage_hot") return
        val curType = getAwemeCommentType(aweme)
        val isUpgrade = newType != curType
        // isHomepage false keeps the exhaustion test from demoting or resetting counts. Unlike an
        // impression, a change counts an appear but not a no-click.
        if (isFeed0Available(aweme, enterFrom, false) && newType == QuickCommentTrigger.ZERO_COMMENT) {
            if (isUpgrade) {
                // 保存曝光时间
                if (loadFeed0CommentInfo()?.feed0CommentAppearTimes == 0 ||
                    loadFeed0CommentInfo() == null
                ) {
                    loadFeed0CommentInfo()?.let {
                        it.feed0CommentAppearTimestamp = System.currentTimeMillis()
                        saveFeed0CommentInfo(it)
                    }
                }
                // 增加曝光次数
                val times = loadFeed0CommentInfo()?.feed0CommentAppearTimes ?: 0
                loadFeed0CommentInfo()?.let {
                    it.feed0CommentAppearTimes = times.plus(1)
                    saveFeed0CommentInfo(it)
                }
                insertAweme(aweme, QuickCommentTrigger.ZERO_COMMENT)
            } else {
                insertAweme(aweme, newType)
            }
        } else if (isSocialEligible(aweme, enterFrom) && newType == QuickCommentTrigger.DOUBLE_FOLLOW) {
            if (isUpgrade) {
                // The trigger is recorded before the early return, so the new social logic also
                // sees DOUBLE_FOLLOW.
                insertAweme(aweme, QuickCommentTrigger.DOUBLE_FOLLOW)
                if (isSocialQuickCommentShown(aweme, enterFrom)) { // social评区，新曝光逻辑
                    SocialCommentCache.recordAppear(aweme)
                    return
                }
                val number = aweme?.getAuthorUid()?.let { getSocialCommentControlInfo(it)?.socialCommentNoClick } ?: 0
                setSocialCommentNoClick(number.plus(1), aweme?.getAuthorUid())

                // 保存曝光时间
                if (getSocialCommentAppearTimes() == 0) recordAppearTimestamp()
                // 记录曝光次数
                val times = getSocialCommentAppearTimes()
                saveAppearTimes(times.plus(1))
            } else {
                insertAweme(aweme, newType)
            }
        }
    }
}
