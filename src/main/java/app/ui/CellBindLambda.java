/*
 * One-argument function that captures a cell's position, span count, view, popup presenter and
 * callback, and forwards them to CellBinder3.bind when invoked.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CellBindLambda extends Lambda implements Function1 {
  public final View view;
  public final int position;
  public final UserCardPopupPresenter popupPresenter;
  public final int spanCount;
  public final Function0<Unit> callback;

  /**
   * The parameter order differs from the field order: both ints come first, then the view,
   * presenter and callback.
   */
  public CellBindLambda(int position, int spanCount, View view, UserCardPopupPresenter presenter, Function0 function) {
    super(1);
    this.view = view;
    this.position = position;
    this.popupPresenter = presenter;
    this.spanCount = spanCount;
    this.callback = function;
  }

  @Override
  public Object invoke(Object obj) {
    return CellBinder3.bind(this.position, this.spanCount, this.view, this.popupPresenter, this.callback);
  }
}
