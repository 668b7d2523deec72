/*
 * Zero-argument callable bound to an AIPlaygroundChipsPresenter; each invoke calls
 * retryToFetchInspiration on the bound receiver and returns Unit, because Function0 must return a
 * value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryFetchReference extends FunctionReferenceBase implements Function0 {
   public RetryFetchReference(AIPlaygroundChipsPresenter presenter) {
      super(0, presenter, AIPlaygroundChipsPresenter.class, "retryToFetchInspiration", "retryToFetchInspiration()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AIPlaygroundChipsPresenter)this.receiver).retryToFetchInspiration();
      return Unit.INSTANCE;
   }
}
