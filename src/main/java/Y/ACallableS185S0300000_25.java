/*
 * Case 0 collects the bottom tabs for a host activity through the tab-ability assem's collector,
 * wraps the collection in scene tracing, and returns the resulting Pair. Case 1 shows the
 * language-choice dialog, creating it on first use, unless the context is an Activity that is
 * finishing, and then clears the manager's needShowDialog flag. Case 2 derives red-dot accuracy
 * counts from a friends feed response, reports them, and resets the model's counters when other
 * feed items are present. It then passes the response to handleResponse. A failure while counting
 * is logged and reported, but it does not stop handleResponse from running.
 */
package Y;

import app.ui.AppComponentHolder;
import app.ui.BaseDialog3;
import app.ui.DialogRecorder;
import app.ui.DialogUtils4;
import app.ui.ErrorReporter5;
import app.ui.FeedLoadRequest;
import app.ui.FeedReporter2;
import app.ui.FeedSource2;
import app.ui.FriendsFeedModel;
import app.ui.HostActivity;
import app.ui.InitialChooseLanguageManager;
import app.ui.LanguageChooseDialog;
import app.ui.ListUtils6;
import app.ui.RedDotMetadata;
import app.ui.SearchTreeEntry;
import app.ui.StringBuilderPool;
import app.ui.TabItem6;
import app.ui.TabSceneTracer;
import app.ui.TraceLogger;
import app.ui.TuxDialogHelper;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.content.Context;

import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;
import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

public class ACallableS185S0300000_25 implements Callable {
    public final int $t;
    /**
     * TabAbilityAssem in case 0, InitialChooseLanguageManager in case 1, FriendsFeedModel in case
     * 2.
     */
    public Object owner;
    /**
     * HostActivity in case 0, the Context for the dialog in case 1, the FriendsFeedResponse
     * (possibly null) in case 2.
     */
    public Object arg;
    /**
     * SearchTreeEntry in case 0, the String[] of languages in case 1, the FeedLoadRequest
     * (possibly null) in case 2.
     */
    public Object data;

