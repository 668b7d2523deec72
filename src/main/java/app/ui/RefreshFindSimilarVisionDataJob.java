/*
 * Coroutine body that runs when a title entity is selected in smart visual search. It first
 * replaces the view model's search log state with a copy tagged with the entity-selected label and
 * resets the current experiment to its default. Next it collects the search id, a play position,
 * the entry source, the feed item id, the group context and the API control fields from the view
 * model's enter model. The selected entity is serialized to JSON, and all of these values go into
 * a SmartSearchRequest. When the view model has a page reference, the request is wrapped in an
 * action and dispatched on that page's signal scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.ApiRequestParams;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchVideoPlayModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * Two-argument coroutine lambda that captures the view model and the selected entity. invoke
 * builds a fresh copy through create and runs its body immediately.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM$refreshFindSimilarVisionData$3", f = "SmartSearchRootVM.kt", l = {}, m = "invokeSuspend")
public final class RefreshFindSimilarVisionDataJob extends CoroutineLambda implements Function2 {
    public final SmartSearchRootVM viewModel;
    public final EntityStruct entityStruct;

    // The arity passed to the superclass is 2, which matches the Function2 contract.
    public RefreshFindSimilarVisionDataJob(SmartSearchRootVM viewModel, EntityStruct entityStruct, CoroutineContinuation<? super RefreshFindSimilarVisionDataJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = viewModel;
        this.entityStruct = entityStruct;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RefreshFindSimilarVisionDataJob(this.viewModel, this.entityStruct, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body with Unit as the resume value. The body never suspends, so this returns
        // the body's result directly.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before the return at the end of the body.
        TraceLogger.begin("SmartSearchRootVM@84b9.refreshFindSimilarVisionData$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure result, this rethrows it before any state
        // changes.
        ResultUtils.throwOnFailure(obj);
        SmartSearchRootVM smartSearchRootVM = this.viewModel;
        SmartSearchMobExtraData searchLogState = smartSearchRootVM.searchLogState;
        Long playTime = null;
        // The view model's log state is replaced by a new copy, so later readers of searchLogState
        // see the entity-selected label.
        smartSearchRootVM.searchLogState = SmartSearchMobExtraData.copyWith(searchLogState, null, null, null, null, null, null, "visual_smart_search_title_entity_selected", 63);
        ExpManager.currentExp = ExpManager.defaultExp;
        SmartSearchRootVM smartSearchRootVM2 = this.viewModel;
        String searchId = smartSearchRootVM2.searchId;
        VisualSearchEnterModel enterModel = smartSearchRootVM2.enterModel;
        String apiControlInfo = null;
        VisualSearchVideoPlayModel videoPlayModel;
        Long itemPlayTime;
        // Falls back to the photo index when no item play time is known.
        if (enterModel == null || (videoPlayModel = enterModel.getVideoPlayModel()) == null
                || (itemPlayTime = videoPlayModel.getItemPlayTime()) == null) {
            VisualSearchEnterModel enterModel2 = this.viewModel.enterModel;
            if (enterModel2 != null) {
                VisualSearchVideoPlayModel videoPlayModel2 = enterModel2.getVideoPlayModel();
                if (videoPlayModel2 != null) {
                    playTime = videoPlayModel2.getPhotoIndex();
                }
            }
        } else {
            playTime = itemPlayTime;
        }
        // Every field below is read from the enter model afresh. String fields used in the request
        // default to an empty string, while the remaining values may stay null.
        VisualSearchEnterModel enterModel3 = this.viewModel.enterModel;
        String feedAwemeId = "";
        VisualSearchContextModel contextModel;
        String enterFrom;
        if (enterModel3 == null || (contextModel = enterModel3.getContextModel()) == null
                || (enterFrom = contextModel.getEnterFrom()) == null) {
            enterFrom = "";
        }
        // The entity is sent as a JSON string inside the request, not as an object.
        String entityJson = GsonHelper2.toJson(this.entityStruct);
        VisualSearchEnterModel enterModel4 = this.viewModel.enterModel;
        if (enterModel4 != null) {
            VisualSearchFeedAwemeModel feedAwemeModel = enterModel4.getFeedAwemeModel();
            if (feedAwemeModel != null) {
                String awemeId = feedAwemeModel.getAwemeId();
                if (awemeId != null) {
                    feedAwemeId = awemeId;
                }
            }
        }
        VisualSearchEnterModel enterModel5 = this.viewModel.enterModel;
        VisualSearchFeedAwemeModel feedAwemeModel2;
        String fromGroupContext;
        if (enterModel5 != null && (feedAwemeModel2 = enterModel5.getFeedAwemeModel()) != null) {
            fromGroupContext = feedAwemeModel2.getFromGroupContext();
        } else {
            fromGroupContext = null;
        }
        VisualSearchEnterModel enterModel6 = this.viewModel.enterModel;
        ApiRequestParams apiRequestModel;
        Integer disableEcomContentType;
        if (enterModel6 != null && (apiRequestModel = enterModel6.getApiRequestModel()) != null) {
            disableEcomContentType = apiRequestModel.getDisableEcomContentType();
        } else {
            disableEcomContentType = null;
        }
        VisualSearchEnterModel enterModel7 = this.viewModel.enterModel;
        if (enterModel7 != null) {
            ApiRequestParams apiRequestModel2 = enterModel7.getApiRequestModel();
            if (apiRequestModel2 != null) {
                apiControlInfo = apiRequestModel2.getApiControlInfo();
            }
        }
        // The numeric arguments are passed through unchanged, and only searchId, playTime and the
        // values gathered above vary between calls.
        SmartSearchRequest smartSearchRequest = new SmartSearchRequest(5, searchId, playTime, "visual_smart_search_title_entity_selected", enterFrom, "smart_search",
                "smart_search_click_entity", entityJson, feedAwemeId, fromGroupContext, disableEcomContentType, apiControlInfo, 1024);
        FlowChannels flowChannels = this.viewModel.pageRef;
        // Without a page reference, no action is dispatched and the built request is discarded.
        if (flowChannels != null) {
            ChunkDataProcessor signals = flowChannels.signals;
            SmartSearchActionImpl action = new SmartSearchActionImpl(4, null, null, smartSearchRequest, flowChannels, null, null, 230);
            // The dispatch is launched on the signals scope, so it runs after this body returns,
            // not inside it.
            CoroutineLauncher.launch(signals.scope, null, null, new DispatchActionBlock(action, signals, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartSearchRootVM@84b9.refreshFindSimilarVisionData$3");
        return unit;
    }
}
