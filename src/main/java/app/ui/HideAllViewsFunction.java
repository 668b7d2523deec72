/*
 * No-argument callback that sets every view held in the owner's viewMap to GONE (8).
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAllViewsFunction extends LambdaBase implements Function0 {
  public final FlexCellLayout owner;

  public HideAllViewsFunction(FlexCellLayout flexCellLayout) {
    super(0);
    this.owner = flexCellLayout;
  }

  @Override
  public Object invoke() {
    // Each map value is a Pair whose second element is the View. The cast requires viewMap to be a
    // LinkedHashMap, whose insertion order sets the order of hiding.
    for (Object pair : ((LinkedHashMap) this.owner.viewMap).values()) {
      ViewUtils.setVisibility(8, (View) ((Pair) pair).getSecond());
    }
    return Unit.INSTANCE;
  }
}
