/*
 * Callback for a PackageTextHolder that copies displayText into the badge. It shows the badge
 * while inOfferState is true and hides it otherwise, then returns Unit as Function1 requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageTextUpdater2 extends LambdaBase implements Function1 {
  public final PackageTextHolder holder;

  public PackageTextUpdater2(PackageTextHolder packageTextHolder) {
    super(1);
    this.holder = packageTextHolder;
  }

  @Override
  public final Object invoke(Object obj) {
    UiDataWithTips uiDataWithTips = (UiDataWithTips) obj;
    // setText runs before any null check, so this needs the badge view to exist in the holder's
    // layout.
    holder.badgeView.setText(uiDataWithTips.displayText);
    if (uiDataWithTips.inOfferState) {
      ScalableTextView2 scalableTextView = holder.badgeView;
      if (scalableTextView != null) {
        LiveUtilsKt.setVisible(scalableTextView);
      }
    } else {
      ScalableTextView2 scalableTextView2 = holder.badgeView;
      if (scalableTextView2 != null) {
        LiveUtilsKt.setGone(scalableTextView2);
      }
    }
    return Unit.INSTANCE;
  }
}
