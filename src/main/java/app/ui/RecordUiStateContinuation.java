/*
 * Combines six UI inputs into one RecordViewModelState. apply builds a fresh instance bound to the
 * same view model and stores the toolbar, center, bottom, status, visibility and selection
 * arguments. It ignores the seventh argument, takes the eighth as the continuation, and runs
 * invokeSuspend at once. invokeSuspend maps the status to a phase and splits the bridged
 * visibility into overlay and camera parts. It adds the view model's selection state and a camera
 * visibility with all four flags true, then passes the state through the visibility store's
 * reduce.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModel;
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModelState;

import kotlin.Unit;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModel$uiState$1",
        f = "RecordViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecordUiStateContinuation extends SuspendLambdaBase implements EightArgFunction {
    public BottomViewState bottomState;
    public CenterViewState centerState;
    public RecordStatus recordState;
    public FloatRect selectionEvent;
    public TopViewState toolbarState;
    public BridgedVisibilityState visibility;
    public final RecordViewModel viewModel;

    public RecordUiStateContinuation(RecordViewModel recordViewModel, CoroutineContinuation<? super RecordUiStateContinuation> continuation) {
        super(8, (CoroutineContinuation) continuation);
        this.viewModel = recordViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // A new instance per call keeps each combination's arguments apart, because these fields
        // are mutable.
        RecordUiStateContinuation recordUiStateContinuation = new RecordUiStateContinuation(this.viewModel, (CoroutineContinuation) obj8);
        recordUiStateContinuation.toolbarState = (TopViewState) obj;
        recordUiStateContinuation.centerState = (CenterViewState) obj2;
        recordUiStateContinuation.bottomState = (BottomViewState) obj3;
        recordUiStateContinuation.recordState = (RecordStatus) obj4;
        recordUiStateContinuation.visibility = (BridgedVisibilityState) obj5;
        recordUiStateContinuation.selectionEvent = (FloatRect) obj6;
        return recordUiStateContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordViewModel@3296.uiState$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TopViewState topViewState = this.toolbarState;
        CenterViewState center = this.centerState;
        BottomViewState bottom = this.bottomState;
        RecordStatus status = this.recordState;
        BridgedVisibilityState visibilityState = this.visibility;
        FloatRect rect = this.selectionEvent;
        // Mask 15 sets bits 1 and 2, which force overall and top to true despite the false
        // arguments, and bits 4 and 8, which set center and bottom.
        RecordViewModelState recordViewModelState = new RecordViewModelState(topViewState, center, bottom, rect, visibilityState.overlayVisibility, visibilityState.cameraVisibility, RecordStateMapper.mapToPhase(status), this.viewModel.selectionState, new CameraViewVisibilityState(false, false, 15));
        RecordViewModel model = this.viewModel;
        // The visibility store is looked up through delegates[4] on the view model, and its reduce
        // has the last say on the returned state.
        RecordViewModelState reduce = ((CameraVisibilityStore) model.visibilityStore.getValue(model, RecordViewModel.delegates[4])).reduce(recordViewModelState);
        TraceLogger.end("RecordViewModel@3296.uiState$1");
        return reduce;
    }
}
