/*
 * Two-argument callback that re-renders the anchor gift panel's center page with its captured
 * state and change flags.
 */
package app.ui;

import X._0Ra0;
import X._0mlQ;
import X._0niy;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftPageCenterRecomposeLambda extends _0mlQ implements Function2 {
  public final GiftAnchorPanelGiftPageCenterAssemCompose compose;
  public final GiftPageState state;
  public final int changed;

  public GiftPageCenterRecomposeLambda(GiftAnchorPanelGiftPageCenterAssemCompose compose, GiftPageState state, int i) {
    super(2);
    this.compose = compose;
    this.state = state;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    ((Number) changed).intValue();
    // The incoming second argument is only unboxed; the stored flags, with their lowest bit set,
    // go to renderContent instead.
    this.compose.renderContent(this.state, (_0niy) composer, _0Ra0.LIZ(this.changed | 1));
    return Unit.INSTANCE;
  }
}
