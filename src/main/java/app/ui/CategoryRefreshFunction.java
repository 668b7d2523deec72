/*
 * Two-argument callback that calls refresh on the stored CategoryAssem whenever it receives a
 * non-null OneShot. It ignores its first argument and skips the refresh only when the wrapper is
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CategoryAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryRefreshFunction extends LambdaBase implements Function2 {

  public final CategoryAssem categoryAssem;

  public CategoryRefreshFunction(CategoryAssem categoryAssem) {
    super(2);
    this.categoryAssem = categoryAssem;
  }

  @Override
  public final Object invoke(Object av, Object it1) {
    final OneShot<Boolean> it2 = (OneShot<Boolean>) it1;
    if (it2 != null) {
      ((Boolean) it2.value).booleanValue();
      // The wrapped Boolean is unboxed but never tested, so true and false both lead to a refresh.
      final CategoryAssem assem = categoryAssem;
      assem.refresh();
    }
    return Unit.INSTANCE;
  }
}
