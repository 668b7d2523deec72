/*
 * Supplier that looks up a view by a fixed resource id under the done-button assem's root view. It
 * returns null when findViewById finds no such view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.DecorationDoneButtonAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FindDoneButtonLambda extends LambdaBase implements Function0 {
  public final DecorationDoneButtonAssem assem;

  public FindDoneButtonLambda(DecorationDoneButtonAssem assem) {
    super(0);
    this.assem = assem;
  }

  @Override
  public final Object invoke() {
    return this.assem.getRootView().findViewById(R.id.f6i);
  }
}
