/*
 * Turns a profile's aweme list into grid rows by placing optional header cards before the items
 * held by the base provider and optional footer rows after them. refreshGuideStates recomputes the
 * show flags that getHeaderCount, getBasicItemCount and getBasicItemViewType all read. Counts,
 * view types and the offsets used by getAwemeAt therefore agree only after a refresh that is
 * followed by a notify. onCreateBasicViewHolder builds one holder kind per view type, and
 * onBindBasicViewHolder fills it from adapter fields such as draftSummary, storyDetail,
 * mixListResponse, bannerInfo and csiCardData. setData and setMixList bring new data in and choose
 * between full and partial notifications, while the attach and detach hooks tie observers and
 * EventBus subscribers to the holders that are on screen.
 */
package app.ui

import Y.ACListenerS123S0100000_3
import Y.ACListenerS140S0100000_22
import Y.ACListenerS142S0100000_24
import Y.AObjectS383S0100000_22
import Y.ARunnableS27S0400000_22
import Y.ARunnableS5S0111000_22
import Y.ARunnableS88S0200000_22
import Y.AfS145S0200000_12
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.click.AkS30S0100000_3
import app.ui.click.AkS45S0100000_22
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.base.SafeHandler
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStatisStruct
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.model.BannerDisplayInfo
import com.ss.android.ugc.aweme.profile.model.UserProfileGuideDataV2
import com.ss.android.ugc.aweme.search.csi.ISearchCSIService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import com.ss.android.ugc.aweme.services.external.ui.BaseLifecycleViewHolder
import com.ss.android.ugc.aweme.services.external.ui.M2DraftMigrationViewHolder
import com.ss.android.ugc.aweme.services.external.ui.TimePortalProfileViewHolderLifecycle
import com.ss.android.ugc.aweme.story.model.StoryArchDetail
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.profile.business.profile.tab.card.protocol.GuideCardBaseProtocol
import com.ss.android.ugc.profile.business.story.consumption.ProfileStoryApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS563S0100000_1
import org.greenrobot.eventbus.EventBus

/**
 * Holds the host activity, the guide-card callbacks and the tag handed to aweme holders as
 * properties. The init block copies the other constructor values into fields and registers a
 * ProfileDataObserver, so data-change notifications reach that observer from construction on.
 */
