/*
 * Serves sticker panels as Consumer2 callbacks chosen by a case index. The cases cover
 * download-result dispatch, search-view state, list visibility and click reporting, and the stages
 * of a sticker download tracked by a DownloadTracker. Each case reads its collaborators from three
 * untyped slots, whose order is set by the constructor used. The download cases keep the tracker's
 * downloadSucceeded flag in step with each state they forward to an EffectDownloadListener8. The
 * list cases submit once per effect, then post a single event to a stream.
 */
package Y;

import X.CategoryListSource;
import X.Consumer2;
import X.DownloadListener4;
import X.DownloadRequest5;
import X.DownloadState7;
import X.DownloadStatus4;
import X.DownloadTracker;
import X.DynamicStickerChecker;
import X.EffectDownloadListener8;
import X.EffectItem4;
import X.EffectMapper;
import X.EffectPanelAdapter4;
import X.InfoStickerContext;
import X.ItemState2;
import X.ListSource;
import X.ListTabType;
import X.ListUtils17;
import X.PanelActionListener2;
import X.SearchStateProvider;
import X.SearchVisibilityListener;
import X.StickerEventType;
import X.StickerListPanel;
import X.StickerListPresenter;
import X.StickerViewEvent;
import X.TraceLogger;
import X.TripleSubscriber;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerDataManager;
import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView;
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public class StickerRxCallback implements Consumer2 {
    public final int caseIndex;
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * Typed constructor for the download cases. Cases 4 and 6 put the listener first and the
     * tracker last. Case 3 puts the tracker first and the listener last. Every other index keeps
     * tracker, listener, effect in parameter order, which matches how cases 5, 7 and 8 read the
     * slots.
     */
    public StickerRxCallback(DownloadTracker helper, EffectDownloadListener8 listener, Effect effect, int glowLineIndex) {
        this.caseIndex = glowLineIndex;
        switch (glowLineIndex) {
            case 4:
            case 6:
                this.arg0 = listener;
                this.arg1 = effect;
                this.arg2 = helper;
                return;
            case 3:
                this.arg0 = helper;
                this.arg1 = effect;
                this.arg2 = listener;
                return;
            default:
                this.arg0 = helper;
                this.arg1 = listener;
                this.arg2 = effect;
                return;
        }
    }

    /**
     * Stores its arguments in order; callers must match the slot layout the chosen case reads.
     */
    public StickerRxCallback(Object obj, Object obj2, Object obj3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        // Indices outside 0 to 10 are ignored.
        switch (caseIndex) {
            case 0:
                onDownloadResult$lambda$3(this, obj);
                return;
            case 1:
                onSearchStateChanged$lambda$1(this, obj);
                return;
            case 2:
                onCollectListData$lambda$2(this, obj);
                return;
            case 3:
                onDownloadPreconditionResult$lambda$8(this, obj);
                return;
            case 4:
                onDownloadActualState$lambda$7$lambda$5(this, obj);
                return;
            case 5:
                onDownloadActualError$lambda$7$lambda$6(this, obj);
                return;
            case 6:
                onObserveNonStartState$lambda$6$lambda$4(this, obj);
                return;
            case 7:
                onObserveNonStartError$lambda$6$lambda$5(this, obj);
                return;
            case 8:
                onObserveStartOnlyState$lambda$5$lambda$3(this, obj);
                return;
            case 9:
                onSetDetailData$lambda$2(this, obj);
                return;
            case 10:
                onSetDetailClick$lambda$4(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Passes the boolean result, the request in arg1 and the listener in arg2 to the data manager
     * in arg0.
     */
    public static final void onDownloadResult$lambda$3(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DefaultStickerDataManager@c35d.download$2");
        Boolean result = (Boolean) value;
        ((DefaultStickerDataManager) this$0.arg0).dispatchEffect((DownloadRequest5) this$0.arg1, (EffectDownloadListener8) this$0.arg2, result);
        TraceLogger.end("DefaultStickerDataManager@c35d.download$2");
    }

    /**
     * Reacts to visibility states: arg0 can hide the keyboard, arg1 is the sticker view and arg2
     * reports whether search is visible.
     */
    public static final void onSearchStateChanged$lambda$1(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("AbstractStickerView@dd31.initStickerViewStateObserverForSearchView$1");
        // PRE_HIDE only hides the keyboard; any state other than PRE_HIDE or SHOWN does nothing.
        if (value == ItemState2.PRE_HIDE) {
            ((SearchStateProvider) this$0.arg0).hideKeyboard();
        } else if (value == ItemState2.SHOWN) {
            SearchStickerViewContainer searchStickerViewContainer = ((AbstractStickerView) this$0.arg1).searchContainer;
            // Listeners are re-enabled only when the search container exists and is inactive, or
            // when search is reported visible.
            if ((searchStickerViewContainer != null && !searchStickerViewContainer.isSearchActive(null)) || ((SearchVisibilityListener) this$0.arg2).isSearchVisible()) {
                switch (((AbstractStickerView) this$0.arg1).displayState.mode) {
                    case 1:
                        // In mode 1, listeners come back only when the selected tab is the search
                        // category tab.
                        if (((AbstractStickerView) this$0.arg1).findSearchCategoryIndex() == ((AbstractStickerView) this$0.arg1).selectedTabIndex) {
                            ((AbstractStickerView) this$0.arg1).stickerPresenter.toggleListeners(true);
                            break;
                        }
                        break;
                    case 2:
                    // In modes 2 to 4, listeners come back only when the search container's root
                    // view is VISIBLE (0); any other mode does nothing.
                    case 3:
                    case 4:
                        SearchStickerViewContainer container = ((AbstractStickerView) this$0.arg1).searchContainer;
                        if (container != null) {
                            View view = container.rootView;
                            if (view != null && view.getVisibility() == 0) {
                                ((AbstractStickerView) this$0.arg1).stickerPresenter.toggleListeners(true);
                                break;
                            }
                        }
                        break;
                }
            }
        }
        TraceLogger.end("AbstractStickerView@dd31.initStickerViewStateObserverForSearchView$1");
    }

    /**
     * arg0 is an optional panel listener, arg1 the list panel and arg2 the sticker context whose
     * event stream gets one DATA_VISIBLE event per batch.
     */
    public static final void onCollectListData$lambda$2(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("InfoStickerCollectListView@3604.initObserver$1");
        // The pair carries the effect list first and a load time second; the load time is
        // converted to an int for the event.
        Pair dstr$data$loadTime = (Pair) value;
        // Each effect is submitted once when a listener exists; the event after the loop is posted
        // even when the listener is null or the list is empty.
        for (Effect effect : (List<Effect>) dstr$data$loadTime.getFirst()) {
            PanelActionListener2 listener = (PanelActionListener2) this$0.arg0;
            if (listener != null) {
                String tabName = ListTabType.FAVORITE.getTag();
                CategoryListSource<EffectCategoryResponse, Effect> dataSource = ((StickerListPanel) this$0.arg1).dataSource;
                InfoStickerCollectListViewModel collectViewModel = dataSource instanceof InfoStickerCollectListViewModel ? (InfoStickerCollectListViewModel) dataSource : null;
                // Favourite status comes only from a collect view model; any other data source
                // reports false.
                boolean isCollect = collectViewModel != null ? collectViewModel.containsEffect(effect) : false;
                String tapArea = effect.getEffectId();
                String groupId = effect.getResourceId();
                boolean isDynamicSticker = DynamicStickerChecker.isDynamicEffect(effect);
                // Only the first url of the effect's file url list is reported, or null when the
                // effect has no file url.
                String stickerUrl = EffectMapper.hasFileUrl(effect) ? ListUtils17.getFirstUrl(effect.getFileUrl().getUrlList()) : null;
                // The same dataSource field is read again as a presenter to find the effect's
                // position among the current items.
                StickerListPresenter<Effect> stickerListPresenter = ((StickerListPanel) this$0.arg1).dataSource;
                LiveData<List<Effect>> items = stickerListPresenter != null ? stickerListPresenter.getItems() : null;
                List<Effect> itemList = items != null ? items.getValue() : null;
                // Position is one-based: an effect at index 2 is reported as 3. With no item list
                // the index is 0 and is reported as 1. An effect missing from the list gives -1
                // and is reported as 0.
                int indexInList = itemList != null ? itemList.indexOf(effect) : 0;
                listener.onSubmit(false, isCollect, false, null, tabName, isDynamicSticker, stickerUrl, tapArea, groupId, indexInList + 1, effect.getTags(), null, EffectMapper.getExtra(effect));
            }
        }
        ((InfoStickerContext) this$0.arg2).eventStream.onNext(new StickerViewEvent(StickerEventType.DATA_VISIBLE, ListSource.COLLECT, (List) dstr$data$loadTime.getFirst(), null, ((Number) dstr$data$loadTime.getSecond()).intValue(), null, null, null, null, null, null, null, 65496));
        TraceLogger.end("InfoStickerCollectListView@3604.initObserver$1");
    }

    /**
     * Records a false precondition on the tracker in arg0, then starts the download of the effect
     * in arg1 for the listener in arg2.
     */
    public static final void onDownloadPreconditionResult$lambda$8(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.download$6");
        // A failed precondition only sets the flag; the download below starts either way.
        if (!((Boolean) value).booleanValue()) {
            ((DownloadTracker) this$0.arg0).preconditionFailed = true;
        }
        ((DownloadTracker) this$0.arg0).startDownload((Effect) this$0.arg1, (EffectDownloadListener8) this$0.arg2);
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.download$6");
    }

    /**
     * Reads the listener from arg0, the effect from arg1 and the tracker from arg2, the layout the
     * typed constructor gives case 4.
     */
    public static final void onDownloadActualState$lambda$7$lambda$5(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$1");
        EffectItem4 state = (EffectItem4) value;
        DownloadStatus4 status = state.status;
        // PENDING reports a start, START clears success and reports progress, SUCCESS sets success
        // and completes, and FAILED clears success and wraps the state's error; any other status
        // is ignored.
        switch (status) {
            case PENDING:
                ((EffectDownloadListener8) this$0.arg0).onStart((Effect) this$0.arg1);
                break;
            case START:
                ((DownloadTracker) this$0.arg2).downloadSucceeded = false;
                EffectDownloadListener8 effectDownloadListener = (EffectDownloadListener8) this$0.arg0;
                Integer progress = state.progress;
                // A missing progress value is reported as 0.
                effectDownloadListener.onProgress2(progress != null ? progress.intValue() : 0, (Effect) this$0.arg1);
                break;
            case SUCCESS:
                DownloadTracker $this$downloadActual_u24lambda_u247_u24lambda_u2 = (DownloadTracker) this$0.arg2;
                // The flag is already true when completeDownload runs.
                $this$downloadActual_u24lambda_u247_u24lambda_u2.downloadSucceeded = true;
                $this$downloadActual_u24lambda_u247_u24lambda_u2.completeDownload((Effect) this$0.arg1, (EffectDownloadListener8) this$0.arg0);
                break;
            case FAILED:
                ((DownloadTracker) this$0.arg2).downloadSucceeded = false;
                ((EffectDownloadListener8) this$0.arg0).onError((Effect) this$0.arg1, new ExceptionResult(state.error));
                break;
        }
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$1");
    }

    /**
     * Stream errors clear the success flag, then reach the listener with the effect, wrapped in an
     * Exception inside an ExceptionResult.
     */
    public static final void onDownloadActualError$lambda$7$lambda$6(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$2");
        Throwable error = (Throwable) value;
        ((DownloadTracker) this$0.arg0).downloadSucceeded = false;
        ((EffectDownloadListener8) this$0.arg1).onError((Effect) this$0.arg2, new ExceptionResult(new Exception(error)));
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$2");
    }

    /**
     * Follows the same mapping as case 4 except that START falls to the default, so progress is
     * never reported from this stream.
     */
    public static final void onObserveNonStartState$lambda$6$lambda$4(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$2");
        EffectItem4 state = (EffectItem4) value;
        DownloadStatus4 status = state.status;
        switch (status) {
            case PENDING:
                ((EffectDownloadListener8) this$0.arg0).onStart((Effect) this$0.arg1);
                break;
            case SUCCESS:
                DownloadTracker $this$observeNonStart_u24lambda_u246_u24lambda_u4 = (DownloadTracker) this$0.arg2;
                $this$observeNonStart_u24lambda_u246_u24lambda_u4.downloadSucceeded = true;
                $this$observeNonStart_u24lambda_u246_u24lambda_u4.completeDownload((Effect) this$0.arg1, (EffectDownloadListener8) this$0.arg0);
                break;
            case FAILED:
                ((DownloadTracker) this$0.arg2).downloadSucceeded = false;
                ((EffectDownloadListener8) this$0.arg0).onError((Effect) this$0.arg1, new ExceptionResult(state.error));
                break;
            default:
                break;
        }
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$2");
    }

    /**
     * Same error path as case 5, with the same slot layout of tracker, listener, effect.
     */
    public static final void onObserveNonStartError$lambda$6$lambda$5(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$3");
        Throwable error = (Throwable) value;
        ((DownloadTracker) this$0.arg0).downloadSucceeded = false;
        ((EffectDownloadListener8) this$0.arg1).onError((Effect) this$0.arg2, new ExceptionResult(new Exception(error)));
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$3");
    }

    /**
     * Only START is acted on: it clears the success flag and reports progress, with a missing
     * value sent as 0; every other status is ignored.
     */
    public static final void onObserveStartOnlyState$lambda$5$lambda$3(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("DownloadStickerAndHintIconCombiner@4b5.observeStartOnly$2");
        EffectItem4 state = (EffectItem4) value;
        DownloadStatus4 status = state.status;
        switch (status) {
            case START:
                ((DownloadTracker) this$0.arg0).downloadSucceeded = false;
                EffectDownloadListener8 effectDownloadListener = (EffectDownloadListener8) this$0.arg1;
                Integer progress = state.progress;
                effectDownloadListener.onProgress2(progress != null ? progress.intValue() : 0, (Effect) this$0.arg2);
                break;
            default:
                break;
        }
        TraceLogger.end("DownloadStickerAndHintIconCombiner@4b5.observeStartOnly$2");
    }

    /**
     * Reports like the collect list but for the sticker-set tab, with fixed false flags, no url
     * and an empty group id, and tags the event as the set subpage.
     */
    public static final void onSetDetailData$lambda$2(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver$1");
        Pair dstr$data$loadTime = (Pair) value;
        for (Effect effect : (List<Effect>) dstr$data$loadTime.getFirst()) {
            PanelActionListener2 listener = (PanelActionListener2) this$0.arg0;
            if (listener != null) {
                String tabName = ListTabType.STICKER_SET.getTag();
                String tapArea = effect.getEffectId();
                StickerListPresenter<Effect> presenter = ((EffectPanelAdapter4) this$0.arg1).presenter;
                LiveData<List<Effect>> items = presenter != null ? presenter.getItems() : null;
                List<Effect> itemList = items != null ? items.getValue() : null;
                // Same one-based position: with no item list it reports 1, and an absent effect
                // reports 0.
                int indexInList = itemList != null ? itemList.indexOf(effect) : 0;
                listener.onSubmit(false, false, false, null, tabName, false, null, tapArea, "", indexInList + 1, effect.getTags(), null, EffectMapper.getExtra(effect));
            }
        }
        ((InfoStickerContext) this$0.arg2).eventStream.onNext(new StickerViewEvent(StickerEventType.DATA_VISIBLE, ListSource.SET_STICKER_SUBPAGE, (List) dstr$data$loadTime.getFirst(), null, ((Number) dstr$data$loadTime.getSecond()).intValue(), null, null, null, null, null, null, null, 65496));
        TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver$1");
    }

    /**
     * The triple carries the clicked effect, its zero-based position and its state.
     */
    public static final void onSetDetailClick$lambda$4(StickerRxCallback this$0, Object value) {
        TraceLogger.begin("InfoStickerSetDetailListView@ba48.initObserver$3");
        TripleSubscriber dstr$effect$position$state = (TripleSubscriber) value;
        Effect setEffect = (Effect) dstr$effect$position$state.first;
        // An unavailable effect skips the submit, and with no listener the submit is skipped too;
        // the click event is posted in every case with the single effect, the raw position and the
        // state.
        if (!EffectMapper.isUnavailable(setEffect)) {
            PanelActionListener2 listener = (PanelActionListener2) this$0.arg0;
            if (listener != null) {
                String tabName = ListTabType.STICKER_SET.getTag();
                String tapArea = setEffect.getEffectId();
                // The click already gives the position, so it is made one-based directly: position
                // 0 is reported as 1.
                int indexInList = ((Number) dstr$effect$position$state.second).intValue() + 1;
                listener.submitEvent(false, false, false, null, tabName, DynamicStickerChecker.isDynamicEffect(setEffect), null, tapArea, "", indexInList, setEffect.getTags(), null, EffectMapper.getExtra(setEffect));
            }
        }
        ((DownloadListener4) this$0.arg2).onNext(new StickerViewEvent(StickerEventType.STICKER_CLICK, ListSource.SET_STICKER_SUBPAGE, Collections.singletonList(dstr$effect$position$state.first), null, 0, null, (Integer) dstr$effect$position$state.second, (DownloadState7) dstr$effect$position$state.third, null, null, null, null, 65144));
        TraceLogger.end("InfoStickerSetDetailListView@ba48.initObserver$3");
    }
}
