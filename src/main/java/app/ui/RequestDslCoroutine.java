/*
 * Coroutine body that answers an esports page's DSL request. It takes the template from the
 * esports x-tab DSL setting and fills in the page's entranceType and background image urls. The
 * result is posted to the page as a successful DSL state. It has no suspension point, so it
 * finishes in a single invokeSuspend pass inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLiveESportsXTabDSLSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RequestDslCoroutine extends SuspendLambdaBase implements Function2 {
   public final EsportsHost page;

   public RequestDslCoroutine(EsportsHost page, CoroutineContinuation<? super RequestDslCoroutine> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.page = page;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      // Each create makes a fresh instance holding the same page, so every invoke starts from new
      // coroutine state.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RequestDslCoroutine(this.page, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke passes Unit as the resume value, so the failure check below passes on this path.
      return ((RequestDslCoroutine) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ESportsMixPageHost@5a43.onRequestDSL$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      // Fills the scheme and background image placeholders of the DSL template
      String dsl = StringsKt.replace(StringsKt.replace(GameLiveESportsXTabDSLSetting.INSTANCE.getDSL(), "__MIX_CARD_SCHEME_PLACEHOLDER__",
            this.page.entranceType, false), "__MIX_CARD_SECONDARY_BACKGROUND_IMAGES_PLACEHOLDER__",
            CollectionJoins.joinToString(this.page.filterTags, "\",\"", null, null, null, 62), false);
      this.page.postState(DslResults.success(new DSLModel(dsl, null)), false);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("ESportsMixPageHost@5a43.onRequestDSL$1");
      return unit;
   }
}
