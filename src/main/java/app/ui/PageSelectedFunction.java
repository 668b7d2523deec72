/*
 * Function1 reference to TextFontPanelPresenter.onPageSelected; invoke unboxes its one argument
 * through Number.intValue, calls the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectedFunction extends FunctionReferenceBase implements Function1 {
  public PageSelectedFunction(TextFontPanelPresenter receiver) {
    super(1, receiver, TextFontPanelPresenter.class, "onPageSelected", "onPageSelected(I)V", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    int page = ((Number)p1).intValue();
    ((TextFontPanelPresenter) this.receiver).onPageSelected(page);
    return Unit.INSTANCE;
  }
}
