/*
 * Answers questions about the main screen's tab layout from a lazily loaded TabConfig. It covers
 * which bottom tabs exist, where the shoot tab sits, and what the left and right top entrances and
 * slide pages hold. Most getters first check feature gates (BottomTabExperiment, ReminderConfig,
 * MallTabGate, ReminderPermission) and return null, false, -1 or a fixed default when those are
 * off. Results derived from the config are memoized in public mutable cache fields that nothing in
 * this object resets. Entrances and slide pages are handed out as copies with profile and inbox
 * keys rewritten to entrance tags.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.experiment.BottomTab
import com.ss.android.ugc.aweme.experiment.Candidate
import com.ss.android.ugc.aweme.experiment.Entrance
import com.ss.android.ugc.aweme.experiment.SlidePage
import com.ss.android.ugc.aweme.experiment.SlidePageItem
import com.ss.android.ugc.aweme.experiment.TabConfig

object MainTabManager {

    /**
     * Built through LazyFactory from a TabConfigFactory; every config-based getter below reads it
     * via getTabConfig.
     */
    @JvmField
    val tabConfigLazy = LazyFactory.create(TabConfigFactory())

    // Default config, flagged as illegal JSON
    @JvmField
    val defaultTabConfig = TabConfig(true, null, null, null, null, null, null, null, null)

    /**
     * The nullable cast lets a missing config flow through as null, which callers treat as "no
     * tabs" or "missing".
     */
    @JvmStatic
    fun getTabConfig(): TabConfig? = tabConfigLazy.value as TabConfig?

    @JvmField
    var leftEntranceCache: Entrance? = null
    @JvmField
    var rightEntranceCache: Entrance? = null
    @JvmField
    var slidePageCache: SlidePage? = null

    /**
     * Null means not computed yet; true or false is the memoized answer of hasMallTab, and the two
     * fields below work the same way for their own methods.
     */
    @JvmField
    var hasMallTabCache: Boolean? = null
    @JvmField
    var hasFriendsTabCache: Boolean? = null
    @JvmField
    var hasSearchTabCache: Boolean? = null
    /**
     * Zero doubles as "unset", so a shoot tab found at index 0 is never cached and is rescanned on
     * each call.
     */
    @JvmField
    var shootTabIndexCache: Int = 0

    /**
     * Keys are positions as decimal strings ("0", "1", ...), each mapping to a list of BottomTab
     * alternatives.
     */
    @JvmStatic
    val bottomTabs: Map<String, ArrayList<BottomTab>>?
        get() = if (isTabDisabled()) null else getTabConfig()?.bottomTab

    /**
     * Tabs count as disabled only when all three gates are off; any single enabled gate keeps the
     * config active.
     */
    @JvmStatic
    fun isTabDisabled(): Boolean =
        !BottomTabExperiment.isExperimentEnabled() && !ReminderConfig.isReminderEnabled() && !MallTabGate.isMallTabEnabled()

    /**
     * Only the experiment gate can produce a six-tab layout; a missing config gives null == 6,
     * which is false.
     */
    @JvmStatic
    val isSixTabLayout: Boolean
        get() = BottomTabExperiment.isExperimentEnabled() && (getTabConfig()?.expectedBottomSize == 6)

    @JvmStatic
    val hasEmptyTopTabs: Boolean
        get() {
            // An absent config or list counts as empty, and one blank key is enough to flag the
            // whole list.
            val topTabList = getTabConfig()?.topTab?.topTabList ?: return true
            return topTabList.isEmpty() || topTabList.any { it.topTabKey.isNullOrBlank() }
        }

    @JvmStatic
    val hasMissingBottomTabKey: Boolean
        get() {
            val bottomTabs = getTabConfig()?.bottomTab
            // Fewer than five position groups is reported as missing keys, even when the groups
            // present are complete.
            if (bottomTabs == null || bottomTabs.size < 5) return true
            // Only positions "0" through "4" are checked; an absent position in that range is
            // skipped rather than flagged, and a sixth group is never inspected.
            for (i in 0 until 5) {
                val tabs = bottomTabs[i.toString()] ?: continue
                if (tabs.any { it.bottomTabKey == null }) return true
            }
            return false
        }

    @JvmStatic
    val leftEntrance: Entrance?
        get() = if (isTabDisabled()) null else
            leftEntranceCache ?: getTabConfig()?.leftEntrance?.copyWithMappedKeys()?.also {
                // The cache is filled only on a non-null result, so a missing config is retried on
                // the next call. The disabled check runs before the cache, which hides a cached
                // entrance without clearing it.
                leftEntranceCache = it
            }

    @JvmStatic
    val rightEntrance: Entrance?
        get() = if (isTabDisabled()) null else
            rightEntranceCache ?: getTabConfig()?.rightEntrance?.copyWithMappedKeys()?.also {
                // Same caching rule as leftEntrance, using its own cache field.
                rightEntranceCache = it
            }

    /**
     * Gated only on ReminderConfig, unlike the entrances, which use isTabDisabled.
     */
    @JvmStatic
    val leftSlidePageItem: SlidePageItem?
        get() = if (ReminderConfig.isReminderEnabled()) slidePage?.left else null

    @JvmStatic
    val rightSlidePageItem: SlidePageItem?
        get() = if (ReminderConfig.isReminderEnabled()) slidePage?.right else null

    @JvmStatic
    val isEntranceKeyMissing: Boolean
        get() {
            // A missing entrance, a missing candidate list, or a first candidate without a key all
            // count as missing; only the first candidate of each side is examined.
            val lhs = getTabConfig()?.leftEntrance ?: return true
            val rhs = getTabConfig()?.rightEntrance ?: return true
            return ListUtils.firstOrNull(lhs.candidates ?: return true)?.entranceKey.isNullOrEmpty()
                    || ListUtils.firstOrNull(rhs.candidates ?: return true)?.entranceKey.isNullOrEmpty()
        }

    @JvmStatic
    val slidePage: SlidePage?
        get() {
            if (!ReminderConfig.isReminderEnabled()) return null
            val cached = slidePageCache
            if (cached != null) return cached

            // Caching null for a missing default equals the unset state, so the lookup runs again
            // on the next call.
            val raw = defaultSlidePage ?: return null.also { slidePageCache = it }
            val left = raw.left?.mapLandingPage()
            val right = raw.right?.mapLandingPage()

            // Both sides are rewritten once through mapLandingPage, and the mapped copy is what
            // gets cached.
            return SlidePage(left, right).also { slidePageCache = it }
        }

    private val defaultSlidePage: SlidePage?
        get() = SlidePageDefaults.slidePageLazy.value as SlidePage?

    // 1 for the right slide page, 0 for the left one, -1 if neither lands on the tag
    @JvmStatic
    fun getSlidePageSideIndex(tag: String?): Int {
        // Right is compared before left, so when both landing pages equal the tag, 1 wins.
        if (!ReminderConfig.isReminderEnabled()) return -1
        return when {
            TextUtils.equals(tag, slidePage?.right?.landingPage) -> 1
            TextUtils.equals(tag, slidePage?.left?.landingPage) -> 0
            else -> -1
        }
    }

    @JvmStatic
    fun getShootTabIndex(): Int {
        // Five-tab layouts, a missing tab map and a failed search all fall back to index 2.
        if (!isSixTabLayout) return 2
        if (shootTabIndexCache != 0) return shootTabIndexCache
        val bottomTabs = bottomTabs ?: return 2
        // Iterates from 0 up to the map size, so keys must be dense: with keys "0","1","2","3","5"
        // the size is 5 and "5" is never read.
        for (i in 0 until bottomTabs.size) {
            bottomTabs[i.toString()]?.let { tabs ->
                if (tabs.any { it?.bottomTabKey == TabKey.SHOOT.key }) {
                    shootTabIndexCache = i
                    return i
                }
            }
        }
        return 2
    }

    @JvmStatic
    fun hasFriendsTab(findChat: Boolean): Boolean {
        // With reminder off, findChat true always gives false; findChat false gives false only
        // when the experiment and mall gates are also off.
        if (!ReminderConfig.isReminderEnabled()
            && (findChat || !BottomTabExperiment.isExperimentEnabled() && !MallTabGate.isMallTabEnabled())
        ) {
            return false
        }

        // The cache is read after the gate, so a memoized true stays hidden while the gate blocks.
        hasFriendsTabCache?.let { return it }

        // When bottomTabs is null the cache stays unset and false is returned, so the scan repeats
        // on the next call.
        bottomTabs?.let { tabGroups ->
            for (i in 0 until tabGroups.size) {
                val group = tabGroups[i.toString()] ?: continue
                for (bottomTab in group) {
                    // Each examined key is logged before the comparison, so the log lists keys up
                    // to and including the match.
                    StringBuilderUtils.logBuilder(
                        StringBuilderUtils.newBuilder()
                            .append("feedTabPlatformHasFriendsTab:  ")
                            .append(bottomTab?.bottomTabKey)
                            .append(' ')
                    )

                    if (bottomTab?.bottomTabKey == TabKey.FRIENDS.key) {
                        hasFriendsTabCache = true
                        return true
                    }
                }
            }
            hasFriendsTabCache = false
        }
        return false
    }

    @JvmStatic
    fun hasMallTab(): Boolean {
        if (isTabDisabled()) return false

        hasMallTabCache?.let { return it }

        val bottomTabs = bottomTabs
        // Unlike hasFriendsTab, this probes the fixed positions "0" through "5" regardless of map
        // size, and caches false even when bottomTabs is null.
        for (i in 0..5) {
            bottomTabs?.get(i.toString())?.let { tabGroup ->
                for (bottomTab in tabGroup) {
                    StringBuilderUtils.logBuilder(
                        StringBuilderUtils.newBuilder()
                            .append("feedTabPlateFormHasTab:  ")
                            .append(bottomTab?.bottomTabKey)
                            .append(' ')
                    )

                    if (bottomTab?.bottomTabKey == TabKey.MALL.key) {
                        hasMallTabCache = true
                        return true
                    }
                }
            }
        }
        hasMallTabCache = false
        return false
    }

    @JvmStatic
    fun hasSearchTab(): Boolean {
        if (isTabDisabled()) return false

        hasSearchTabCache?.let { return it }

        // Only the left entrance is searched, using raw config keys without the rewriting that
        // copyWithMappedKeys applies.
        val candidates = getTabConfig()?.leftEntrance?.candidates
        if (candidates != null) {
            for (candidate in candidates) {
                if (candidate?.entranceKey == TabTag.SEARCH.tag) {
                    hasSearchTabCache = true
                    return true
                }
            }
        }
        hasSearchTabCache = false
        return false
    }

    @JvmStatic
    fun hasRightSlidePage(): Boolean =
        ReminderConfig.isReminderEnabled() && rightSlidePageItem != null

    @JvmStatic
    fun hasLeftSlidePage(): Boolean =
        ReminderConfig.isReminderEnabled() && leftSlidePageItem != null

    @JvmStatic
    fun isLeftSlideScopeEnabled(): Boolean {
        // The scope must be exactly 1; a missing item fails the null check before the scope is
        // read.
        return ReminderPermission.isEnabled() &&
                leftSlidePageItem != null &&
                leftSlidePageItem?.scope == 1
    }

    @JvmStatic
    fun isRightScopeVisible(): Boolean {
        // A missing item or scope becomes false, which equals neither 1 nor 2, so the result is
        // false; scopes 1 and 2 both count as visible.
        val scope: Any = rightSlidePageItem?.scope ?: false
        return ReminderPermission.isEnabled() && (scope == 1 || scope == 2)
    }

    @JvmStatic
    fun hasUserEntranceInExperiment(): Boolean =
        MallTabGate.isMallTabEnabled() && hasUserEntranceForMode()

    @JvmStatic
    fun hasUserEntrance(): Boolean {
        // With reminder off, the entrance checks are skipped and getSlidePageSideIndex returns -1,
        // so the result is always false.
        if (ReminderConfig.isReminderEnabled()) {
            // leftEntrance is the mapped copy, so a candidate matches only when its key reads
            // "USER" after profile and inbox rewriting.
            if (leftEntrance?.candidates?.any {
                    TextUtils.equals(it.entranceKey, "USER")
                } == true
            ) return true
            if (rightEntrance?.candidates?.any {
                    TextUtils.equals(it.entranceKey, "USER")
                } == true
            ) return true
        }
        return getSlidePageSideIndex("USER") != -1
    }

    @JvmStatic
    fun hasUserEntranceForMode(): Boolean {
        // Same search as hasUserEntrance but gated by MallTabGate and without the slide page
        // fallback; the entrances themselves still return null when isTabDisabled.
        if (MallTabGate.isMallTabEnabled()) {
            if (leftEntrance?.candidates?.any {
                    TextUtils.equals(it.entranceKey, "USER")
                } == true
            ) return true
            if (rightEntrance?.candidates?.any {
                    TextUtils.equals(it.entranceKey, "USER")
                } == true
            ) return true
        }
        return false
    }

    @JvmStatic
    fun isNotInSlidePage(value: String?): Boolean =
        getSlidePageSideIndex(value) == -1

    /**
     * Since getSlidePageSideIndex yields only -1, 0 or 1, this is always the negation of
     * isNotInSlidePage.
     */
    @JvmStatic
    fun isInSlidePage(scope: String?): Boolean =
        getSlidePageSideIndex(scope).let { idx -> idx == 0 || idx == 1 }

    @JvmStatic
    fun hasSlidePageMissingLanding(): Boolean {
        // Reads the raw default rather than the gated, mapped slidePage, so it ignores
        // ReminderConfig; absent sides do not count as missing.
        val slidePage = defaultSlidePage ?: return false
        val left = slidePage.left
        if (left != null && left.landingPage == null) return true
        val right = slidePage.right
        return right != null && right.landingPage == null
    }

    // Profile and inbox keys are replaced by their entrance tags
    @JvmStatic
    fun Entrance.copyWithMappedKeys(): Entrance =
        Entrance(
            this.showLimit,
            this.candidates?.map { candidate ->
                when {
                    candidate.entranceKey == TabKey.PROFILE.key ->
                        Candidate.withEntranceKey(candidate, TabTag.MY_PROFILE.tag)
                    candidate.entranceKey == TabKey.INBOX.key ->
                        Candidate.withEntranceKey(candidate, "NOTIFICATION")
                    else -> candidate
                }
            }?.let { ListUtils.copyToList(it) }
        )

    /**
     * Only the landing page is rewritten; scope and firstSlidePopup carry over, and a null landing
     * page stays null.
     */
    @JvmStatic
    fun SlidePageItem.mapLandingPage(): SlidePageItem =
        SlidePageItem(
            when (this.landingPage) {
                TabKey.PROFILE.key -> TabTag.MY_PROFILE.tag
                TabKey.INBOX.key -> "NOTIFICATION"
                else -> this.landingPage
            },
            this.scope,
            this.firstSlidePopup
        )
}
