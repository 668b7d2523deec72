/*
 * Function0 reference to TextFontPanelPresenter.onRetryClick; invoke calls it on the bound
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickFunction extends FunctionReferenceBase implements Function0 {
  public RetryClickFunction(TextFontPanelPresenter receiver) {
    super(0, receiver, TextFontPanelPresenter.class, "onRetryClick", "onRetryClick()V", 0);
  }

  @Override
  public final Object invoke() {
    ((TextFontPanelPresenter) this.receiver).onRetryClick();
    return Unit.INSTANCE;
  }
}