class ProfileAwemeAdapter(
    val activity: HostActivity,
    val guideCardCallbacks: GuideCardCallbacks?,
    val profileTag: String?,
    isMyProfile: Boolean,
    profileListType: Int,
    awemeItemActions: AwemeItemActions,
    viewHolderCallback: ViewHolderCallback?,
    currentUid: String?,
    mixOwnerId: String?,
    listFragmentHost: ListFragmentHost?
) : AwemeIndexProvider() {

    /**
     * True for the viewer's own profile. Most header cards, the play-count badge and the guide
     * logic check it.
     */
    val isMyProfileFlag: Boolean = isMyProfile
    /**
     * Selects the list this adapter shows. The code branches on 0, 1, 4, 14, 15 and 24; toString
     * labels 0 through 4 and 17 and calls anything else TYPE_TOOL_MASTER.
     */
    val profileListType: Int
    val awemeItemActions: AwemeItemActions
    /**
     * Compared with lastUid in updateCollectedAids and passed on to the mix holder and the account
     * notice holder.
     */
    var currentUid: String?
    var mixOwnerId: String?
    val viewHolderCallbackRef: ViewHolderCallback?
    val listFragmentHostRef: ListFragmentHost?

    var recyclerView: RecyclerView? = null
    /**
     * Adds one leading row of view type 1. While it is true, refreshGuideStates keeps the time
     * portal entry off.
     */
    var showDraftBox = false
    var showCameoDraft = false
    var cameoDraftInfo: CameoDraftInfo? = null
    /**
     * Set by setData. shouldShowGuideCard returns false until the first list has been set.
     */
    var dataLoaded = false
    /**
     * Adds one header slot. getBasicItemViewType returns 28 for it at the first position left
     * after the other headers and the favorite guide bar.
     */
    var showLoadingHeader = false
    /**
     * Gates the holder-attach callback, the story and private-tab show logs, and onShow for image
     * cells.
     */
    var isVisibleToUser = false
    /**
     * Bound into the draft box (type 1) and draft migration holders. The type 1 binding
     * dereferences it with !!, so it must be set before showDraftBox makes that row appear.
     */
    var draftSummary: DraftTaskProgress? = null
    var mixListResponse: MixListResponse? = null
    var bannerInfo: BannerDisplayInfo? = null
    var csiCardConfig: CsiCardConfig? = null
    var csiCardData: CsiCardData? = null
    /**
     * Holder bound most recently for view type 10.
     */
    var mixViewHolder: MixViewHolder? = null
    var guideShowListener: GuideShowListener? = null
    var mixEventTracker: MixEventTracker? = null
    var aiTheaterHost: AiTheaterHost? = null
    /**
     * Passed to the AI theater draft card binder as its entry source.
     */
    var enterFrom = "personal_homepage"
    val isInitialized: Boolean
    var enableItemShowReport = true
    /**
     * While true, neither the memories row nor the account notice row is counted or typed, because
     * both sit after the final page.
     */
    var hasMore = true
    /**
     * Starts as an empty string so that the first non-null currentUid counts as new in
     * updateCollectedAids.
     */
    var lastUid: String? = ""
    /**
     * Live replay covers placed directly after the leading rows. Each one counts as a header and
     * maps to view type 6.
     */
    val liveReplayItems = ArrayList<LiveReplayCover>()
    /**
     * Aid of the aweme currently playing in the feed. The story V5 binding compares its author
     * with the story author, and the default aweme bind receives it.
     */
    var curFeedAid: String? = ""
    var hasMixList = false
    /**
     * Adapter position where the mix entry was last bound, or -1 before any bind. setMixList uses
     * item-level notifications only once this is known.
     */
    var mixPosition = -1
    /**
     * Effect guide model. The guide slot uses view type 16 instead of 9 while this model exists
     * and is not consumed.
     */
    var guideCardModel: GuideCreateVideoWithEffectModel? = GuideCreateVideoWithEffectModel(true)
    var storyDetail: StoryArchDetail? = null
    /**
     * Only index 0 is read, by the type 15 binding.
     */
    var nowMemoriesList: List<Aweme>? = null
    var showMixEntry = false
    var showStoryEntry = false
    var showF4FriendGuide = false
    var showNowMemories = false
    var showDraftGuide = false
    var showBanner = false
    var showCsiCard = false
    var bannerClosed = false
    var isDraftGuideEnabled = false
    var showGuideCard = false
    var showTimePortal = false
    var showTimePortalEmpty = false
    var timePortalEnabled = false
    var showLiveReplayEntry = false
    var showDraftMigration = false
    var showDraftMigrationHint = false
    /**
     * Counts the default aweme holders inflated by onCreateBasicViewHolder.
     */
    var inflateCount = 0
    var isMixTabVisible = true
    var isDraftOpen = false
    var isDataLoading = false
    /**
     * Listeners told about the loading state by notifyListeners. Null entries are allowed and
     * skipped.
     */
    val listeners: MutableSet<AdapterListener?> = HashSet()
    var guideDataList: List<UserProfileGuideDataV2>? = null
    var guideCardShown = false
    var guideCards: List<GuideCardBaseProtocol>? = null
    /**
     * An empty string means no account notice. Any other value adds the notice row on list type 0
     * once all pages are loaded. clearData resets it.
     */
    var contentClassificationType: String? = ""
    var lastItemCount = 0
    /**
     * Makes the private_tab show log fire only for the first StoryArchCoverHolder attached while
     * the adapter is visible.
     */
    var hasShownPrivateTab = false
    /**
     * Created on the first request for a type 27 holder and reused after that.
     */
    var csiCardFactory: CsiCardFactory? = null

    /**
     * Assigns every constructor value to its field first and registers the observer last, so the
     * adapter is fully set up before it is handed to the ProfileDataObserver.
     */
    init {
        this.isInitialized = true
        this.profileListType = profileListType
        this.awemeItemActions = awemeItemActions
        this.currentUid = currentUid
        this.mixOwnerId = mixOwnerId
        this.viewHolderCallbackRef = viewHolderCallback
        this.listFragmentHostRef = listFragmentHost
        registerAdapterDataObserver(ProfileDataObserver(this, activity))
    }

    /**
     * True only on the own profile when the list type is 14. isStoryShown and refreshGuideStates
     * use it to gate the memories row.
     */
    fun isListType14(): Boolean {
        return isMyProfileFlag && profileListType == 14
    }

    /**
     * Same test as isListType14 plus the story-arch switch. It gates the story entry in
     * setStoryDetail, isLiveReplayShown and refreshGuideStates.
     */
    fun isLiveReplayEnabledWithExp(): Boolean {
        return isMyProfileFlag && AppServices.INSTANCE.isStoryArchEnabled() && profileListType == 14
    }

    /**
     * Records the aids of the loaded items as collected. The early return groups as (other profile
     * and other-profile setting off) or (own profile and own-profile setting off), because &&
     * binds tighter than ||.
     */
    fun updateCollectedAids() {
        if (!OtherProfileCollectSetting.isEnabled() && !isMyProfileFlag || !MyProfileCollectSetting.isEnabled() && isMyProfileFlag) {
            return
        }
        val uid = currentUid
        // Work is done once per distinct uid. A second call with the same uid fails this check and
        // leaves the set unchanged, even if more items have loaded since.
        if (uid != null && uid != lastUid) {
            val items = mmItems
            if (items != null) {
                lastUid = currentUid
                val userId = lastUid
                // Own-profile aids go into the shared myAids set and other profiles' aids into the
                // set for that user id. Every item currently in the list is added.
                val collectedAids = if (!isMyProfileFlag) CollectedAwemeStore.getAidsForUser(userId) else CollectedAwemeStore.myAids
                for (i in 0 until items.size) {
                    collectedAids.add(ListProtector.get(items, i).aid)
                }
                return
            }
        }
        // Reached when the uid is null, when it matches lastUid, or when there is no list. It
        // builds a diagnostic string with both uids and returns the builder to the pool.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("collectUpdateAwemeList mUid: ").append(currentUid).append(" mLastUid: ").append(lastUid))
    }

    /**
     * Counts the footer rows. The memories row needs showNowMemories and no further pages. The
     * notice row needs a non-empty classification, at least one item, no further pages and list
     * type 0. Example: memories on, hasMore false, classification set, 5 items, type 0 gives 2.
     */
    fun getMixCount(): Int {
        var count = 0
        if (showNowMemories && !hasMore) {
            count++
        }
        if ("" != contentClassificationType && super.getBasicItemCount() > 0 && !hasMore && profileListType == 0) {
            count++
        }
        return count
    }

    /**
     * Sums every header slot. getAwemeAt subtracts this total to turn adapter positions into list
     * indices. The draft migration card, its hint and the cameo draft share one slot. Example:
     * draft box, banner, 2 live replays and the loading header give 1 + 2 + 1 + 1 = 5.
     */
    fun getHeaderCount(): Int {
        var count = 0
        count += getLeadingCount()
        count += liveReplayItems.size
        count += if (showGuideCard) 1 else 0
        count += if (showBanner) 1 else 0
        count += if (showCsiCard) 1 else 0
        count += if (showMixEntry) 1 else 0
        count += if (showStoryEntry) 1 else 0
        count += if (showF4FriendGuide) 1 else 0
        count += if (showDraftGuide) 1 else 0
        count += if (showTimePortalEmpty) 1 else 0
        count += if (showDraftMigration || showDraftMigrationHint || showCameoDraft) 1 else 0
        return if (showLoadingHeader) count + 1 else count
    }

    /**
     * Rows ahead of the live replay covers: the draft box and the time portal, one each.
     * getBasicItemViewType starts the type 6 range at this count.
     */
    fun getLeadingCount(): Int {
        var count = 0
        if (showDraftBox) {
            count++
        }
        return if (showTimePortal) count + 1 else count
    }

    /**
     * Returns false straight away when the draft migrate service cannot be resolved, so
     * enableM2MigrateDraft is only asked of a present service.
     */
    fun shouldEnableM2Migrate(): Boolean {
        val service = pluggableSpi(AVDraftMigrateService::class.java) ?: return false
        return !isDataLoading && isMyProfileFlag && profileListType == 0 && service.enableM2MigrateDraft()
    }

    /**
     * Item count of the base provider alone, with no headers or footers.
     */
    fun getAwemeItemCount(): Int {
        return super.getBasicItemCount()
    }

    fun isStoryShown(): Boolean {
        return showNowMemories && isListType14()
    }

    fun isLiveReplayShown(): Boolean {
        return showStoryEntry && isLiveReplayEnabledWithExp()
    }

    /**
     * Decides the CSI card row. It needs the own publish list, loaded data, csiCardData, and none
     * of the draft guide, time portal, empty portal, migration hint or migration card.
     */
    fun shouldShowInlineLoader(): Boolean {
        return isMyProfileFlag && profileListType == 0 && !isDataLoading && !showDraftGuide && csiCardData != null && !showTimePortal && !showTimePortalEmpty && !showDraftMigrationHint && !showDraftMigration
    }

    /**
     * No guide card is shown while data is loading.
     */
    fun shouldShowGuideCard(): Boolean {
        if (isDataLoading) {
            return false
        }
        // The card is meant for an empty list. Leading rows, live replays and items are summed: 0
        // + 0 + 0 passes, while a single draft box row makes base 1 and blocks it.
        val base = getLeadingCount() + liveReplayItems.size + super.getBasicItemCount()
        val loaded = dataLoaded
        val networkReady = try {
            // Any exception from the network check counts as not ready.
            NetworkMonitor.INSTANCE.isNetworkAvailable() && base <= 0
        } catch (e: Exception) {
            false
        }
        val shouldShow = networkReady && !UserUtils.isRestricted() && loaded
                && (ProfileGuideHelper.getGuideType() == 1 || ProfileGuideHelper.isFourStepGuide())
        // Only the own publish list (type 0) writes the shared guideCardShowing flag, and it
        // writes the result before the final own-profile filter is applied.
        if (isMyProfileFlag && profileListType == 0) {
            ProfileGuideHelper.guideCardShowing = shouldShow
        }
        return shouldShow && isMyProfileFlag && profileListType == 0
    }

    /**
     * Marking the banner closed keeps showBanner false in later refreshGuideStates calls. The
     * adapter is notified only if the banner was actually on screen. Failures are reported, not
     * thrown.
     */
    fun resetBannerAndRefresh() {
        try {
            bannerInfo = null
            bannerClosed = true
            if (showBanner) {
                showBanner = false
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Recomputes every header flag from the current state. Callers must notify the adapter
     * afterwards so that counts and view types line up again.
     */
    fun refreshGuideStates() {
        val isMySelf = isMyProfileFlag
        // On the own profile the mix entry also needs the mix service switch, plus either a loaded
        // response or, with no response, no draft guide, a visible mix tab and a closed draft.
        // showDraftGuide here still holds the value from the previous refresh, because it is
        // recomputed further down.
        showMixEntry = if (isMySelf) {
            (profileListType == 0 && super.getBasicItemCount() > 0 && hasMixList
                    && ServiceManager.get().getService(IMixFeedService::class.java).isProfileMixEnabled()
                    && (mixListResponse != null || (!showDraftGuide && isMixTabVisible && !isDraftOpen)))
        } else {
            (profileListType == 0 && super.getBasicItemCount() > 0 && hasMixList)
        }
        // With the hide experiment on, the entry is turned off and the tracker disabled only when
        // a tracker exists. Without a tracker, showMixEntry keeps the value computed above.
        if (MixEntryExperiment.isHidden()) {
            val tracker = mixEventTracker
            if (tracker != null) {
                tracker.disabled = true
                showMixEntry = false
            }
        }
        // The time portal entry needs the feature switch, the own publish list, no loading, no
        // draft box row and both draft-service switches.
        showTimePortal = timePortalEnabled && (!isDataLoading && isMyProfileFlag
                && profileListType == 0 && !showDraftBox
                && ServiceManager.get().getService(IExternalService::class.java).draftService().enableShowTimePortalProfileEntrance()
                && ServiceManager.get().getService(IExternalService::class.java).draftService().enableUseTimePortalFeature())
        val hasPostedTimePortal = ServiceManager.get().getService(IExternalService::class.java).draftService().hasPostedTimePortal()
        // When the entry qualifies but nothing has been posted, it is swapped for the empty
        // variant, and only on an empty list. With 0 items, showTimePortal becomes false and
        // showTimePortalEmpty true. With 3 items, both end up false.
        if (showTimePortal) {
            if (hasPostedTimePortal) {
                showTimePortalEmpty = false
            } else {
                showTimePortalEmpty = super.getBasicItemCount() == 0
                showTimePortal = false
            }
        } else {
            showTimePortalEmpty = false
        }
        // On other profiles, showGuideCard keeps the value it already had.
        if (isMyProfileFlag) {
            showGuideCard = shouldShowGuideCard()
        }
        // Here both flags can only stay as they are or turn false. setStoryDetail is what turns
        // the story entry on.
        showStoryEntry = showStoryEntry && isLiveReplayEnabledWithExp()
        showNowMemories = showNowMemories && isListType14()
        // showDraftGuide is settled before showBanner and showCsiCard, which both require it to be
        // false. The time portal flags above are also final by this point.
        showDraftGuide = isDraftGuideEnabled && AppServices.INSTANCE.getDraftGuideConfig().isEnabled() && !isDataLoading
        showBanner = (isMyProfileFlag && profileListType == 0 && !isDataLoading && !showDraftGuide && !bannerClosed
                && bannerInfo != null && !showTimePortal && !showTimePortalEmpty && !showDraftMigrationHint && !showDraftMigration)
        // The CSI card uses the banner's exclusions except for bannerClosed and bannerInfo, and
        // needs csiCardData instead.
        showCsiCard = shouldShowInlineLoader()
        // The favorite guide bar needs the experiment, at least one base item and every check in
        // shouldShowDraftBoxHelper.
        showF4FriendGuide = ProfileGuideBarExperiment.isEnabled() && super.getBasicItemCount() != 0 && shouldShowDraftBoxHelper(profileListType, isMyProfileFlag)
    }

    /**
     * Resetting the classification first removes the account notice row from the counts for the
     * cleared list.
     */
    override fun clearData() {
        contentClassificationType = ""
        super.clearData()
    }

    /**
     * Total adapter rows: headers, then base items, then the two footer rows. The second footer
     * term is the negation of getMixCount's notice condition. Example: 2 headers, 10 items,
     * hasMore false, memories on, classification set, type 0 gives 2 + 10 + 1 + 1 = 14.
     */
    override fun getBasicItemCount(): Int {
        return getHeaderCount() + super.getBasicItemCount() + ((if (showNowMemories && !hasMore) 1 else 0)
                + (if ("" == contentClassificationType || super.getBasicItemCount() <= 0 || hasMore || profileListType != 0) 0 else 1))
    }

    /**
     * Returns the base list without headers or footers.
     */
    override fun getData(): List<Aweme>? {
        return mmItems
    }

    override fun toString(): String {
        val listTypeDesc = when (profileListType) {
            0 -> "TYPE_PUBLISH_AWEME"
            1 -> "TYPE_FAVORITE_AWEME"
            2 -> "TYPE_STORY_AWEME"
            3 -> "TYPE_ORIGIN_MUSIC"
            4 -> "TYPE_COLLECT_AWEME"
            17 -> "TYPE_GHOST_MUSIC_TAB"
            else -> "TYPE_TOOL_MASTER"
        }
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("profileListType: ").append(listTypeDesc).append(", itemCount: ").append(getItemCount()).append(", baseCount: ").append(getBasicItemCount()).append(", mShowDraftBox: ").append(showDraftBox).append(", mShowFooter: ").append(mShowFooter).append(", isMyProfile: ").append(isMyProfileFlag))
    }

    /**
     * View types 0 and 7 count as aweme cells. onViewAttachedToWindow uses this to decide whether
     * to forward the holder to viewHolderCallbackRef.
     */
    override fun isAwemeItemHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder.getItemViewType() == 0 || viewHolder.getItemViewType() == 7
    }

    /**
     * Maps an adapter position to a list index by removing the header rows. Example: with 3
     * headers, position 3 gives index 0, while position 1 gives -2 and returns null. Positions
     * past the list, such as footer rows, also return null, as does a missing list.
     */
    fun getAwemeAt(index: Int): Aweme? {
        val position = index - getHeaderCount()
        val list = mmItems ?: return null
        return if (position >= 0 && position < list.size) ListProtector.get(list, position) else null
    }

    /**
     * The story entry turns on only when the detail has a non-empty item list and the live replay
     * gate passes. No notification is sent here.
     */
    fun setStoryDetail(detail: StoryArchDetail?) {
        storyDetail = detail
        showStoryEntry = (detail != null && detail.getItems() != null && !detail.getItems().isEmpty()
                && isLiveReplayEnabledWithExp())
    }

    /**
     * Called with false when a type 8 holder is created and with true when a type 14 holder is
     * created.
     */
    fun notifyListeners(isLoading: Boolean) {
        if (listeners.isNotEmpty()) {
            for (listener: AdapterListener? in listeners) {
                if (listener != null) {
                    listener.onLoadingStateChanged(isLoading)
                }
            }
        }
    }

    /**
     * Compares the loaded count on the own publish list with the current user's server-side aweme
     * count and logs publish_num_check with num_des set to "local-server". Error type 1 means
     * local is above server, 2 means local 0 against server 1, and 3 means any mismatch once no
     * pages remain. One call can log two events: 5 against 3 with hasMore false logs types 1 and
     * 3.
     */
    fun reportPublishNumCheck(list: List<Aweme>?) {
        if (isMyProfileFlag && profileListType == 0 && list != null) {
            val currentCount = list.size
            val accountService = UserServiceProvider.get() as AccountService
            val serverCount = accountService.getCurUser().getAwemeCount()
            if (currentCount > serverCount) {
                val eventParams = EventParamsBuilder()
                eventParams.appendInt(1, "error_type")
                eventParams.appendParam("num_des", StringBuilderUtils.release(StringBuilderUtils.obtain().append(currentCount).append("-").append(serverCount)))
                AppLogHelper.onEventV3("publish_num_check", eventParams.params)
            }
            if (currentCount == 0 && serverCount == 1) {
                val eventParams = EventParamsBuilder()
                eventParams.appendInt(2, "error_type")
                eventParams.appendParam("num_des", StringBuilderUtils.release(StringBuilderUtils.obtain().append(currentCount).append("-").append(serverCount)))
                AppLogHelper.onEventV3("publish_num_check", eventParams.params)
            }
            // Type 3 is checked only when all pages are loaded, because a partial list is expected
            // to be shorter.
            if (hasMore || currentCount == serverCount) {
                return
            }
            val eventParams = EventParamsBuilder()
            eventParams.appendInt(3, "error_type")
            eventParams.appendParam("num_des", StringBuilderUtils.release(StringBuilderUtils.obtain().append(currentCount).append("-").append(serverCount)))
            AppLogHelper.onEventV3("publish_num_check", eventParams.params)
        }
    }

    override fun getBasicItemViewType(position: Int): Int {
        // A publishing preview takes priority over every header. If the position resolves to an
        // aweme whose preview data is still publishing, type 18 is returned before any header
        // check.
        if (getAwemeAt(position) != null && AwemeBizExtKt.getPreviewData(getAwemeAt(position)) != null
                && AwemeBizExtKt.getPreviewData(getAwemeAt(position)).getInPublishing()) {
            return 18
        }
        // headerIndex walks the optional headers in a fixed order: CSI 27, banner 19, mix 10,
        // draft guide 13, time portal 21, empty portal 23, story 11. It moves on by one for each
        // shown header that is not at this position. Example: with CSI and banner shown, position
        // 1 skips CSI at 0, headerIndex becomes 1, and 19 is returned.
        var headerIndex: Int
        if (showCsiCard) {
            if (position == 0) {
                return 27
            }
            headerIndex = 1
        } else {
            headerIndex = 0
        }
        if (showBanner) {
            if (position == headerIndex) {
                return 19
            }
            headerIndex++
        }
        if (showMixEntry) {
            if (position == headerIndex) {
                return 10
            }
            headerIndex++
        }
        if (showDraftGuide) {
            if (position == headerIndex) {
                return 13
            }
            headerIndex++
        }
        if (showTimePortal) {
            if (headerIndex == position) {
                return 21
            }
            headerIndex++
        }
        if (showTimePortalEmpty) {
            if (headerIndex == position) {
                return 23
            }
            headerIndex++
        }
        if (showStoryEntry) {
            if (position == headerIndex) {
                return 11
            }
            headerIndex++
        }
        val listType = profileListType
        // List type 15 skips everything below and maps every remaining position to 7.
        if (listType != 15) {
            // The migration card and its hint get separate type checks here, even though
            // getHeaderCount gives them one shared slot.
            if (showDraftMigration) {
                if (position == headerIndex) {
                    return 26
                }
                headerIndex++
            }
            if (showDraftMigrationHint) {
                if (position == headerIndex) {
                    return 25
                }
                headerIndex++
            }
            if (showDraftBox) {
                if (headerIndex == position) {
                    return 1
                }
                headerIndex++
            }
            // List type 24 stops here. The cameo draft takes the current slot when it is shown;
            // every other position, items included, is type 31.
            if (listType == 24) {
                if (showCameoDraft && headerIndex == position) {
                    return 30
                }
                return 31
            }
            // Live replay covers fill the range that starts at getLeadingCount. Example: with 1
            // leading row and 2 covers, positions 1 and 2 are type 6.
            if (liveReplayItems.size > 0) {
                val liveIndex = getLeadingCount()
                if (position >= liveIndex && position < liveIndex + liveReplayItems.size) {
                    return 6
                }
            }
            // Per-item types follow: story bundle 12 (under its experiment), aweme type 2 gives 2,
            // forwarded items 7, placeholders 29.
            val aweme2 = getAwemeAt(position)
            if (StoryV5Experiment.isEnabled() && StoryAwemeUtils.isStoryBundle(aweme2)) {
                return 12
            }
            if (aweme2 != null) {
                if (aweme2.getAwemeType() == 2) {
                    return 2
                }
                if (AwemeSaaSExtKt.isForwardAweme(aweme2)) {
                    return 7
                }
                if (AwemeBizExtKt.isPlaceHolder(aweme2)) {
                    return 29
                }
            }
            val builder = StringBuilderUtils.obtain().append("guideDataV2List is not null")
                    .append((guideDataList != null).toString()).append("local check")
            StringBuilderUtils.release(builder.append(ProfileGuideHelper.hasLocalGuide()))
            // The same sum shouldShowGuideCard uses. The guide cards row (24) needs it to be zero.
            val mLocalCurrentGuideSize = getLeadingCount() + liveReplayItems.size + super.getBasicItemCount()
            // The guide slot is position 0, or position 1 when the draft guide, banner or CSI card
            // is shown. Type 24 is never returned while guideCardShown is true.
            if (GuideCardExperiment.isEnabled()
                    && (position == 0 || (showDraftGuide && position == 1) || (showBanner && position == 1) || (showCsiCard && position == 1))
                    && mLocalCurrentGuideSize == 0 && isMyProfileFlag && ProfileGuideHelper.hasLocalGuide() && !guideCardShown) {
                return 24
            }
            // Positions outside the guide slot, other profiles, or showGuideCard false take the
            // ordinary path. Only the guide slot on the own profile with showGuideCard set falls
            // through to 16 or 9.
            if (position != 0 && (!showDraftGuide || position != 1) && (!showBanner || position != 1)
                    && (!showCsiCard || position != 1) || !isMyProfileFlag || !showGuideCard) {
                if (isMyProfileFlag && mmItems != null) {
                    getBasicItemCount()
                }
                // The memories row and the account notice row both claim the final position. If
                // both apply, 15 is checked first and wins.
                if (showNowMemories && !hasMore && position == getBasicItemCount() - 1) {
                    return 15
                }
                if ("" != contentClassificationType && super.getBasicItemCount() > 0 && !hasMore && profileListType == 0
                        && position == getBasicItemCount() - 1) {
                    return 20
                }
                // The favorite guide bar takes the next free headerIndex, and the loading header
                // then takes the one after it.
                if (ProfileGuideBarExperiment.isEnabled() && getBasicItemCount() != 0) {
                    if (shouldShowDraftBoxHelper(profileListType, isMyProfileFlag)) {
                        if (position == headerIndex) {
                            return 22
                        }
                        headerIndex++
                    }
                }
                if (showLoadingHeader && position == headerIndex) {
                    return 28
                }
                // Anything not matched above is typed by the base provider.
                return super.getBasicItemViewType(position)
            }
            if (EffectGuideExperiment.isEnabled()) {
                val model = guideCardModel
                if (model != null && !model.consumed) {
                    return 16
                }
            }
            return 9
        }
        return 7
    }

    /**
     * Keeps the RecyclerView reference. On a GridLayoutManager it turns on the span index and span
     * group index caches, so lookups reuse stored results instead of recomputing them from the
     * first position.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        var view = rv
        super.onAttachedToRecyclerView(view)
        recyclerView = view
        val layoutManager = view.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            if (spanSizeLookup != null) {
                spanSizeLookup.setSpanIndexCacheEnabled(true)
                spanSizeLookup.setSpanGroupIndexCacheEnabled(true)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only aweme cells are forwarded, and only while the adapter is visible to the user.
        if (isVisibleToUser && isAwemeItemHolder(holder)) {
            viewHolderCallbackRef?.onHolderAttached(holder)
        }
        if (isVisibleToUser) {
            if (holder is StoryEntryHolder) {
                StoryEntryHolder.logEntryEvent("show")
            } else if (holder is StoryArchCoverHolder) {
                // The private-tab log is sent once per adapter; the flag is set on every attach of
                // this holder kind.
                if (!hasShownPrivateTab) {
                    PrivateTabLogger.logEvent("show", "personal_homepage", "private_tab")
                }
                hasShownPrivateTab = true
            }
        }
        // Starts observing the profile visibility LiveData for as long as the holder is attached.
        // onViewDetachedFromWindow removes the same observer.
        if (holder is ProfileFragmentHolder) {
            holder.profileHost.isUserProfileFragmentVisible2().observe(holder.lifecycleOwner, holder)
        }
        if (holder is TimePortalProfileViewHolderLifecycle) {
            holder.onViewAttachedFromWindow()
        }
        if (holder is BaseLifecycleViewHolder) {
            holder.onViewAttachedFromWindow()
        }
        if (holder is GuideShowHolder) {
            guideShowListener?.onGuideShow()
        }
        if (holder is ProfileAwemeViewHolder) {
            val listener = holder.eventSubscriber
            // EventBus rejects registering the same subscriber twice, so registration is skipped
            // if a rebind or reattach already registered it.
            if (listener != null && !EventBus.getDefault().isRegistered(listener)) {
                EventBus.getDefault().register(listener)
            }
        }
    }

    /**
     * Mirrors onViewAttachedToWindow: the observer is removed, the lifecycle hooks run, and the
     * subscriber is unregistered.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProfileFragmentHolder) {
            holder.profileHost.isUserProfileFragmentVisible2().removeObserver(holder)
        }
        if (holder is TimePortalProfileViewHolderLifecycle) {
            holder.onViewDetachedFromWindow()
        }
        if (holder is BaseLifecycleViewHolder) {
            holder.onViewDetachedFromWindow()
        }
        if (holder is ProfileAwemeViewHolder) {
            val listener = holder.eventSubscriber
            if (listener != null) {
                if (EventBus.getDefault().isRegistered(listener)) {
                    EventBus.getDefault().unregister(listener)
                }
                // Under the release experiment, the subscriber's callback is cleared so that the
                // detached subscriber no longer holds it.
                if (ListenerReleaseExperiment.isEnabled()) {
                    listener.callback = null
                }
            }
        }
    }

    /**
     * Sets dataLoaded before the base provider replaces the list, then checks the new list against
     * the server count.
     */
    override fun setData(list: List<Aweme>?) {
        var guideCardVisible = true
        dataLoaded = true
        super.setData(list)
        reportPublishNumCheck(list)
        // On the publish list the guide callbacks learn whether showGuideCard is currently true.
        // That value is not recomputed here, and guideCardPending is cleared only when the card is
        // showing.
        if (profileListType == 0) {
            val callbacks = guideCardCallbacks
            if (callbacks != null) {
                if (showGuideCard) {
                    ProfileGuideHelper.guideCardPending = false
                } else {
                    guideCardVisible = false
                }
                callbacks.onGuideCardVisibilityChanged(guideCardVisible)
            }
        }
        // onBindBasicViewHolder reports rendering when the last position binds. With zero rows
        // nothing binds, so the empty case is reported here instead.
        if (getBasicItemCount() == 0) {
            listFragmentHostRef?.onListRendered()
        }
    }

    override fun setDataAfterLoadMore(list: List<Aweme>?) {
        super.setDataAfterLoadMore(list)
        reportPublishNumCheck(list)
    }

    override fun setShowFooter(showFooter: Boolean) {
        super.setShowFooter(showFooter)
    }

    override fun isNestedFlingStopCompat(): Boolean {
        return true
    }

    /**
     * Applies a new mix list. If the has-mix state flips, the response is stored and the adapter
     * is notified. Removing the mix uses notifyItemRemoved only after the entry has been bound and
     * partial refresh is on; adding always refreshes fully.
     */
    fun setMixList(hasMix: Boolean, response: MixListResponse?) {
        if (hasMixList != hasMix) {
            hasMixList = hasMix
            mixListResponse = response
            if (mixPosition != -1 && MixRefreshSetting.partialRefresh) {
                if (hasMix) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRemoved(mixPosition)
                }
            } else {
                notifyDataSetChanged()
            }
        } else {
            // With the has-mix state unchanged, a missing list on either side or a size change
            // counts as a change.
            val newList = if (response == null) null else response.getMixList()
            val oldList = if (mixListResponse == null) null else mixListResponse!!.getMixList()
            if (newList == null || oldList == null || newList.size != oldList.size) {
                mixListResponse = response
                // When the mix is absent and partial refresh is on, nothing is notified because
                // there is no row to update. Otherwise the bound mix position is refreshed alone,
                // or the whole set when the position is unknown or partial refresh is off.
                if (hasMix || !MixRefreshSetting.partialRefresh) {
                    if (mixPosition == -1 || !MixRefreshSetting.partialRefresh) {
                        notifyDataSetChanged()
                    } else {
                        notifyItemChanged(mixPosition)
                    }
                }
            } else {
                // Lists of equal size are compared index by index on mix id, name and total
                // statistics, stopping at the first difference. Example: old [A, total 3] and new
                // [A, total 4] counts as changed.
                var changed = false
                for (i in newList.indices) {
                    if (ListProtector.get(newList, i).mixId != ListProtector.get(oldList, i).mixId
                            || ListProtector.get(newList, i).getMixName() != ListProtector.get(oldList, i).getMixName()) {
                        changed = true
                        break
                    }
                    val newStatis: MixStatisStruct? = ListProtector.get(newList, i).getStatis()
                    val oldStatis: MixStatisStruct? = ListProtector.get(oldList, i).getStatis()
                    if (newStatis == null) {
                        if (oldStatis != null) {
                            changed = true
                            break
                        }
                    } else {
                        if (oldStatis == null || newStatis.getTotal() != oldStatis.getTotal()) {
                            changed = true
                            break
                        }
                    }
                }
                if (changed) {
                    mixListResponse = response
                    if (hasMix || !MixRefreshSetting.partialRefresh) {
                        if (mixPosition == -1 || !MixRefreshSetting.partialRefresh) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(mixPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the full adapter view type, so header, footer and base item types all arrive
     * here.
     */
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // Logs draft_show with the draft count from draftSummary, then hands the holder,
                // the draft and the position to a background runnable.
                val draftHolder = holder as DraftCardHolder
                val draft = draftSummary
                draftHolder.bind(position, draft)
                val params = EventParamsBuilder()
                params.appendParam("enter_from", "personal_homepage")
                val userId = (UserServiceProvider.get() as AccountService).getCurUserId()
                params.appendParam("author_id", if (userId == null) "" else userId)
                params.appendInt(0, "is_from_edit_tab")
                params.appendInt(draft!!.draftCount, "draft_cnt")
                AppLogHelper.onEventV3("draft_show", params.params)
                BackgroundExecutor.execute(ARunnableS88S0200000_22(draftHolder, draft, position, 53))
                val currentTime = System.currentTimeMillis()
                val firstShowTime = DraftMetrics.firstShowTime
                // The first-show time is written only once. The -1 sentinel is replaced with the
                // current time and any stored time is kept: stored -1 becomes now, stored 1000
                // stays 1000.
                DraftMetrics.firstShowTime = if (firstShowTime != -1L) firstShowTime else currentTime
            }
            2 -> {
                val aweme = getAwemeAt(position)
                val cardHolder = holder as ImageAwemeViewHolder
                val isVisible = isVisibleToUser
                val isMyProfile = isMyProfileFlag
                val listType = profileListType
                if (aweme != null) {
                    cardHolder.aweme = aweme
                    val statistics = aweme.getStatistics()
                    // The own publish list shows the play count with an eye icon. Every other list
                    // shows the like count with a heart icon and a cover mask. Missing statistics
                    // show as 0.
                    if (isMyProfile && listType == 0) {
                        ViewExtensions.setTextViewVisibility(cardHolder.countView, 0)
                        val statusSafety = AwemeExtKt.getStatusSafety(aweme)
                        statusSafety?.isInReviewing()
                        val playCountText = CountFormatter.format(statistics?.getPlayCount() ?: 0L)
                        val icon = cardHolder.countIcon
                        icon.iconRes = R.raw.icon_eye
                        icon.tintColorAttr = R.attr.e5
                        cardHolder.countView.setStartIcon(icon)
                        cardHolder.countView.setText(playCountText)
                        cardHolder.countView.setTextColor(ThemeUtils.getColor(R.attr.e5, cardHolder.context))
                        cardHolder.countView.setTypeface(Typeface.SANS_SERIF, 2)
                    } else {
                        ViewExtensions.setTextViewVisibility(cardHolder.countView, 0)
                        val icon = cardHolder.countIcon
                        icon.iconRes = R.raw.icon_heart_small
                        icon.tintColorAttr = R.attr.e5
                        cardHolder.countView.setStartIcon(icon)
                        val likeCountText = CountFormatter.format(statistics?.getDiggCount() ?: 0L)
                        cardHolder.countView.setText(likeCountText)
                        cardHolder.coverMaskView.setBackground(DrawableUtils.getDrawable(cardHolder.context, R.drawable.d37))
                    }
                    // Badge precedence: subscriber-only shows a star; no status hides the badge. A
                    // non-zero private status shows it on the own publish list, or when
                    // canShowPrivacyBadge allows it; status 1 sets a lock and 2 a two-person icon.
                    if (aweme.isSubOnlyVideo()) {
                        ViewExtensions.setIconViewVisibility(cardHolder.privacyIcon, 0)
                        cardHolder.privacyIcon.setIconRes(R.raw.icon_star_ring)
                    } else if (AwemeExtKt.getStatusSafety(aweme) == null) {
                        ViewExtensions.setIconViewVisibility(cardHolder.privacyIcon, 8)
                    } else if (((isMyProfile && listType == 0) || AwemePrivacyUtils.canShowPrivacyBadge(aweme))
                            && AwemeExtKt.getStatusSafety(aweme).getPrivateStatus() != 0) {
                        ViewExtensions.setIconViewVisibility(cardHolder.privacyIcon, 0)
                        if (AwemeExtKt.getStatusSafety(aweme).getPrivateStatus() == 1) {
                            cardHolder.privacyIcon.setIconRes(R.raw.icon_lock_small)
                        } else if (AwemeExtKt.getStatusSafety(aweme).getPrivateStatus() == 2) {
                            cardHolder.privacyIcon.setIconRes(R.raw.icon_two_person)
                        }
                    } else {
                        ViewExtensions.setIconViewVisibility(cardHolder.privacyIcon, 8)
                    }
                    if (aweme.getIsTop() == 1) {
                        ViewExtensions.setViewVisibility(cardHolder.pinnedView, 0)
                    } else {
                        ViewExtensions.setViewVisibility(cardHolder.pinnedView, 8)
                    }
                    if (isVisible) {
                        cardHolder.onShow()
                    }
                }
                // Runs even when the aweme is null; reportVideoItemShow ignores null and any list
                // type other than 4.
                reportVideoItemShow(aweme, profileListType, enableItemShowReport)
            }
            3 -> {
                ProfileFragmentHolder.bindData(null)
                throw NullPointerException()
            }
            5 -> {
                val resources = holder.itemView.getResources()
                var matcher: java.util.regex.Matcher? = PatternProtector.compile("\\d/\\d").matcher("")
                if (!matcher!!.find()) {
                    matcher = null
                }
                if (matcher != null) {
                    val matchPair = Pair(matcher.start(), matcher.end())
                    val textView = holder.itemView.findViewById<TextView>(R.id.rii)
                    val spannable = SpannableString("")
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.d_))
                    try {
                        spannable.setSpan(colorSpan, matchPair.first, matchPair.second, 17)
                    } catch (e: Throwable) {
                    }
                    textView.setText(spannable)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.rii).setText("")
                }
                ViewExtensions.setViewVisibility(holder.itemView.findViewById<TextView>(R.id.rii), 8)
                holder.itemView.findViewById<View>(R.id.rb4)
                throw NullPointerException()
            }
            6 -> {
                ErrorReporter.log(3, "AwemeListFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onBindBasicViewHolder TYPE_LIVE_REPLAY_COVER, position is ").append(position).append(", countBeforeLiveReplayCover is ").append(getLeadingCount())))
                ListProtector.get(liveReplayItems, position - getLeadingCount())
                throw IllegalArgumentException("not supported in i18n")
            }
            7 -> {
                val aweme = getAwemeAt(position)
                val intent = activity.intent
                val bundle: Bundle? = try {
                    intent.extras
                } catch (e: Exception) {
                    null
                }
                if (aweme != null && bundle != null && bundle.getInt("is_from_push", 0) > 0) {
                    AwemeExtKt.appendMobParam(aweme, "is_from_push", "1")
                    AwemeExtKt.appendMobParam(aweme, "push_type", bundle.getString("push_type"))
                    AwemeExtKt.appendMobParam(aweme, "push_id", bundle.getString("push_id"))
                }
                throw IllegalArgumentException("not supported in i18n")
            }
            8 -> {
                if (holder is RecommendSectionHolder) {
                    val sectionHolder = holder
                    // Horizontal single-row staggered layout for the guide items inside this
                    // section.
                    val layoutManager = StaggeredGridLayoutManager(1, 0)
                    val guideItems = ProfileGuideHelper.getGuideItems()
                    val content = sectionHolder.activity
                    val adapter = GuideCardAdapter(guideItems, content)
                    val params = sectionHolder.container.getLayoutParams() as ViewGroup.MarginLayoutParams
                    val count = (UserServiceProvider.get() as AccountService).getCurUser().getAwemeCount()
                    // The 1 dp top margin is applied only when the current user has posted at
                    // least one aweme; otherwise the layout's own margin stays.
                    if (count > 0) {
                        params.setMargins(0, DensityUtils.dp2px(1.0), 0, 0)
                        ViewExtensions.applyLayoutParams(sectionHolder.container, params)
                    }
                    val text = if (ProfileGuideHelper.isFourStepGuide()) {
                        sectionHolder.titleView.setText(sectionHolder.activity.getString(R.string.dwf))
                        "/4 "
                    } else {
                        sectionHolder.titleView.setText(sectionHolder.activity.getString(R.string.skm))
                        "/3 "
                    }
                    val spanTextBuilder = SpanTextBuilder()
                    spanTextBuilder.builder.append(ProfileGuideHelper.getCompletedSteps().toString())
                    // A right-to-left or left-to-right mark after the step count keeps the count
                    // and "/4" in the right order in either layout direction.
                    spanTextBuilder.builder.append(if (RtlUtils.isRtl()) "\u200f" else "\u200e")
                    spanTextBuilder.builder.append(text)
                    spanTextBuilder.builder.append(sectionHolder.activity.getString(R.string.skn))
                    val progressText: SpannableStringBuilder = spanTextBuilder.builder
                    val colorSpan = ForegroundColorSpan(ThemeUtils.getColor(R.attr.zd, sectionHolder.activity))
                    try {
                        // Colors the first five characters. With a one-digit count these are the
                        // digit, the direction mark and "/4 " or "/3 ". Any exception from setSpan
                        // is ignored so binding can continue.
                        progressText.setSpan(colorSpan, 0, 5, 33)
                    } catch (e: Throwable) {
                    }
                    sectionHolder.progressView.setText(progressText)
                    sectionHolder.recyclerView.setLayoutManager(layoutManager)
                    sectionHolder.recyclerView.setAdapter(adapter)
                }
            }
            9 -> {
                if (holder is GuideCreateVideoHolder) {
                    ViewExtensions.setSafeClickListener(holder.createButton, ACListenerS142S0100000_24(holder, 0))
                }
            }
            10 -> {
                // Records where the mix entry sits so that setMixList can notify that single
                // position later.
                mixPosition = position
                val viewHolder = holder as MixViewHolder
                viewHolder.bind(mixListResponse, currentUid, mixOwnerId)
                mixViewHolder = viewHolder
            }
            11 -> {
                // The cast here must match the holder onCreateBasicViewHolder built for type 11.
                // Both choose the class with the same StoryArchV2Experiment check.
                if (StoryArchV2Experiment.isEnabled()) {
                    val viewHolder = holder as StoryArchCoverHolder
                    val detail = storyDetail
                    if (detail == null) {
                        ViewExtensions.applyVisibility(8, viewHolder.entryView)
                    } else {
                        ViewExtensions.applyVisibility(0, viewHolder.entryView)
                        val bg = viewHolder.entryView.findViewById<SmartImageView>(R.id.beq)
                        val placeholderView = viewHolder.entryView.findViewById<IconImageView>(R.id.q02)
                        val imageStackLayout = viewHolder.entryView.findViewById<View>(R.id.upa)
                        val image2 = viewHolder.entryView.findViewById<SmartImageView>(R.id.up_)
                        val visitHistroyView = viewHolder.entryView.findViewById<View>(R.id.o3r)
                        val visitHistoryIcon = viewHolder.entryView.findViewById<SmartImageView>(R.id.o3o)
                        val visitHistoryText = viewHolder.entryView.findViewById<SmartImageView>(R.id.o3p)

                        val items = detail.getItems()
                        var coverUrl1: UrlModel? = StoryArchCoverHolder.getCoverUrl(if (items != null) CollectionUtils.getOrNull(0, items) as Aweme? else null)
                        val items2 = detail.getItems()
                        var coverUrl2: UrlModel? = StoryArchCoverHolder.getCoverUrl(if (items2 != null) CollectionUtils.getOrNull(1, items2) as Aweme? else null)
                        // With only the second cover present, it is shown as the single cover
                        if (coverUrl1 == null) {
                            coverUrl1 = coverUrl2
                            coverUrl2 = null
                        }
                        // With no cover, a 32 dp watch-history icon is shown on a themed
                        // background. With one cover, a blurred copy fills the background and the
                        // image stack shows it. With two covers, both load into the visit-history
                        // views.
                        if (coverUrl1 == null) {
                            val mIc = IconDrawableBuilder()
                            mIc.iconRes = R.raw.icon_watch_history
                            mIc.tintColorAttr = R.attr.e5
                            mIc.width = NumberUtils.toInt(DimensionUtils.dpToPx(32))
                            mIc.height = NumberUtils.toInt(DimensionUtils.dpToPx(32))
                            placeholderView.setImageDrawable(mIc.build(viewHolder.itemView.getContext()))
                            val color = ThemeAttrResolver.resolveColor(R.attr.dr, viewHolder.itemView.getContext())
                            bg.setBackgroundColor(color ?: 0)
                            ViewExtensions.applyVisibility(0, placeholderView)
                            ViewExtensions.applyVisibility(8, imageStackLayout)
                            ViewExtensions.applyVisibility(8, visitHistroyView)
                        } else {
                            val blurRequest = ImageLoader.load(ImageUrlFactory.fromUrlModel(coverUrl1))
                            blurRequest.postProcessor = BlurPostProcessor(25, 3)
                            blurRequest.targetView = bg
                            ViewExtensions.loadImage(blurRequest)
                            val c = ThemeAttrResolver.resolveColor(R.attr.bq, viewHolder.itemView.getContext())
                            bg.setBackgroundColor(c ?: 0)
                            if (coverUrl2 == null) {
                                ViewExtensions.applyVisibility(8, placeholderView)
                                ViewExtensions.applyVisibility(0, imageStackLayout)
                                ViewExtensions.applyVisibility(8, visitHistroyView)
                                val coverRequest = ImageLoader.load(ImageUrlFactory.fromUrlModel(coverUrl1))
                                coverRequest.targetView = image2
                                ViewExtensions.loadImage(coverRequest)
                            } else {
                                ViewExtensions.applyVisibility(8, placeholderView)
                                ViewExtensions.applyVisibility(8, imageStackLayout)
                                ViewExtensions.applyVisibility(0, visitHistroyView)
                                val coverRequest = ImageLoader.load(ImageUrlFactory.fromUrlModel(coverUrl1))
                                coverRequest.targetView = visitHistoryIcon
                                ViewExtensions.loadImage(coverRequest)
                                val coverRequest2 = ImageLoader.load(ImageUrlFactory.fromUrlModel(coverUrl2))
                                coverRequest2.targetView = visitHistoryText
                                ViewExtensions.loadImage(coverRequest2)
                            }
                        }
                    }
                } else {
                    val viewHolder = holder as StoryEntryHolder
                    val detail = storyDetail
                    if (detail == null) {
                        ViewExtensions.applyVisibility(8, viewHolder.entryView)
                    } else {
                        StoryLogger.info("StoryArchEntryViewHolder", "onBind")
                        ViewExtensions.applyVisibility(0, viewHolder.entryView)
                        val items = detail.getItems()
                        var visibleAweme: Aweme? = null
                        var isHidden = false
                        // Only the first story item is checked. A shared story that is not visible
                        // hides the cover and shows a plain themed drawable instead.
                        if (items != null) {
                            visibleAweme = CollectionUtils.getOrNull(0, items) as Aweme?
                            isHidden = visibleAweme != null && !AwemeExtKt.isSharedStoryVisible(visibleAweme)
                        }
                        if (!isHidden && (visibleAweme == null || !AwemeExtKt.isCommentPostInvisible(visibleAweme))) {
                            val iconRes = if (RoundedIconExperiment.isEnabled()) R.raw.icon_story_camera_rounded else R.raw.icon_story_camera
                            viewHolder.entryView.findViewById<TuxIconView>(R.id.jhn).setIconRes(iconRes)
                            var coverUrl: UrlModel? = null
                            if (visibleAweme != null) {
                                val video = visibleAweme.getVideo()
                                val videoCover = video?.getCover()
                                // The video cover is used unless the aweme is prohibited or has no
                                // video or cover; in those cases the author's larger avatar is
                                // used.
                                coverUrl = if (AwemeExtKt.isProhibited(visibleAweme) || video == null || videoCover == null) {
                                    val author = visibleAweme.getAuthor()
                                    if (author != null) author.getAvatarLarger() else null
                                } else {
                                    videoCover
                                }
                            }
                            RemoteImageLoader.bind(viewHolder.entryView.findViewById<RemoteImageView>(R.id.syi), coverUrl)
                        } else {
                            val b = ColorDrawableBuilder()
                            b.colorAttr = R.attr.dr
                            val emptyDrawable: Drawable = b.build(viewHolder.entryView.getContext())
                            viewHolder.entryView.findViewById<IconImageView>(R.id.syi).setImageDrawable(emptyDrawable)
                        }
                    }
                }
            }
            12 -> {
                val viewHolder = holder as StoryV5ViewHolder
                val aweme = getAwemeAt(position)
                if (aweme != null) {
                    viewHolder.bind(viewHolder.getLayoutPosition(), aweme)
                    viewHolder.aweme = aweme
                    viewHolder.storyAweme = aweme
                    ViewExtensions.applyVisibility(0, viewHolder.contentView)
                    // The plural string receives the story count both as the quantity and as the
                    // format argument.
                    val storyCount = StoryAwemeUtils.getStoryCount(aweme)
                    viewHolder.contentView.findViewById<TextView>(R.id.zoa)
                            .setText(viewHolder.contentView.getContext().getResources().getQuantityString(R.plurals.ri, storyCount, storyCount))
                    val reviewAweme = viewHolder.getReviewAweme()
                    viewHolder.bindReviewStatus(reviewAweme)
                    val author = aweme.getAuthor()
                    val textView: TextView? = viewHolder.contentView.findViewById<TuxTextView>(R.id.z_6)
                    if (textView != null) {
                        val storyAweme = viewHolder.storyAweme
                        val userStory = storyAweme?.getUserStory()
                        val totalVV = userStory?.getTotalVV() ?: 0L
                        // A positive total view count on the user story is shown directly.
                        // Otherwise the text is cleared and filled later by a view-info request
                        // that runs on the io scheduler and delivers on the main thread. No
                        // request is made when there is no author.
                        if (storyAweme != null && userStory != null && totalVV > 0L) {
                            textView.setText(NumberFormatUtils.format(1, totalVV, ""))
                        } else {
                            textView.setText("")
                            if (author != null) {
                                ProfileStoryApi.INSTANCE.getStoryViewInfo(author.getSecUid(), author.getUid())
                                    .subscribeOn(RxSchedulers.io())
                                    .observeOn(AndroidMainScheduler.mainThread())
                                    .subscribe(
                                        AfS145S0200000_12(textView, viewHolder, 40),
                                        DefaultErrorConsumer.INSTANCE
                                    )
                            }
                        }
                    }
                    val feedAid = viewHolder.adapter.curFeedAid
                    StoryLogger.debug("StoryV5VH", StringBuilderUtils.release(StringBuilderUtils.obtain().append("curfeedaid: ").append(feedAid)))
                    // The lj8 badge shows only when the feed's current aweme is a story whose
                    // author uid matches this story's author uid. A null feed aid, an unknown
                    // aweme or a non-story aweme hides it.
                    if (feedAid == null) {
                        ViewExtensions.setRelativeLayoutVisibility(viewHolder.contentView.findViewById<RelativeLayout>(R.id.lj8), 8)
                    } else {
                        val curFeedAweme = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(feedAid)
                        if (curFeedAweme != null && StoryAwemeUtils.isStoryAweme(curFeedAweme)) {
                            val feedAuthorUid = curFeedAweme.getAuthor()?.getUid()
                            val storyAuthorUid = viewHolder.storyAweme?.getAuthor()?.getUid()
                            if (feedAuthorUid == storyAuthorUid) {
                                ViewExtensions.setRelativeLayoutVisibility(viewHolder.contentView.findViewById<RelativeLayout>(R.id.lj8), 0)
                            } else {
                                ViewExtensions.setRelativeLayoutVisibility(viewHolder.contentView.findViewById<RelativeLayout>(R.id.lj8), 8)
                            }
                        } else {
                            ViewExtensions.setRelativeLayoutVisibility(viewHolder.contentView.findViewById<RelativeLayout>(R.id.lj8), 8)
                        }
                    }
                    // A review status that should be shown takes over: the review texts appear,
                    // and both the video info container and the lj8 badge are hidden.
                    if (reviewAweme != null && AwemeExtKt.shouldShowReviewStatus(reviewAweme)) {
                        ViewExtensions.setTuxTextViewVisibility(viewHolder.contentView.findViewById<TuxTextView>(R.id.rk7), 0)
                        ViewExtensions.applyVisibility(0, viewHolder.contentView.findViewById<View>(R.id.rk8))
                        ViewExtensions.setLinearLayoutVisibility(8, viewHolder.contentView.findViewById<LinearLayout>(R.id.video_info_container))
                        ViewExtensions.setRelativeLayoutVisibility(viewHolder.contentView.findViewById<RelativeLayout>(R.id.lj8), 8)
                    } else {
                        ViewExtensions.setTuxTextViewVisibility(viewHolder.contentView.findViewById<TuxTextView>(R.id.rk7), 8)
                        ViewExtensions.applyVisibility(8, viewHolder.contentView.findViewById<View>(R.id.rk8))
                    }
                    val logUid = aweme.getAuthor()?.getUid()
                    val identity1 = System.identityHashCode(aweme)
                    val identity2 = System.identityHashCode(viewHolder)
                    val userStory = aweme.getUserStory()
                    val storyTime = if (userStory != null) userStory.getAddToCacheTime() else null
                    StoryLogger.debug("StoryV5VH", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onBind: ").append(logUid).append(", aweme instance: ").append(identity1).append(", VH: ").append(identity2).append(", aweme created time: ").append(storyTime)))
                }
            }
            13 -> {
                val viewHolder = holder as DraftGuideHolder
                val view = viewHolder.contentView
                if (view is DraftGuideView) {
                    // The guide view's state depends on whether the holder's adapter has any
                    // items.
                    val items = viewHolder.adapter.mmItems
                    if (items != null && !items.isEmpty()) {
                        view.updateState(true)
                    } else {
                        view.updateState(false)
                    }
                }
            }
            14 -> ErrorReporter.log(4, "AwemeListFragment", "invalid type")
            15 -> {
                val viewHolder = holder as NowMemoriesHolder
                // Only the first memory is shown. A missing entry hides the whole row.
                val aweme: Aweme? = ListProtector.get(nowMemoriesList, 0)
                if (aweme == null) {
                    ViewExtensions.applyVisibility(8, viewHolder.entryView)
                } else {
                    ViewExtensions.applyVisibility(0, viewHolder.entryView)
                    val statusSafety = AwemeExtKt.getStatusSafety(aweme)
                    // Review status 0 shows the back image. Any other status, or no status at all,
                    // shows the invalid-cover view instead.
                    if (statusSafety != null && statusSafety.getReviewStatus() == 0) {
                        ViewExtensions.applyVisibility(8, viewHolder.entryView.findViewById<View>(R.id.v_post_invalid_cover))
                        ViewExtensions.setRemoteImageVisibility(viewHolder.entryView.findViewById<RemoteImageView>(R.id.syh), 0)
                    } else {
                        ViewExtensions.applyVisibility(0, viewHolder.entryView.findViewById<View>(R.id.v_post_invalid_cover))
                        ViewExtensions.setRemoteImageVisibility(viewHolder.entryView.findViewById<RemoteImageView>(R.id.syh), 8)
                    }
                    val nowPostInfo = aweme.nowPostInfo
                    if (nowPostInfo != null) {
                        val backImage = nowPostInfo.getBackImage()
                        if (backImage != null) {
                            RemoteImageLoader.bind(viewHolder.entryView.findViewById<RemoteImageView>(R.id.syh), backImage)
                        }
                    }
                    val eventParams = EventParamsBuilder()
                    eventParams.appendParam("enter_from", "personal_homepage")
                    eventParams.appendParam("action_type", "show")
                    // A now_memories show event is logged on every bind of a present memory.
                    AppLogHelper.onEventV3("now_memories", eventParams.params)
                }
            }
            16 -> {
                if (holder is GuideCreateVideoEffectHolder) {
                    holder.bind(guideCardModel)
                }
            }
            18 -> {
                val aweme = getAwemeAt(position)
                val viewHolder = holder as PublishPreviewHolder
                viewHolder.bind(position, aweme)
                viewHolder.aweme = aweme
                viewHolder.refreshProgress()
                // The lifecycle that keys the preview callback comes from the activity's lifecycle
                // owner, or from the SAF lifecycle when that refactor switch is on.
                val activityLifecycle: Lifecycle? = if (!IMainSAFLifecycleKt.getEnableViewSAFLifecycleRefactor()) {
                    LifecycleUtils.findLifecycleOwner(viewHolder.activity)?.getLifecycle()
                } else {
                    IMainSAFLifecycleKt.requireSAFExpLifecycle(viewHolder.view, true, viewHolder.activity as? HostActivity)
                }
                // The callback key combines a fixed prefix with the aweme's schedule id.
                ServiceManager.get().getService(IExternalService::class.java).publishService().addPublishPreviewCallback(activityLifecycle, "PublishPreviewViewHolder" + AwemeBizExtKt.getScheduleId(viewHolder.aweme), PublishPreviewCallback(viewHolder))
            }
            19 -> {
                val viewHolder = holder as PhotoTopicBannerViewHolder
                val info = bannerInfo
                val mixVisible = hasMixList
                viewHolder.bannerInfo = info
                // imageModel is reset on each bind so that a recycled holder does not keep the
                // previous banner's image.
                viewHolder.imageModel = null
                if (info != null) {
                    val imageView = viewHolder.rootView.findViewById<ImageView>(R.id.ptk)
                    val bannerStyle = BannerStyleSetting.STYLE
                    val iconPair: Pair<Drawable, ImageUrlModel?>
                    // A non-zero banner style narrows the image to 24 dp and uses a camera icon as
                    // the placeholder with no remote image. Style 0 widens it to 44 dp and loads
                    // the banner image over an image-stack placeholder.
                    if ((bannerStyle.getValue() as Number).toInt() != 0) {
                        imageView.getLayoutParams().width = UIUtils.dp2pxInt(24)
                        val context = viewHolder.rootView.getContext()
                        val drawable = TuxIconDrawable(context, R.raw.icon_exp_exp_01_icon_camera_plus_fill)
                        drawable.setIconWidth(UIUtils.dp2pxInt(24))
                        drawable.setIconHeight(UIUtils.dp2pxInt(24))
                        drawable.setTintColorAttr(R.attr.zd, viewHolder.rootView.getContext())
                        iconPair = Pair(drawable, null)
                    } else {
                        imageView.getLayoutParams().width = UIUtils.dp2pxInt(44)
                        val context = viewHolder.rootView.getContext()
                        val drawable = TuxIconDrawable(context, R.raw.icon_image_stack_fill)
                        drawable.setIconWidth(UIUtils.dp2pxInt(24))
                        drawable.setIconHeight(UIUtils.dp2pxInt(24))
                        val model = ImageUrlFactory.fromUrlModel(info.getImageUrl())
                        iconPair = Pair(drawable, model)
                    }
                    val placeholder = iconPair.first
                    val request = ImageLoader.load(iconPair.second)
                    request.placeholder = placeholder
                    viewHolder.rootView.getContext()
                    val roundingOptions = ImageRoundingOptions()
                    roundingOptions.cornerRadius = UIUtils.dp2pxFloat(6)
                    request.transform = RoundedCornersTransform(roundingOptions)
                    request.imageView = imageView
                    ViewExtensions.loadImage(request)
                    val titleContainer = viewHolder.rootView.findViewById<View>(R.id.wwn)
                    val titleView: TextView = viewHolder.rootView.findViewById<TuxTextView>(R.id.ptn)
                    val subtitleView = viewHolder.rootView.findViewById<TuxTextView>(R.id.ptj)
                    if ((bannerStyle.getValue() as Number).toInt() != 0) {
                        ViewLayoutUtils.updateMargins(titleContainer, UIUtils.dp2pxInt(12), null, null, null, false, 30)
                    }
                    val subtitleVisibility = viewHolder.subtitleVisibility
                    ViewExtensions.setTuxTextViewVisibility(subtitleView, subtitleVisibility ?: 8)
                    titleView.setText(info.getTitle())
                    // The posted runnable runs after the title has been laid out. It receives both
                    // text views, the holder and the banner info.
                    HandlerHook.viewPost(titleView, ARunnableS27S0400000_22(titleView, subtitleView, viewHolder, info, 2))
                    val actionBtn = viewHolder.rootView.findViewById<ActionButton>(R.id.ptl)
                    val photoCount = viewHolder.rootView.findViewById<TuxIconView>(R.id.ptm)
                    // Three listeners of one class differ only by index: 0 for the action button,
                    // 1 for the photo icon, 2 for the whole row.
                    ViewExtensions.setClickListener(BannerClickListener(viewHolder, 0), actionBtn)
                    ViewExtensions.setClickListener(BannerClickListener(viewHolder, 1), photoCount)
                    ViewExtensions.setClickListener(BannerClickListener(viewHolder, 2), viewHolder.itemView)
                    actionBtn.setLayoutCallback(AwS563S0100000_1(actionBtn, 192))
                    // A non-zero experiment value shows the action button and hides the photo
                    // icon; zero does the reverse.
                    if ((BannerButtonExperiment.VALUE.getValue() as Number).toInt() != 0) {
                        ViewExtensions.setIconViewVisibility(photoCount, 8)
                        ViewExtensions.setActionButtonVisibility(actionBtn, 0)
                    } else {
                        ViewExtensions.setActionButtonVisibility(actionBtn, 8)
                        ViewExtensions.setIconViewVisibility(photoCount, 0)
                    }
                    ViewExtensions.setFrameClickListener(viewHolder.rootView.findViewById<FrameLayout>(R.id.pto), ACListenerS140S0100000_22(viewHolder, 155))
                    if (mixVisible) {
                        ViewExtensions.applyVisibility(0, viewHolder.rootView.findViewById<View>(R.id.rbl))
                    }
                    // With the topic experiment on, the banner's hash and topic type are saved to
                    // preferences. Otherwise a show event for the holder's banner info is sent on
                    // the io executor.
                    if (BannerTopicExperiment.isEnabled()) {
                        BannerPreferences.getInstance().setLastBannerHash(info.hashCode())
                        BannerPreferences.getInstance().setLastTopicType(info.getTopicType())
                    } else {
                        val bannerInfoModel = viewHolder.bannerInfo
                        if (bannerInfoModel != null) {
                            ExecutorProvider.getIoExecutor().execute(BannerShowEventTask(bannerInfoModel, "evergreen_personal_banner_show", ""))
                        }
                    }
                }
            }
            20 -> {
                val viewHolder = holder as ProfileAccountNoticeHolder
                val classificationType = contentClassificationType
                val eventParams = EventParamsBuilder()
                eventParams.appendParam("profile_user_id", viewHolder.profileUserId)
                // Maps each classification value to the scenario logged with the notice. Unknown
                // values log an empty scenario.
                val scenario = when (classificationType) {
                    "content_classification_age_unknown" -> "age_unknown_partial"
                    "content_classification_restricted_mode_parent" -> "rm_fp_partial"
                    "content_classification_logout" -> "logged_out_partial"
                    "content_classification_restricted_mode_self" -> "rm_self_partial"
                    else -> ""
                }
                eventParams.appendParam("scenario", scenario)
                AppLogHelper.onEventV3("content_classification_account_notice", eventParams.params)
                val noticeText = viewHolder.itemView.findViewById<TextView>(R.id.d9f)
                // The age-unknown and logout notices put a clickable link span into a formatted
                // string. The two restricted-mode notices are plain strings, and anything else
                // shows empty text.
                val displayText: CharSequence = when (classificationType) {
                    "content_classification_age_unknown" -> {
                        val context = viewHolder.itemView.getContext()
                        val linkBuilder = LinkSpanBuilder()
                        linkBuilder.setTextRes(R.string.rag)
                        linkBuilder.underline = false
                        linkBuilder.setTextStyle(62)
                        linkBuilder.setFontWeight(1)
                        linkBuilder.onClick = AwS549S0100000_22(viewHolder, 39)
                        val spans = arrayOf<Spannable>(linkBuilder.build(viewHolder.itemView.getContext()))
                        SpanFormatUtils.format(context, R.string.raf, *spans)
                    }
                    "content_classification_restricted_mode_parent" -> viewHolder.itemView.getContext().getString(R.string.ral)
                    "content_classification_logout" -> {
                        val context = viewHolder.itemView.getContext()
                        val linkBuilder = LinkSpanBuilder()
                        linkBuilder.setTextRes(R.string.rao)
                        linkBuilder.underline = false
                        linkBuilder.setTextStyle(62)
                        linkBuilder.setFontWeight(1)
                        linkBuilder.onClick = AwS549S0100000_22(viewHolder, 38)
                        val spans = arrayOf<Spannable>(linkBuilder.build(viewHolder.itemView.getContext()))
                        SpanFormatUtils.format(context, R.string.ran, *spans)
                    }
                    "content_classification_restricted_mode_self" -> viewHolder.itemView.getContext().getString(R.string.rai)
                    else -> ""
                }
                noticeText.setText(displayText)
                // LinkMovementMethod is what lets the link spans inside the notice respond to
                // taps.
                viewHolder.itemView.findViewById<TextView>(R.id.d9f).setMovementMethod(LinkMovementMethod())
            }
            21, 23 -> {
                if (holder is TimePortalProfileViewHolderLifecycle) {
                    holder.onBind()
                }
            }
            22 -> {
                if (ProfileGuideBarExperiment.isEnabled() && holder is FavoriteGuideHolder) {
                    holder.bind(this)
                }
            }
            24 -> {
                if (holder is GuideCardsHolder) {
                    holder.bind()
                }
            }
            25, 26 -> {
                if (holder is M2DraftMigrationViewHolder) {
                    holder.bind(draftSummary, position)
                }
            }
            27 -> {
                (holder as CsiCardHolder).bind(csiCardData, hasMixList)
            }
            28 -> {
                // The dots animation is started only when it is not already running, so rebinding
                // the row does not restart it.
                if (holder is LoadingHeaderHolder) {
                    val loadingView = holder.loadingViewLazy.value as LoadingDotsView?
                    if (loadingView != null && !loadingView.isAnimating) {
                        loadingView.startAnimation()
                    }
                }
            }
            30 -> {
                // Card binding needs both the service and its binder. Without them the holder
                // stays unbound, but the AI theater host is still told about the bind.
                val service = pluggableSpi(AITheaterProfileService::class.java)
                if (service != null) {
                    val cardBinder = service.getProfileCardBinder()
                    if (cardBinder != null) {
                        cardBinder.bindDraftCard(holder, cameoDraftInfo, enterFrom, AiTheaterDraftClickCallback(this, position))
                    }
                }
                val host = aiTheaterHost
                if (host != null) {
                    val fragment = host.fragment
                    fragment.onItemBound(null, position, 30, AiTheaterItemCallback(fragment))
                }
            }
            31 -> {
                val service = pluggableSpi(AITheaterProfileService::class.java)
                if (service != null) {
                    val cardBinder = service.getProfileCardBinder()
                    if (cardBinder != null) {
                        // Item positions with no aweme are not bound by the card binder, yet the
                        // host still receives the call with a null aweme.
                        val aweme = getAwemeAt(position)
                        if (aweme != null) {
                            cardBinder.bindAwemeCard(holder, aweme, AiTheaterAwemeClickCallback(this, aweme, position, holder))
                        }
                    }
                }
                val host = aiTheaterHost
                if (host != null) {
                    val aweme = getAwemeAt(position)
                    val fragment = host.fragment
                    fragment.onItemBound(aweme, position, 31, AiTheaterItemCallback(fragment))
                }
            }
            else -> {
                // Default aweme cells only. Any other holder type that reaches here is left as it
                // is.
                if (holder !is ProfileAwemeViewHolder) {
                    return
                }
                val aweme = getAwemeAt(position)
                var enterFromValue: String? = ""
                val intent = activity.intent
                // Each read of the intent extras is guarded on its own, and an exception counts as
                // no extras. enter_from stays empty when there are no extras or the key is
                // missing.
                val hasExtras = try {
                    intent.extras != null
                } catch (e: Exception) {
                    false
                }
                if (hasExtras) {
                    val firstExtras: Bundle? = try {
                        activity.intent.extras
                    } catch (e: Exception) {
                        null
                    }
                    if (firstExtras!!.getString("enter_from") != null) {
                        var extras: Bundle? = null
                        try {
                            extras = activity.intent.extras
                        } catch (e: Exception) {
                        }
                        enterFromValue = extras!!.getString("enter_from")
                    }
                }
                updateCollectedAids()
                // The async path posts the bind to the profile bind executor and sends the show
                // report on the log work executor, so neither runs inside this call. The sync path
                // binds directly and works out whether this is the last item. Example: 2 headers,
                // 10 items and position 11 give 11 - 2 == 9, so isLast is true.
                if (AsyncBindSetting.enabled) {
                    val type = profileListType
                    val feedAid = curFeedAid
                    ViewExtensions.postTask(ProfileExecutors.INSTANCE.bindExecutor, AsyncBindTask(this, holder, aweme, position, type, feedAid, enterFromValue))
                    val reportShow = enableItemShowReport
                    AppLogHelper.getWorkExecutor().execute(ARunnableS5S0111000_22(type, reportShow, aweme, 2))
                } else {
                    val isLast = position - getHeaderCount() == super.getBasicItemCount() - 1
                    holder.bind(aweme, position, isVisibleToUser, isMyProfileFlag, profileListType, curFeedAid, enterFromValue, isLast)
                    reportVideoItemShow(aweme, profileListType, enableItemShowReport)
                }
            }
        }
        // Reports rendering once the last adapter position has been bound.
        if (position == getItemCount() - 1) {
            listFragmentHostRef?.onListRendered()
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            1 -> {
                val view = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.enu, parent, false)
                DraftCardHolder(view, parent)
            }
            2 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eio, parent, false)
                ImageAwemeViewHolder(container, profileTag, awemeItemActions)
            }
            3 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eiz, parent, false)
                ProfileFragmentHolder(container, activity)
            }
            5 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.ej0, parent, false)
                ProgressTipHolder(container)
            }
            6 -> throw IllegalArgumentException("not supported in i18n")
            7 -> throw IllegalArgumentException("not supported in i18n")
            8 -> {
                // Creating the recommend section reports loading as finished, and creating a type
                // 14 holder reports it as started.
                notifyListeners(false)
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eij, parent, false)
                RecommendSectionHolder(container, activity)
            }
            9 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eim, parent, false)
                GuideCreateVideoHolder(container, activity, guideCardCallbacks, this)
            }
            10 -> {
                val cardType = if (isMyProfileFlag) "personal_homepage" else "others_homepage"
                // The mix holder comes from the mix service, with a card type string for own or
                // other profiles.
                ServiceManager.get().getService(IMixFeedService::class.java).createMixViewHolder(parent, isMyProfileFlag, false, cardType, null)
            }
            11 -> {
                // The layout and the holder class follow the same experiment check that the type
                // 11 binding uses for its cast.
                val container = AppServices.INSTANCE.getLayoutPreloader().inflate(parent.getContext(), null, if (StoryArchV2Experiment.isEnabled()) R.layout.ej5 else R.layout.ej4, parent, false)
                if (StoryArchV2Experiment.isEnabled()) {
                    StoryArchCoverHolder(container, activity)
                } else {
                    StoryEntryHolder(container, activity)
                }
            }
            12 -> {
                val container = AppServices.INSTANCE.getLayoutPreloader().inflate(parent.getContext(), null, R.layout.ej6, parent, false)
                StoryV5ViewHolder(container, profileTag, this)
            }
            13 -> DraftGuideHolder(parent, guideCardCallbacks, this)
            14 -> {
                notifyListeners(true)
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.egm, parent, false)
                LoadingHolder(container)
            }
            15 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eis, parent, false)
                NowMemoriesHolder(container, activity)
            }
            16 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.ein, parent, false)
                GuideCreateVideoEffectHolder(container, activity, guideCardCallbacks, this)
            }
            18 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eo0, parent, false)
                PublishPreviewHolder(container, profileListType, activity, awemeItemActions)
            }
            19 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.em2, parent, false)
                PhotoTopicBannerViewHolder(guideCardCallbacks, this, container)
            }
            20 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eg6, parent, false)
                val callback = AObjectS383S0100000_22(this, 6)
                ProfileAccountNoticeHolder(activity, container, currentUid, callback)
            }
            21 -> ServiceManager.get().getService(IExternalService::class.java).draftService().genTimePortalView(parent, activity)
            22 -> {
                // Returns null when the experiment is off or the guide view factory produces no
                // view for this list type.
                if (ProfileGuideBarExperiment.isEnabled()) {
                    val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.cei, parent, false)
                    FavoriteGuideViewFactory.createGuideView(profileListType, container, isMyProfileFlag)
                        ?.let { FavoriteGuideHolder(it) }
                } else {
                    null
                }
            }
            23 -> ServiceManager.get().getService(IExternalService::class.java).draftService().genProfileTimePortalView(parent, activity)
            24 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.ei9, parent, false)
                GuideCardsHolder(container, guideDataList, guideCards, guideCardCallbacks)
            }
            25 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.eny, parent, false)
                // Looks up the title and close views once, then wires row taps and close taps as
                // two actions of one listener class.
                val hintHolder = DraftMigrationHintHolder(container, activity)
                hintHolder.titleView = hintHolder.itemView.findViewById(R.id.title)
                hintHolder.closeButton = hintHolder.itemView.findViewById(R.id.nse)
                ViewExtensions.setClickListener(AkS45S0100000_22(hintHolder, 63), hintHolder.itemView)
                val closeButton = hintHolder.closeButton
                if (closeButton != null) {
                    ViewExtensions.setClickListener(AkS45S0100000_22(hintHolder, 64), closeButton)
                }
                hintHolder
            }
            26 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.enz, parent, false)
                // A SafeHandler is attached only when a lifecycle owner can be found from the
                // parent. The hover view starts hidden if the service reports that it was already
                // clicked.
                DraftMigrationHolder(container, activity).apply {
                    if (itemView.getContext() != null) {
                        val lifecycleOwner = IMainSAFLifecycleKt.findSAFExpLifecycleOwner(parent, null)
                        if (lifecycleOwner != null) {
                            handler = SafeHandler(lifecycleOwner)
                        }
                    }
                    coverView = itemView.findViewById(R.id.cover)
                    titleView = itemView.findViewById(R.id.title)
                    subtitleView = itemView.findViewById(R.id.nsg)
                    hoverView = itemView.findViewById(R.id.nsf)
                    closeView = itemView.findViewById(R.id.nse)
                    coverView?.let {
                        ViewExtensions.setImageClickListener(it, ACListenerS140S0100000_22(this, 213))
                    }
                    ViewExtensions.setSafeClickListener(itemView.findViewById<ActionButton>(R.id.nse), ACListenerS123S0100000_3(this, 97))
                    val service: AVDraftMigrateService? = getDraftMigrateService()
                    if (service != null && service.isM2MigrateProfileHoverClicked()) {
                        setHoverVisible(false)
                    } else {
                        setHoverVisible(true)
                    }
                    closeView?.let {
                        ViewExtensions.setClickListener(AkS30S0100000_3(this, 1), it)
                    }
                    hoverView?.let {
                        ViewExtensions.setClickListener(AkS30S0100000_3(this, 2), it)
                    }
                }
            }
            27 -> {
                // The factory is resolved once, from the CSI service if it provides one and
                // otherwise from the shared default, and then cached for later type 27 holders.
                if (csiCardFactory == null) {
                    val service = pluggableSpi(ISearchCSIService::class.java)
                    var factory: CsiCardFactory? = service?.getProfileCardFactory()
                    if (factory == null) {
                        factory = CsiCardFactoryHolder.defaultFactory.value as DefaultCsiCardFactory
                    }
                    csiCardFactory = factory
                }
                csiCardFactory!!.create(parent, csiCardConfig)
            }
            28 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.em7, parent, false)
                LoadingHeaderHolder(container)
            }
            29 -> {
                val container = ViewExtensions.inflate(ViewExtensions.getInflater(parent.getContext()), R.layout.egm, parent, false)
                LoadingHolder(container)
            }
            30 -> {
                val service = pluggableSpi(AITheaterProfileService::class.java)
                service?.getProfileCardBinder()?.createDraftViewHolder(parent)
            }
            31 -> {
                val service = pluggableSpi(AITheaterProfileService::class.java)
                service?.getProfileCardBinder()?.createAwemeViewHolder(parent)
            }
            else -> {
                val startTime = System.currentTimeMillis()
                // The new layout is used only on the own profile when the layout experiment's
                // value is true. The inflate time is logged and inflateCount incremented for every
                // default holder.
                val container = if ((ProfileLayoutExperiment.useNewLayout.value as Boolean) && isMyProfileFlag) {
                    LayoutPrefetcher.inflate(R.layout.eie, activity, parent, false)
                } else {
                    LayoutPrefetcher.inflate(R.layout.eid, activity, parent, false)
                }
                ProfileLogger.info("Profile_AwemeAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("inflate cost time: ").append(System.currentTimeMillis() - startTime)))
                inflateCount++
                val awemeHolder = ProfileAwemeViewHolder(container, profileTag, awemeItemActions)
                // With the preload experiment on, the holder is prepared right after it is
                // created.
                if (ProfilePreloadExperiment.enabled.value as Boolean) {
                    awemeHolder.prepare()
                }
                awemeHolder
            }
        }
    }

    override fun showPullUpLoadMore(view: RecyclerView, show: Boolean) {
        super.showPullUpLoadMore(view, show)
    }

    companion object {
        @JvmStatic
        fun shouldShowDraftBoxHelper(listType: Int, isMyProfile: Boolean): Boolean {
            if (!isMyProfile) {
                return false
            }
            if (1 == listType) {
                val settings = FavoriteGuideConfig.SETTINGS
                if ((settings.guideStyle().read() as Int) == 0) {
                    return false
                }
                if (UserUtils.isRestricted()) {
                    return false
                }
                if (settings.guideClosed().read() as Boolean) {
                    return false
                }
                if (settings.guideFinished().read() as Boolean) {
                    return false
                }
                if (!(settings.guideEligible().read() as Boolean)) {
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun reportVideoItemShow(aweme: Aweme?, listType: Int, enabled: Boolean) {
            if (listType == 4 && enabled && !AwemeActionReporter.INSTANCE.isDataSetChangedOnStart() && aweme != null) {
                AwemeActionReporter.INSTANCE.onVideoItemActionShow(aweme)
            }
        }
    }
}
