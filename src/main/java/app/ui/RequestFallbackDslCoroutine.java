/*
 * Coroutine body that fills the esports x-tab DSL template for a page and posts it as a successful
 * DSL state. The page's entranceType replaces the scheme placeholder, and its filterTags urls
 * replace the background images placeholder. It fills the same template in the same way as
 * RequestDslCoroutine, differing only in its trace label, and it has no suspension point.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLiveESportsXTabDSLSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RequestFallbackDslCoroutine extends SuspendLambdaBase implements Function2 {
   public final EsportsHost page;

   public RequestFallbackDslCoroutine(EsportsHost page, CoroutineContinuation<? super RequestFallbackDslCoroutine> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.page = page;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      // A fresh instance with the same page is made for each invoke.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RequestFallbackDslCoroutine(this.page, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The resume value is Unit, so throwOnFailure below does not throw on this path.
      return ((RequestFallbackDslCoroutine) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ESportsMixPageHost@5a43.onRequestDSL$3");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      // Fills the scheme and background image placeholders of the DSL template
      String dsl = StringsKt.replace(StringsKt.replace(GameLiveESportsXTabDSLSetting.INSTANCE.getDSL(), "__MIX_CARD_SCHEME_PLACEHOLDER__",
            this.page.entranceType, false), "__MIX_CARD_SECONDARY_BACKGROUND_IMAGES_PLACEHOLDER__",
            CollectionJoins.joinToString(this.page.filterTags, "\",\"", null, null, null, 62), false);
      this.page.postState(DslResults.success(new DSLModel(dsl, null)), false);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("ESportsMixPageHost@5a43.onRequestDSL$3");
      return unit;
   }
}
