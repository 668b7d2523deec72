package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.im.chatlist.api.model.ChatInviteViewModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings;

import java.util.List;

/**
 * An inert implementation of IMChatListApi that ChatListApiProvider returns when no service is
 * registered. Lifecycle and action methods do nothing, boolean queries return false, sort times
 * and view types return -1, and the footer and pending lists return EmptyList2.INSTANCE. Helper
 * getters return objects created with this instance, so repeated calls give the same object. A few
 * getters return null, and the popup and flag getters build new objects on each call.
 */
public final class DefaultChatListApi implements IMChatListApi {
    /**
     * A listener that ignores every inbox event and reports that nothing is loading.
     */
    public final InboxListener listener = new NoOpInboxListener();
    /**
     * Registers no cells, which fits getItemViewType returning -1 for any class.
     */
    public final CellClassProvider cellClassProvider = new EmptyCellRegistry();
    /**
     * An action lifecycle with empty start and stop and an empty label.
     */
    public final ActionLifecycle actionLifecycle = new NoOpInboxStatus();
    /**
     * Always null; getChatListManager hands this null back to callers.
     */
    public final ChatListManager chatListManager = null;
    /**
     * Returned by getChatListView; it is null, like the manager and the recent-activity callback.
     */
    public final ChatListView popupHost = null;
    public final RecentActivityCallback recentActivityCallback = null;
    public final InboxDataSource inboxDataSource = new NoOpInboxDataSource();
    /**
     * Ignores lifecycle and paging calls, reports no active session and gives null message request
     * data.
     */
    public final ActorThreadOptimizer actorThreadOptimizer = new NoOpInboxCallbacks();
    public final BatchActionService batchActionService = new NoOpBatchActionService();
    /**
     * Clears nothing, has a null spec, and returns a cell model made from null.
     */
    public final InboxViewDelegate inboxViewDelegate = new NoOpInboxDelegate();
    /**
     * Discards every report; getConversationId2 gives null and getSessionId gives an empty string.
     */
    public final ChatListReporter reporter = new NoOpChatListReporter();
    /**
     * Ignores each delay duration it is given.
     */
    public final DelayCallback delayCallback = new NoOpDurationListener();
    /**
     * Formats any message to an empty string.
     */
    public final TextFormatter textProvider = new EmptyTextProvider2();
    /**
     * A refresh callback that does nothing when called.
     */
    public final Callback15 refreshHandler = new NoOpInboxRefresher();
    /**
     * Says no to every eligibility check.
     */
    public final ChatEligibilityChecker eligibilityChecker = new NoOpEligibilityChecker();
    public final GuideBubbleController guideBubbleController = new NoOpGuideBubbleController();

    /**
     * Has nothing to set up or tear down: init, release, onResume, onPause and onSwitchTab are all
     * empty.
     */
    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void init() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatListReporter getReporter() {
        return this.reporter;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public CellClassProvider getCellClassProvider() {
        return this.cellClassProvider;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatInviteViewModel createInviteViewModel(HostActivity activity) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public boolean isInboxVisible(Context context) {
        // Reports the inbox as not visible, whatever context is given.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ConversationSortRule getSortOrderProvider() {
        // A shared instance whose sort time is -1 for every conversation, the same value
        // getSortTime below returns.
        return NoOpTimestampProvider.instance;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public View createEmptyView(Context context) {
        // No empty-state view is built, so this returns null.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public RecentActivityCallback getRecentActivityCallback() {
        return this.recentActivityCallback;
    }

    /**
     * release has no effect, so the REQUEST-tab release call in ScrollExposureListener does
     * nothing while this default is active.
     */
    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void release() {
    }

    /**
     * Ignores the request; the callback is never invoked.
     */
    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void promptTurnOn(Context context, FragmentManager manager, PromptTurnOnHandler callback) {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatListFlags getChatListFlags() {
        // Returns a new ChatListFlags on each call, built from three false values and 2047.
        return new ChatListFlags(false, false, false, 2047);
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public boolean isMessageRequestEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public GlobalPopupTaskBase<DialogFragment> createPopupTask(Context context, LifecycleOwner owner, FragmentManager manager) {
        // Each call builds a new EmptyPopupTask with priority -1 that shows nothing.
        return new EmptyPopupTask();
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void onResume() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void onSwitchTab() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void onPause() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public List<Object> getFooterItems() {
        // The shared EmptyList2.INSTANCE, the same object that getPendingItems returns.
        return EmptyList2.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public boolean shouldShowBanner(String activityType, Lifecycle.State eventType) {
        // Shows no banner for any activity type or lifecycle state.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public BatchActionService getBatchActionService() {
        return this.batchActionService;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public DelayCallback getDelayCallback() {
        return this.delayCallback;
    }

    /**
     * Shows no dialog; dismissDialog is likewise empty.
     */
    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void showInboxDialog(FragmentManager manager, BlockType4 blockType, String sourceId) {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatListManager getChatListManager() {
        // Returns the null chatListManager field.
        return this.chatListManager;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public int getItemViewType(KClassRef2 cellClass) {
        // No cell class has a view type here, so this returns -1 for every argument.
        return -1;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public InboxViewDelegate getInboxViewDelegate() {
        return this.inboxViewDelegate;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public GuideBubbleController getGuideBubbleController() {
        return this.guideBubbleController;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ActorThreadOptimizer getActorThreadOptimizer() {
        return this.actorThreadOptimizer;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void dismissDialog(FragmentManager manager, BlockType4 blockType) {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void prepareInbox() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public void clearCache() {
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ActionLifecycle getActionLifecycle() {
        return this.actionLifecycle;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public InboxDataSource getInboxDataSource() {
        return this.inboxDataSource;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public List<Object> getPendingItems() {
        return EmptyList2.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public Callback15 getRefreshHandler() {
        return this.refreshHandler;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public IMUserArchiveSettings getArchiveSettings() {
        // There are no archive settings, so this returns null.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public boolean isInboxEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public long getSortTime(Conversation3 conversation) {
        // Returns -1 for every conversation, matching NoOpTimestampProvider.
        return -1L;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatListView getChatListView() {
        // Returns the null popupHost field.
        return this.popupHost;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public ChatEligibilityChecker getEligibilityChecker() {
        return this.eligibilityChecker;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public TextFormatter getTextFormatter() {
        return this.textProvider;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public InboxListener getInboxListener() {
        return this.listener;
    }

    @Override // com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
    public Object checkStrangerMessage(Conversation3 conversation, Activity activity, Continuation<? super Boolean> continuation) {
        // Returns false at once without suspending. Under the Kotlin suspend convention the caller
        // gets false directly, and the continuation is never resumed.
        return false;
    }
}
