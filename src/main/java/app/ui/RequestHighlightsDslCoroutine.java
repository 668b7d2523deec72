/*
 * Coroutine body that posts the esports highlights DSL to a page as a successful DSL state. Unlike
 * the other esports DSL requests, it uses the highlights setting and substitutes no placeholders.
 * It has no suspension point, so it finishes in one invokeSuspend pass inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLiveESportsXTabHighlightsDSLSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestHighlightsDslCoroutine extends SuspendLambdaBase implements Function2 {
   public final EsportsHost page;

   public RequestHighlightsDslCoroutine(EsportsHost page, CoroutineContinuation<? super RequestHighlightsDslCoroutine> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.page = page;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      // Each invoke builds a fresh instance holding the same page.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RequestHighlightsDslCoroutine(this.page, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RequestHighlightsDslCoroutine) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ESportsMixPageHost@5a43.onRequestDSL$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      // The setting's text is used unchanged, so the page's entranceType and filterTags have no
      // effect here.
      String dsl = GameLiveESportsXTabHighlightsDSLSetting.INSTANCE.getDSL();
      // Only the DSL text is set on the model; its second argument is null.
      this.page.postState(DslResults.success(new DSLModel(dsl, null)), false);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("ESportsMixPageHost@5a43.onRequestDSL$2");
      return unit;
   }
}
