/*
 * Runs one of twelve deferred UI tasks chosen by kind when run() is called. These cover playlist
 * and list scrolling, mix video refresh, tag width fitting, adding a story, comment-list
 * scrolling, button binding, media-dialog callbacks, paste-button refresh, a follow-failure toast,
 * and appending visual-search results. Three untyped fields, target, first and second, hold the
 * objects each task casts to its own expected types, so the kind and argument types must agree.
 * Every task is wrapped in TraceLogger begin and end calls. Each one also catches any Throwable
 * and rethrows it unless ExceptionFilter reports it handled.
 */
package Y;

import X.ActionButton;
import X.AliveButtonView;
import X.ApiServerException2;
import X.BaseListAdapter3;
import X.ButtonHolder;
import X.CommentInputDialogs;
import X.CoroutineLauncher6;
import X.EditPlaylistState;
import X.ExceptionFilter;
import X.IntHolder;
import X.LinkInputField;
import X.LoadMoreController2;
import X.MobInfo;
import X.PlaylistScrollInfo;
import X.PostModeCommentScrollV2Action;
import X.PostModeCommentScrollV3Action;
import X.StickerInfo3;
import X.StringBuilderUtils;
import X.ToastBuilder;
import X.TraceLogger;
import X.TuxDialogHelper;
import X.ValueHolder;
import X.ViewUtils;
import X.ViewVisibility4;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.FollowTaskService;
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem;
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment;
import com.ss.android.ugc.aweme.series.common.serviceimpl.PaidContentFeedService;
import com.ss.android.ugc.aweme.skylight.SkylightCellLongClickAbilityImpl;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem;
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2;
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ARunnableS42S0300000_2 implements Runnable {
    /**
     * Selects the task in run(); values outside 0 to 11 do nothing.
     */
    public final int kind;
    public Object target;
    public Object first;
    public Object second;

    /**
     * Arguments are stored out of positional order: the first goes to first, the second to target
     * and the third to second, so callers must pass them in that order.
     */
    public ARunnableS42S0300000_2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj2;
        this.first = obj;
        this.second = obj3;
    }

    public static final void runEditPlaylistScroll(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("EditPlaylistFragmentAssem@a9aa.initSubscription$18$1$1$1");
        try {
            runnable.scrollToNewItems();
        } catch (Throwable th) {
            // A Throwable the filter does not report handled is rethrown, and the matching
            // TraceLogger.end call is then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditPlaylistFragmentAssem@a9aa.initSubscription$18$1$1$1");
    }

    public static final void runMixVideosRefresh(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("MixVideosViewModel@67cc.doRefresh$1");
        // Hands the response and the int held by the IntHolder to onRefreshSuccess, with null as
        // the third argument.
        try {
            ((MixVideosViewModel) runnable.target).onRefreshSuccess((MixVideosResponse) runnable.first, ((IntHolder) runnable.second).element, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixVideosViewModel@67cc.doRefresh$1");
    }

    public static final void runFollowFailed(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("FollowTaskService@5212.run$1$1$onFollowFailed$1");
        try {
            runnable.showFollowFailedToast();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FollowTaskService@5212.run$1$1$onFollowFailed$1");
    }

    public static final void runPostTailData(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("VisualSearchGeneralTabFragment@7726.initPageData$3");
        try {
            runnable.postTailData();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("VisualSearchGeneralTabFragment@7726.initPageData$3");
    }

    public static final void runMixVideosScroll(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("MixVideosDialog@fefc.initView$9$1$1");
        try {
            // first must be a LinearLayoutManager for the scroll below to succeed.
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) runnable.first;
            // Scrolls to the dialog's current index, offset by 1.5 times 101 dp in pixels and
            // truncated to int; at 3 pixels per dp that is 303 * 1.5 = 454.5, giving 454.
            MixVideosDialog mixVideosDialog = (MixVideosDialog) runnable.second;
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mixVideosDialog.currentIndex, (int) (ViewVisibility4.dpToPx(101.0f, mixVideosDialog.getContext()) * 1.5d));
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixVideosDialog@fefc.initView$9$1$1");
    }

    public static final void runSetTagsFittingWidth(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("PaidContentFeedService@96e3.setTagsFittingWidth$1");
        try {
            ((PaidContentFeedService) runnable.target).setTagsFittingWidth((TuxTextView) runnable.first, (List) runnable.second);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PaidContentFeedService@96e3.setTagsFittingWidth$1");
    }

    public static final void runTryAddStory(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("SkylightCellLongClickAbilityImpl@c97d.tryAddStory$4$1");
        try {
            // The activity is found from the view's context before the story is added with the
            // given parameters.
            Activity activity = TuxDialogHelper.findActivity(((View) runnable.first).getContext());
            Map params = (Map) runnable.second;
            SkylightCellLongClickAbilityImpl.addStory(activity, params);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SkylightCellLongClickAbilityImpl@c97d.tryAddStory$4$1");
    }

    public static final void runScrollToDescriptionV2(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("PostModeCommentListFragmentV2@35e6.scrollToDescriptionArea$1$1");
        try {
            // The scroll runs as a coroutine in the fragment's lifecycle scope, using the button
            // holder and float offset from first and second.
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope((PostModeCommentListFragmentV2) runnable.target), null, null, new PostModeCommentScrollV2Action((ButtonHolder) runnable.first, (Float) runnable.second, null), 3);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PostModeCommentListFragmentV2@35e6.scrollToDescriptionArea$1$1");
    }

    public static final void runScrollToDescriptionV3(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("PostModeCommentListFragmentV3@35e7.scrollToDescriptionArea$1$1");
        try {
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope((PostModeCommentListFragmentV3) runnable.target), null, null, new PostModeCommentScrollV3Action((ButtonHolder) runnable.first, (Float) runnable.second, null), 3);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PostModeCommentListFragmentV3@35e7.scrollToDescriptionArea$1$1");
    }

    public static final void runIndexUpdate(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("MixStudioResultsPageV2Assem@459e.onIndexUpdate$1");
        try {
            View view = ((MixStudioResultsPageV2Assem) runnable.target).aliveButtonView;
            // Binds only when the button view exists and is attached to a parent; the field is
            // read again and null-checked before binding.
            if (view != null && view.getParent() != null) {
                AliveButtonView aliveButtonView = ((MixStudioResultsPageV2Assem) runnable.target).aliveButtonView;
                if (aliveButtonView != null) {
                    aliveButtonView.bind((StickerInfo3) runnable.first, (MobInfo) runnable.second);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixStudioResultsPageV2Assem@459e.onIndexUpdate$1");
    }

    public static final void runReplaceMediaDialog(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("CommentMediaInputUtil@6877.showReplaceMediaDialog$2$1");
        try {
            CommentInputDialogs commentInputDialogs = CommentInputDialogs.INSTANCE;
            // The callbacks run only when the target supplier returns true.
            if ((Boolean) ((Function0) runnable.target).invoke() && commentInputDialogs != null) {
                Function2 function2 = (Function2) runnable.first;
                Function0 function0 = (Function0) runnable.second;
                if (function2 != null) {
                    // The two-argument callback receives false for both arguments, then the
                    // no-argument callback runs, each only if present.
                    Boolean no = Boolean.FALSE;
                    function2.invoke(no, no);
                }
                if (function0 != null) {
                    function0.invoke();
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentMediaInputUtil@6877.showReplaceMediaDialog$2$1");
    }

    public static final void runUpdatePasteButton(ARunnableS42S0300000_2 runnable) {
        TraceLogger.begin("MinisPasteLinkPanel@465.initPasteLinkPanel$inputField$1$updateTextRunnable$1");
        try {
            // The button may be null; the re-post below still runs in that case.
            ActionButton actionButton = (ActionButton) runnable.target;
            if (actionButton != null) {
                // The button is enabled only while the input text converts to a non-empty string.
                actionButton.setEnabled(String.valueOf(((LinkInputField) runnable.first).getText()).length() > 0);
            }
            // Re-post itself to keep refreshing the button state.
            ViewUtils.postDelayed(150L, (Handler) runnable.second, runnable);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("MinisPasteLinkPanel@465.initPasteLinkPanel$inputField$1$updateTextRunnable$1");
    }

    /**
     * Scrolls the playlist so the first newly added item sits near the vertical middle of the
     * list, then posts a follow-up task.
     */
    public final void scrollToNewItems() {
        EditPlaylistFragmentAssem assem = (EditPlaylistFragmentAssem) this.target;
        int totalCount = assem.listView().getState().getTotalCount();
        ValueHolder newItems = ((EditPlaylistState) this.first).newItems;
        List list;
        int size;
        if (newItems != null && (list = (List) newItems.value) != null) {
            size = list.size();
        } else {
            // Without a new-items list, one new item is assumed.
            size = 1;
        }
        // With 20 items in total and 3 new ones, the scroll target is position 17.
        int position = totalCount - size;
        RecyclerView.LayoutManager layoutManager = assem.listView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Offset centers one item: a list 1000 px high with 200 px items gives (1000 - 200) /
            // 2 = 400.
            linearLayoutManager.scrollToPositionWithOffset(position, (assem.listView().getHeight() - assem.itemHeight) / 2);
        }
        // Runs even when the layout manager is not linear; the assem and scroll info are handed to
        // another runnable posted to the list view through HandlerHook.
        HandlerHook.viewPost(((EditPlaylistFragmentAssem) this.target).listView(),
                new ARunnableS68S0200000_2((EditPlaylistFragmentAssem) this.target, (PlaylistScrollInfo) this.second, 0));
    }

    /**
     * Shows the server's message when the exception's cause is an ApiServerException2 whose code
     * is in followTaskCodes; otherwise it shows a fixed string resource.
     */
    public final void showFollowFailedToast() {
        FollowTaskService followTaskService = (FollowTaskService) this.target;
        View view = (View) this.first;
        Throwable exception = (Exception) this.second;
        Throwable cause = null;
        if (exception != null) {
            cause = exception.getCause();
        }
        // A null exception leaves cause null, which fails this check and falls through to the
        // fixed message.
        if (cause instanceof ApiServerException2) {
            ApiServerException2 serverException = (ApiServerException2) cause;
            if (followTaskService.followTaskCodes.contains(serverException.getErrorCode())) {
                ToastBuilder toast = new ToastBuilder(view);
                toast.setMessage(serverException.getErrorMsg());
                toast.show();
                return;
            }
        }
        ToastBuilder toast = new ToastBuilder(view);
        toast.setMessageRes(R.string.jxy);
        toast.show();
    }

    /**
     * Builds a size description of the result list, then appends the new results to the existing
     * list and refreshes the adapter.
     */
    public final void postTailData() {
        StringBuilder sb = StringBuilderUtils.obtain().append("initPageData: posting tail data, rvWH=");
        View listView = ((VisualSearchGeneralTabFragment) this.target).listView;
        // A missing list view is described as null rather than causing a failure.
        StringBuilder sb2 = sb.append(listView != null ? Integer.valueOf(listView.getWidth()) : null).append('x');
        View listView2 = ((VisualSearchGeneralTabFragment) this.target).listView;
        StringBuilderUtils.release(sb2.append(listView2 != null ? Integer.valueOf(listView2.getHeight()) : null));
        // An empty batch changes nothing: the list, the load-more state and the adapter data stay
        // as they were.
        if (!((List) this.first).isEmpty()) {
            ((List) this.second).addAll((List) this.first);
            // The same listAdapter field is used both as a load-more controller and as the adapter
            // that receives the data.
            LoadMoreController2 loadMoreController = ((VisualSearchGeneralTabFragment) this.target).listAdapter;
            if (loadMoreController != null) {
                loadMoreController.resetLoadMoreState();
            }
            BaseListAdapter3 listAdapter = ((VisualSearchGeneralTabFragment) this.target).listAdapter;
            if (listAdapter != null) {
                listAdapter.setData((List) this.second);
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the task kind so instances can be told apart in logs.
        return this.kind + "_" + super.toString();
    }

    // Runs the lambda body selected by kind.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runEditPlaylistScroll(this);
                return;
            case 1:
                runMixVideosRefresh(this);
                return;
            case 2:
                runMixVideosScroll(this);
                return;
            case 3:
                runSetTagsFittingWidth(this);
                return;
            case 4:
                runTryAddStory(this);
                return;
            case 5:
                runScrollToDescriptionV2(this);
                return;
            case 6:
                runScrollToDescriptionV3(this);
                return;
            case 7:
                runIndexUpdate(this);
                return;
            case 8:
                runReplaceMediaDialog(this);
                return;
            case 9:
                runUpdatePasteButton(this);
                return;
            case 10:
                runFollowFailed(this);
                return;
            case 11:
                runPostTailData(this);
                return;
            default:
                return;
        }
    }
}
