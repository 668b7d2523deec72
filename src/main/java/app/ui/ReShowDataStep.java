/*
 * Suspend lambda that republishes editor state when data is re-shown. It stores the load params'
 * edit model globally and builds a model bundle whose edit models depend on EditorFlag. Only if
 * the view model has a lastState does it make a new EditorState. That state keeps lastState's
 * track snapshot and flow monitor, takes the captured music state, enter params, re-edit flag and
 * strategy, and is posted before finishEvent fires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$loaderReShowData$1$5", f = "EditorProLoaderComponent.kt", l = {}, m = "invokeSuspend")
// file: com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$loaderReShowData$1$5
public final class ReShowDataStep extends SuspendLambdaBase implements Function2 {
  public final EditorLoadParams $loadParams;
  public final EditModelPair $modelPair;
  public final MusicSelectionState $state;
  public final EditorStrategy $strategy;
  public final EditPreviewViewModel this$0;

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProLoaderComponent@feb0.loaderReShowData$1$5");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwIfFailed($result);
    // Runs first, so the store holds the load params' edit model even when lastState is null.
    EditModelStore.get().setEditModel(this.$loadParams.editModel);
    EditModelBundle modelBundle;
    // With the flag on, the bundle pairs the load params' edit model with the pair's edit model.
    // With it off, both slots get the pair's edit model.
    if(EditorFlag.isEnabled())
      modelBundle = new EditModelBundle(this.$modelPair.nleModel, this.$loadParams.editModel,
          this.$modelPair.editModel);
    else {
      // With this setting on, the store's model is replaced by the pair's edit model, overriding
      // the earlier write.
      if(((Boolean) EditModelSetting.lazyValue.getValue()).booleanValue()) {
        EditModelStore.get().setEditModel(this.$modelPair.editModel);
      }
      modelBundle = new EditModelBundle(this.$modelPair.nleModel, this.$modelPair.editModel,
          this.$modelPair.editModel);
    }
    // lastState is filled by the start-load completion step and by the data observer.
    EditorState state = this.this$0.lastState;
    // With no prior state there is no snapshot or monitor to copy, so the step ends without
    // posting state or firing finishEvent.
    if(state == null) {
      TraceLogger.end("EditorProLoaderComponent@feb0.loaderReShowData$1$5");
      return Unit.INSTANCE;
    }
    EditorState newState = new EditorState(modelBundle, state.trackSnapshot, state.flowMonitor, this
        .$state, this.$loadParams.enterParams, this.$loadParams.isReEdit, this.$strategy);
    // State is posted before finishEvent, so finish observers read the new state.
    this.this$0.stateLiveData.setValue(newState);
    this.this$0.finishEvent.setValue(Unit.INSTANCE);
    TraceLogger.end("EditorProLoaderComponent@feb0.loaderReShowData$1$5");
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object pObject, Object pContinuation) {
    return ((BaseContinuation) (Object) create(pObject, (SuspendContinuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  public ReShowDataStep(EditorLoadParams pLoadParams, EditModelPair pModelPair, EditPreviewViewModel pViewModel,
      MusicSelectionState pState, EditorStrategy pStrategy, SuspendContinuation<? super ReShowDataStep> $completion) {
    super(2, (SuspendContinuation) $completion);
    this.$loadParams = pLoadParams;
    this.$modelPair = pModelPair;
    this.this$0 = pViewModel;
    this.$state = pState;
    this.$strategy = pStrategy;
  }

  @Override
  public final SuspendContinuation<Unit> create(Object pObject, SuspendContinuation<?> pContinuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation)
        new ReShowDataStep(this.$loadParams, this.$modelPair, this.this$0, this.$state, this.$strategy, (SuspendContinuation)pContinuation);
  }
}
