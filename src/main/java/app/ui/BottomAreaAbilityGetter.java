/*
 * Deferred lookup: each invoke resolves the ability scope of the captured bottom-area component
 * and asks AbilityRegistry for its RootCellCommonAbility, passing null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.biz.BizBottomAreaComponent;

import kotlin.jvm.functions.Function0;

public final class BottomAreaAbilityGetter extends LambdaBase implements
                                                              Function0 {
  public final BizBottomAreaComponent component;

  @Override
  public final Object invoke() {
    // Nothing is cached, so every call repeats both lookups.
    return AbilityRegistry.getAbility(
       AbilityRegistry.getScope(component),
          RootCellCommonAbility.class, null);
  }

  public BottomAreaAbilityGetter(BizBottomAreaComponent component) {
    super(0);
    this.component = component;
  }
}