    public ACallableS185S0300000_25(Object owner, Object arg, Object data, int type) {
        this.$t = type;
        this.owner = owner;
        this.arg = arg;
        this.data = data;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0: {
                TraceLogger.begin("TabAbilityAssem@1a05.commitPreLoadTask$2");
                TabSceneTracer.recordSceneStart("scene_collect_bottom_tab");
                Pair<List<TabItem6>, List<BottomTabProtocol>> tabs = ((TabAbilityAssem) this.owner).getTabCollector().collectTabs((HostActivity) this.arg, (SearchTreeEntry) this.data, 1);
                TabSceneTracer.recordSceneEnd("scene_collect_bottom_tab");
                // This stage is only started here; this task does not record its end.
                TabSceneTracer.recordStageStart("stage_fcp_calculate");
                TraceLogger.end("TabAbilityAssem@1a05.commitPreLoadTask$2");
                return tabs;
            }
            case 1: {
                InitialChooseLanguageManager languageManager = (InitialChooseLanguageManager) this.owner;
                Context context = (Context) this.arg;
                String[] languages = (String[]) this.data;

                TraceLogger.begin("InitialChooseLanguageManager@38df.tryShowDialog$1L");
                // Contexts that are not Activities always proceed. An Activity context proceeds
                // only when the Activity found for it is not finishing.
                if (!(context instanceof Activity) || !TuxDialogHelper.findActivity(context).isFinishing()) {
                    // The dialog is created once and reused. The languages array is read only at
                    // creation, so later calls with different languages reuse the first dialog.
                    if (languageManager.dialog == null) {
                        languageManager.dialog = new LanguageChooseDialog(context, languages);
                    }
                    // A dialog already on screen is not shown or tracked again, but the flag below
                    // is still cleared.
                    if (!languageManager.dialog.isShowing()) {
                        BaseDialog3 dialog = languageManager.dialog;
                        dialog.show();
                        DialogUtils4.trackShow(dialog);
                        PopupMonitorServiceImpl.monitorDialog(dialog);
                        DialogRecorder.record(dialog);
                    }
                    // Cleared only when the context check passes, so a finishing Activity leaves
                    // needShowDialog set for a later attempt.
                    languageManager.needShowDialog = false;
                }
                TraceLogger.end("InitialChooseLanguageManager@38df.tryShowDialog$1L");
                return null;
            }
            case 2: {
                TraceLogger.begin("FriendsFeedModel@e8fc.handleMsg$1");
                FriendsFeedModel friendsFeedModel =
                (FriendsFeedModel) this.owner;
                FriendsFeedResponse friendsFeedResponse =
                (FriendsFeedResponse) this.arg;

                try {
                    RedDotMetadata redDotMetadataBeforeEnteringTab =
                    AppComponentHolder.INSTANCE.getRedDotService().getRedDotMetadataBeforeEnteringTab();
                    // When the red dot was shown, the model takes its duplicateCount from the
                    // dot's count and its storyIndex from the number of dot items before the feed
                    // is scanned.
                    boolean hasRedDot = redDotMetadataBeforeEnteringTab.shown;
                    if (hasRedDot) {
                        friendsFeedModel.duplicateCount = redDotMetadataBeforeEnteringTab.count;
                        friendsFeedModel.storyIndex = redDotMetadataBeforeEnteringTab.dotItems.size();
                    }
                    List<FriendsFeed> list = null;
                    int unviewedStoryCount = 0;
                    int strangerCount = 0;
                    int unviewedVideoCount = 0;
                    int sortCount = 0;
                    boolean hasOtherFeed = false;

                    if (friendsFeedResponse != null) {
                        list = friendsFeedResponse.friendFeedData;
                    }
                    ArrayList arrayList = new ArrayList();
                    // A null or empty list leaves every local counter at zero and hasOtherFeed
                    // false.
                    if (list != null && !ListUtils6.isEmpty(list)) {
                        for (FriendsFeed friendsFeed : list) {
                            Aweme aweme = friendsFeed.getAweme();
                            int source = friendsFeed.getSource();
                            // Sorted-source items are counted by follow status. Status 1 splits
                            // into followingStoryCount and followingVideoCount. Status 2
                            // increments offset for stories and mutualVideoCount for videos.
                            // Status 0 adds to strangerCount. Their aids not in the original dot
                            // list go into arrayList.
                            if (source == FeedSource2.SORT.getDataLevel()) {
                                sortCount++;
                                if (aweme != null) {
                                    if (AwemeExtKt.getFollowStatus(aweme) == 1) {
                                        if (aweme.getIsTikTokStory()) {
                                            friendsFeedModel.followingStoryCount++;
                                        } else {
                                            friendsFeedModel.followingVideoCount++;
                                        }
                                    } else if (AwemeExtKt.getFollowStatus(aweme) == 2) {
                                        if (aweme.getIsTikTokStory()) {
                                            friendsFeedModel.offset++;
                                        } else {
                                            friendsFeedModel.mutualVideoCount++;
                                        }
                                    } else if (AwemeExtKt.getFollowStatus(aweme) == 0) {
                                        strangerCount++;
                                    }
                                    if (!AppComponentHolder.INSTANCE.getRedDotService().originalNumberDotList().contains(aweme.getAid())) {
                                        arrayList.add(aweme.getAid());
                                    }
                                }
                                // Skipping the rest of the loop body keeps sorted-source items
                                // from setting hasOtherFeed.
                                continue;
                            }
                            // Unviewed history items are split into story and video counts, then
                            // fall through to set hasOtherFeed like every other non-sorted item.
                            if (source == FeedSource2.HISTORY_UNVIEWED.getDataLevel() && aweme != null) {
                                if (aweme.getIsTikTokStory()) {
                                    unviewedStoryCount++;
                                } else {
                                    unviewedVideoCount++;
                                }
                            }
                            // Any feed that is not from the sorted source counts here.
                            hasOtherFeed = true;
                        }
                    }
                    // Falls back to an empty log id when the response, its extra or the logid is
                    // missing.
                    String logid;
                    if (friendsFeedResponse == null || friendsFeedResponse.extra == null
                            || (logid = friendsFeedResponse.extra.logid) == null) {
                        logid = "";
                    }
                    // Reports when the dot was shown, or when other feed is present and counters
                    // carried over from an earlier call are non-zero. For example, with no dot,
                    // storyIndex 2 left from before and one history item, it still reports.
                    if (hasRedDot ||
                    (hasOtherFeed && (friendsFeedModel.storyIndex != 0 ||
                    friendsFeedModel.duplicateCount != 0))) {
                        FeedReporter2.reportRedDotAccuracy(logid,
                        friendsFeedModel.storyIndex, friendsFeedModel.duplicateCount,
                        sortCount, friendsFeedModel.followingStoryCount,
                        friendsFeedModel.followingVideoCount, friendsFeedModel.offset,
                        friendsFeedModel.mutualVideoCount, strangerCount, unviewedStoryCount, unviewedVideoCount, arrayList,
                        AppComponentHolder.INSTANCE.getRedDotService().getRedDotRequestId(),
                        hasOtherFeed ? 1 : 0, hasRedDot);
                        // Reset happens only with other feed present. Responses with only sorted
                        // items leave the model's follow counters accumulating across calls.
                        if (hasOtherFeed) {
                            friendsFeedModel.offset = 0;
                            friendsFeedModel.mutualVideoCount = 0;
                            friendsFeedModel.followingStoryCount = 0;
                            friendsFeedModel.followingVideoCount = 0;
                            friendsFeedModel.duplicateCount = 0;
                            friendsFeedModel.storyIndex = 0;
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the counting and reporting above ends up here, and
                    // execution continues to handleResponse.
                    ViewUtils5.logException(e);
                    ErrorReporter5.reportError(StringBuilderPool.release(StringBuilderPool.obtain().append("reportRedDotAccuracyMob error ").append(e.getMessage())));
                }
                // The fields are read again outside the try block, so the response is handled
                // whether or not reporting succeeded.
                FriendsFeedModel friendsFeedModel2 =
                (FriendsFeedModel) this.owner;
                FriendsFeedResponse friendsFeedResponse2 =
                (FriendsFeedResponse) this.arg;
                FeedLoadRequest feedLoadRequest = (FeedLoadRequest) this.data;
                // A missing request is treated as loadMore false.
                friendsFeedModel2.handleResponse(friendsFeedResponse2, feedLoadRequest != null ? feedLoadRequest.loadMore : false);
                TraceLogger.end("FriendsFeedModel@e8fc.handleMsg$1");
                return null;
            }
            default:
                return null;
        }
    }

}
