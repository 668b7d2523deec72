/*
 * Coroutine body that copies the template list data from a fetched response into the view model.
 * When data is present it is stored in templateData and Unit is returned. When it is absent the
 * model is left unchanged and the body returns null. invoke runs a fresh copy built by create with
 * the same response and model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.prefetch.RecBoardTemplatesPrefetchPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

import alrelin.api.anchor.GetBoardTemplateListResponse;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.prefetch.RecBoardTemplatesPrefetchPageViewModel$prefetchRecommendTemplates$1$1$1", f = "RecBoardTemplatesPrefetchPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrefetchTemplatesContinuation extends SuspendLambda implements Function2 {
  
  public final RecBoardTemplatesPrefetchPageViewModel model;
  
  public final ExtraBaseResponse<GetBoardTemplateListResponse.Data> result;
  
  @Override
  public final Object invoke(Object object, Object object2) {
    return ((ContinuationImpl) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }
  
  public PrefetchTemplatesContinuation(ExtraBaseResponse<GetBoardTemplateListResponse.Data> extraBaseResponse, RecBoardTemplatesPrefetchPageViewModel recBoardTemplatesPrefetchPageViewModel, Continuation<? super PrefetchTemplatesContinuation> continuation) {
    super(2, continuation);
    this.result = extraBaseResponse;
    this.model = recBoardTemplatesPrefetchPageViewModel;
  }
  
  @Override
  public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
    return (Continuation) new PrefetchTemplatesContinuation(this.result, this.model, (Continuation)continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.begin("RecBoardTemplatesPrefetchPageViewModel@7c32.prefetchRecommendTemplates$1$1$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(object);
    // The response itself must be non-null, because its data field is read directly.
    GetBoardTemplateListResponse.Data data = this.result.data;
    Unit unit = Unit.INSTANCE;
    if (data != null) {
      model.templateData = data;
    } else {
      // The null return is the only sign from this body that no data was stored.
      unit = null;
    } 
    TraceLogger.end("RecBoardTemplatesPrefetchPageViewModel@7c32.prefetchRecommendTemplates$1$1$1");
    return unit;
  }
}
