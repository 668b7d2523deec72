/*
 * Forwards every story-service call to one implementation obtained from the service registry, so
 * callers use a single Kotlin object instead of looking the service up themselves. The lookup runs
 * once, when the object is first accessed, and its result is kept in service. Each override then
 * passes its arguments unchanged and in the same order to that instance and returns its result as
 * is. No member adds state, caching, checks or threading of its own, so behavior on null, empty or
 * failing input is whatever the registered implementation does.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.aweme.story.api.IStoryFollowUpPublishService
import com.ss.android.ugc.aweme.story.celebration.IStoryCelebrationService
import com.ss.android.ugc.aweme.story.friends.IStoryFriendsService
import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService
import com.ss.android.ugc.aweme.story.homepage.StoryMainTrackService
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.internal.AwS585S0100000_23

/**
 * Delegates every [IStoryService] call to the implementation registered in [ServiceManager].
 */
object AppServices : IStoryService {
    /**
     * Resolved during the object's initialization, which the JVM runs once on first access and
     * guards against concurrent first use. A service registered or replaced after that point is
     * never seen here. The property is declared non-null, so every override below relies on the
     * lookup having produced an instance.
     */
    val service: IStoryService = ServiceManager.get().getService(IStoryService::class.java)

    /**
     * The flag is not cached here, so any change inside the implementation is visible on the next
     * call.
     */
    override fun isStoryEnabled(): Boolean {
        return service.isStoryEnabled()
    }

    override fun getGroupStoryActions(owner: LifecycleOwner): GroupStoryActions {
        return service.getGroupStoryActions(owner)
    }

    override fun canShowStoryEntry(): Boolean {
        return service.canShowStoryEntry()
    }

    override fun getAwemeStoryId(aweme: Aweme): String {
        return service.getAwemeStoryId(aweme)
    }

    /**
     * Unit-returning delegates like this one use return only to pass through the implementation's
     * Unit result; dropping the keyword would not change behavior.
     */
    override fun refreshStories() {
        return service.refreshStories()
    }

    /**
     * All five arguments go through in declared order, and the Boolean comes straight from the
     * implementation rather than being computed here.
     */
    override fun tryOpenStoryPage(fragment: Fragment, source: StoryOpenSource, enterMethod: String, eventType: String, storyParams: StoryOpenParams): Boolean {
        return service.tryOpenStoryPage(fragment, source, enterMethod, eventType, storyParams)
    }

    override fun getStoryDataManager(): MentionCallback {
        return service.getStoryDataManager()
    }

    /**
     * Nine arguments are forwarded positionally, including the nullable timeoutMs and the onFinish
     * callback. None are defaulted or validated, so a null timeoutMs reaches the implementation as
     * null. Because fromUid, eventType and enterMethod share the String type, swapping them in the
     * call would still compile but change behavior.
     */
    override fun showUserStories(fromUid: String, storyService: User, eventType: String, enterMethod: String, shouldBypassCache: Boolean, retryCount: Int, timeoutMs: Int?, onFinish: Function2<in String, in HashMap<String, String>, Boolean>, isBottomSheet: Boolean) {
        return service.showUserStories(fromUid, storyService, eventType, enterMethod, shouldBypassCache, retryCount, timeoutMs, onFinish, isBottomSheet)
    }

    override fun getStoryUrl(storyItem: Aweme): String {
        return service.getStoryUrl(storyItem)
    }

    override fun isStoryUser(storyItem: String): Boolean {
        return service.isStoryUser(storyItem)
    }

    override fun getStoryConfig(): StoryNoteDataMapper {
        return service.getStoryConfig()
    }

    override fun getFollowUpPublishService(): IStoryFollowUpPublishService {
        return service.getFollowUpPublishService()
    }

    override fun onStoryTouchEvent(containerView: SearchTreeEntry, storyItem: Fragment, isLeftSwipe: MotionEvent): Boolean {
        return service.onStoryTouchEvent(containerView, storyItem, isLeftSwipe)
    }

    override fun setStoryTabIndex(fromIndex: Int) {
        return service.setStoryTabIndex(fromIndex)
    }

    override fun showStoryPanel(viewModel: Int, storyService: HostActivity) {
        return service.showStoryPanel(viewModel, storyService)
    }

    override fun markStoryViewed(storyItem: Aweme) {
        return service.markStoryViewed(storyItem)
    }

    /**
     * Six arguments are forwarded positionally. The two Floats, startTime and v, share a type, so
     * swapping them would compile yet change behavior. viewModel may be null and is passed on as
     * such.
     */
    override fun handleStoryTrackDrag(startTime: Float, v: Float, storyService: List<NormalTrackTimeStamp?>, viewModel: StickerContext2?, pageName: Context, storyItem: Fragment): Boolean {
        return service.handleStoryTrackDrag(startTime, v, storyService, viewModel, pageName, storyItem)
    }

    /**
     * Getters like this return the reference the implementation gives back, without wrapping or
     * caching it, so repeated calls yield whatever objects the implementation hands out.
     */
    override fun getStoryTrackManager(): ForwardService {
        return service.getStoryTrackManager()
    }

    override fun resetStories() {
        return service.resetStories()
    }

    override fun getStoryPreloader(): ReusedUISlotHost {
        return service.getStoryPreloader()
    }

    override fun getStoryRepository(): StoryTracker {
        return service.getStoryRepository()
    }

