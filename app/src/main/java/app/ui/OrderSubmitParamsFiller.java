/*
 * Kotlin one-argument function that fills a HashMap with parameters for the order_submit page: the
 * caller's extra parameters, the page name, a non-null previous page and a fixed btm value.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderSubmitParamsFiller extends Lambda implements Function1 {
  public final LinkedHashMap<String, Object> extraParams;
  public final String pageName;
  public final String previousPage;
  public final String btm;

  public OrderSubmitParamsFiller(LinkedHashMap extraParams, String previousPage) {
    super(1);
    this.extraParams = extraParams;
    this.pageName = "order_submit";
    this.previousPage = previousPage;
    this.btm = "a2270.b2768";
  }

  @Override
  public final Object invoke(Object obj) {
    HashMap map = (HashMap) obj;
    // Extras go in first, so an extra named page_name or btm is always overwritten, and one named
    // previous_page is overwritten only when previousPage is non-null.
    map.putAll(this.extraParams);
    map.put("page_name", this.pageName);
    String str = this.previousPage;
    if (str != null) {
      map.put("previous_page", str);
    }
    String str2 = this.btm;
    if (str2 != null) {
      map.put("btm", str2);
    }
    return Unit.INSTANCE;
  }
}
