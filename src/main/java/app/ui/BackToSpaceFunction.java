/*
 * Two-argument callback that calls updateTexts on the stored DetailBackToSpaceAssem when it
 * receives a OneShot holding true. It ignores its first argument, and a null wrapper or a false
 * value leaves the texts unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackToSpaceFunction extends LambdaBase implements Function2 {

  public final DetailBackToSpaceAssem detailBackToSpaceAssem;

  public BackToSpaceFunction(DetailBackToSpaceAssem detailBackToSpaceAssem) {
    super(2);
    this.detailBackToSpaceAssem = detailBackToSpaceAssem;
  }

  @Override
  public final Object invoke(Object av, Object it1) {
    final OneShot<Boolean> it2 = (OneShot<Boolean>) it1;
    if (it2 != null) {
      // A wrapper that holds null throws NullPointerException at this unboxing.
      boolean bool = ((Boolean) it2.value).booleanValue();
      final DetailBackToSpaceAssem assem = detailBackToSpaceAssem;
      if (bool) {
        assem.updateTexts();
      }
    }
    // Returns Unit on every path to meet the Function2 contract.
    return Unit.INSTANCE;
  }
}
