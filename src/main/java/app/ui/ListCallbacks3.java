/*
 * Immutable holder for four panel callbacks: page selection, item click, item show and retry. The
 * constructor accepts wildcard function types and casts them to exact ones, so callers can pass
 * handlers declared with wider parameter types; the unchecked casts succeed at runtime because
 * generics are erased.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ListCallbacks3 {

  public final Function1<Integer, Unit> onPageSelected;

  public final ThreeArgCallback<Integer, Integer, ResourceItemData, Unit> itemClickHandler;

  public final ThreeArgCallback<Integer, Integer, ResourceItemData, Unit> itemShowHandler;

  public final Function0<Unit> retryClickFunc;

  public ListCallbacks3(Function1<? super Integer, Unit> onPageSelected, ThreeArgCallback<? super Integer, ? super Integer, ? super ResourceItemData, Unit> itemClickHandler, ThreeArgCallback<? super Integer, ? super Integer, ? super ResourceItemData, Unit> itemShowHandler, Function0<Unit> retryClickFunc) {
    this.onPageSelected = (Function1<Integer, Unit>) onPageSelected;
    this.itemClickHandler = (ThreeArgCallback<Integer, Integer, ResourceItemData, Unit>) itemClickHandler;
    this.itemShowHandler = (ThreeArgCallback<Integer, Integer, ResourceItemData, Unit>) itemShowHandler;
    this.retryClickFunc = retryClickFunc;
  }
}
