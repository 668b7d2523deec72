/*
 * Two-argument callback that calls updateVisibility on the stored CheckoutAssem whenever it
 * receives a non-null OneShot. It ignores its first argument and skips the update only when the
 * wrapper is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CheckoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutRefreshFunction extends LambdaBase implements Function2 {

  public final CheckoutAssem checkoutAssem;

  public CheckoutRefreshFunction(CheckoutAssem checkoutAssem) {
    super(2);
    this.checkoutAssem = checkoutAssem;
  }

  @Override
  public final Object invoke(Object av, Object it1) {
    final OneShot<Boolean> it2 = (OneShot<Boolean>) it1;
    if (it2 != null) {
      ((Boolean) it2.value).booleanValue();
      // The wrapped Boolean is unboxed but never tested, so true and false both lead to the
      // update.
      final CheckoutAssem assem = checkoutAssem;
      assem.updateVisibility();
    }
    return Unit.INSTANCE;
  }
}
