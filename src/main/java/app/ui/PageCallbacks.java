/*
 * ListCallbacks3 for the text font panel that takes the concrete presenter-bound callback classes,
 * passes them to the superclass, and also stores each one in its own field. As a result, every
 * callback can be reached through both the inherited field and the one declared here.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageCallbacks extends ListCallbacks3 {

  public final Function1<Integer, Unit> pageSelectedHandler;

  public final ThreeArgCallback<Integer, Integer, ResourceItemData, Unit> fontItemClickHandler;

  public final ThreeArgCallback<Integer, Integer, ResourceItemData, Unit> fontItemShowHandler;

  public final Function0<Unit> retryHandler;

  public PageCallbacks(PageSelectedFunction pageSelectedFunction, TextFontClickAdapter fontItemClickAdapter, TextFontShowAdapter fontItemShowAdapter, RetryClickFunction retryClickFunction) {
    super(pageSelectedFunction, fontItemClickAdapter, fontItemShowAdapter, retryClickFunction);
    this.pageSelectedHandler = pageSelectedFunction;
    this.fontItemClickHandler = fontItemClickAdapter;
    this.fontItemShowHandler = fontItemShowAdapter;
    this.retryHandler = retryClickFunction;
  }
}
