/*
 * Applies an assembled shop bag string once it is ready, as a two-argument suspend lambda bound to
 * an owner presenter and that string. invokeSuspend records the text as the owner's lynxPresenter
 * pending value and publishes it to bagData. It then pushes the text straight into the view,
 * tagged load first, only when a view is attached and the text is non-empty. Otherwise the pending
 * value waits for LynxLoadListener3.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;

import spark.lynx.view.LiteLynxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.list.DefaultShopBagList$getBagAssemble$3$1",
    f = "DefaultShopBagList.kt",
    l = {},
    m = "invokeSuspend"
)
/** @noinspection all*/
public final class BagAssembleContinuation2 extends SuspendLambda implements Function2 {
  public final BaseLivePresenter owner;

  public final String assembled;

  public BagAssembleContinuation2(BaseLivePresenter owner, String assembled, Continuation<? super BagAssembleContinuation2> completion) {
    super(2, (Continuation) completion);
    this.owner = owner;
    this.assembled = assembled;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("DefaultShopBagList@b462.getBagAssemble$3$1");
    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    // Rethrows when the coroutine resumed with a failure, so nothing below runs on an error
    // result.
    ResultUtils.throwOnFailure(result);
    ShopBagLynxPresenter lynxPresenter = this.owner.lynxPresenter;
    if (lynxPresenter != null) {
      String text = this.assembled;
      // Recorded before the attach check so a view that is not ready yet can pick the text up
      // later.
      lynxPresenter.pendingAssemble = text;
      lynxPresenter.bagData.setValue(text);
      LiteLynxView liteView = lynxPresenter.lynxView;
      // All three must hold to push now: a view exists, it is attached, and the text is non-empty;
      // an empty string reaches bagData but is never pushed.
      if (liteView != null && liteView.isAttached() && NonEmptyStrings.isNonEmpty(text)) {
        LynxView view = lynxPresenter.lynxView;
        if (view != null) {
          view.updateData(TemplateData.LJI(ShopBagLynxPresenter.buildLruParams(text, "load first")));
        }
        // Cleared only after a direct push, so the load listener does not apply the same text a
        // second time.
        lynxPresenter.pendingAssemble = null;
      }
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("DefaultShopBagList@b462.getBagAssemble$3$1");
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new BagAssembleContinuation2(this.owner, this.assembled, completion);
  }

  // Builds a fresh copy bound to the given completion and runs it at once with Unit as the result.
  @Override
  public final Object invoke(Object value, Object completion) {
    return ((BagAssembleContinuation2) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