    override fun getStoryUploader(): StoryPublishCallbackBase {
        return service.getStoryUploader()
    }

    override fun getStoryStatusMonitor(): StoryStatusMonitor {
        return service.getStoryStatusMonitor()
    }

    override fun getStoryCreator(): CardInsertStrategy {
        return service.getStoryCreator()
    }

    override fun getStoryCameraHelper(): FeedCardHost2 {
        return service.getStoryCameraHelper()
    }

    override fun isStoryLive(): Boolean {
        return service.isStoryLive()
    }

    override fun reportStoryView(storyItem: Aweme, enterMethod: String) {
        return service.reportStoryView(storyItem, enterMethod)
    }

    override fun updateStoryTitle(containerView: SearchTreeEntry, storyItem: String) {
        return service.updateStoryTitle(containerView, storyItem)
    }

    override fun getStoryInboxService(): IStoryInboxService {
        return service.getStoryInboxService()
    }

    /**
     * Returns the call object built by the implementation without invoking anything on it; the
     * string argument is forwarded as is.
     */
    override fun fetchUserStories(shouldFallbackToDefaults: String): ApiCall2<UserStoriesResponse> {
        return service.fetchUserStories(shouldFallbackToDefaults)
    }

    override fun getStoryMainTrackService(): StoryMainTrackService {
        return service.getStoryMainTrackService()
    }

    override fun getStoryFeedPolicy(): StoryCardHandler {
        return service.getStoryFeedPolicy()
    }

    override fun getStoryGuideState(): SkylightViewCallbacks {
        return service.getStoryGuideState()
    }

    override fun getStoryLoader(): StoryLoader {
        return service.getStoryLoader()
    }

    /**
     * The listener is handed on without a reference being kept here; this object retains nothing
     * beyond service.
     */
    override fun setStoryListener(storyItem: AwS585S0100000_23) {
        return service.setStoryListener(storyItem)
    }

    override fun getStoryFilter(): StoryPageCallback {
        return service.getStoryFilter()
    }

    override fun setStoryVisible(containerView: SearchTreeEntry, isLeftSwipe: Boolean) {
        return service.setStoryVisible(containerView, isLeftSwipe)
    }

    override fun isAwemeStory(storyItem: Aweme): Boolean {
        return service.isAwemeStory(storyItem)
    }

    override fun getStoryBadge(): SharedElementTransitionHelper {
        return service.getStoryBadge()
    }

    override fun getStoryRevealService(): IStoryRevealService {
        return service.getStoryRevealService()
    }

    override fun getNetworkPartner(): NetworkPartner {
        return service.getNetworkPartner()
    }

    override fun getAudienceFooterProvider(): LayoutBinder {
        return service.getAudienceFooterProvider()
    }

    override fun getStoryReplyState(): FeedEventListener3 {
        return service.getStoryReplyState()
    }

    /**
     * The identifier is forwarded unchanged, and no empty-string check happens at this layer.
     */
    override fun deleteStory(containerView: String) {
        return service.deleteStory(containerView)
    }

    override fun isStoryMuted(): Boolean {
        return service.isStoryMuted()
    }

    override fun isStoryPlaying(containerView: SearchTreeEntry): Boolean {
        return service.isStoryPlaying(containerView)
    }

    override fun getStoryHomepageService(): StoryHomepageService {
        return service.getStoryHomepageService()
    }

    override fun getStoryDialog(containerView: Context): RecommendView {
        return service.getStoryDialog(containerView)
    }

    override fun releaseStoryPlayer() {
        return service.releaseStoryPlayer()
    }

    override fun hasUnseenStory(): Boolean {
        return service.hasUnseenStory()
    }

    override fun getStoryTabState(): MetricsCallback {
        return service.getStoryTabState()
    }

    override fun getStoryFriendsService(): IStoryFriendsService {
        return service.getStoryFriendsService()
    }

    override fun getStoryItem(storyItem: String): StoryPublishScheduleInfo {
        return service.getStoryItem(storyItem)
    }

    /**
     * T is carried through to the implementation, so the mapping function receives the same query
     * type the caller supplied.
     */
    override fun <T : RequestIdAware> loadStoryPage(containerView: String, query: T, storyItem: Function1<in T, List<Aweme>>) {
        return service.loadStoryPage(containerView, query, storyItem)
    }

    /**
     * The result is star-projected, so callers must cast elements themselves; the element type is
     * not narrowed here.
     */
    override fun getStoryList(containerView: Int, storyItem: Aweme): List<*> {
        return service.getStoryList(containerView, storyItem)
    }

    override fun getStoryQueue(): FeedListCallback3 {
        return service.getStoryQueue()
    }

    override fun getStoryAnalytics(): AwemeServiceApi {
        return service.getStoryAnalytics()
    }

    override fun getStoryCache(): FeedFilter {
        return service.getStoryCache()
    }

    override fun getStoryPlayback(): QuickReplyEmojiSource {
        return service.getStoryPlayback()
    }

    override fun getStoryDownloader(): StoryService2 {
        return service.getStoryDownloader()
    }

    override fun getStoryCelebrationService(): IStoryCelebrationService {
        return service.getStoryCelebrationService()
    }

    /**
     * This object holds no state of its own, so after clearing, service is still the same
     * instance.
     */
    override fun clear() {
        return service.clear()
    }

    override fun getTag(): Int {
        return service.getTag()
    }

}
