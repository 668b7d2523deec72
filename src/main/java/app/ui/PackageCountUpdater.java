/*
 * Callback that receives a UiDataWithTips for a PackageCountHolder. It writes a renewal-period
 * label into the badge and shows the badge only when showCount is true. It returns Unit to satisfy
 * Function1.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageCountUpdater extends LambdaBase implements Function1 {
  public final PackageCountHolder holder;

  public PackageCountUpdater(PackageCountHolder packageCountHolder) {
    super(1);
    this.holder = packageCountHolder;
  }

  @Override
  public final Object invoke(Object obj) {
    UiDataWithTips uiDataWithTips = (UiDataWithTips) obj;
    PackageCountHolder packageCountHolder = holder;
    ScalableTextView2 scalableTextView = packageCountHolder.badgeView;
    int i = uiDataWithTips.renewalPeriod;
    String stringQuantityStringFormatted;
    // A period of 1 uses a fixed string. Any other value, such as 3, is passed to the plural
    // resource as both the quantity and the format argument.
    if (i == 1) {
      stringQuantityStringFormatted = DisplayUtils3.getStringResource(R.string.pva);
    } else {
      stringQuantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.th, i, Integer.valueOf(i));
    }
    scalableTextView.setText(stringQuantityStringFormatted);
    // Visibility follows showCount on every call, so a later update with showCount false hides a
    // badge shown earlier.
    if (uiDataWithTips.showCount) {
      ScalableTextView2 scalableTextView2 = packageCountHolder.badgeView;
      if (scalableTextView2 != null) {
        LiveUtilsKt.setVisible(scalableTextView2);
      }
    } else {
      ScalableTextView2 scalableTextView3 = packageCountHolder.badgeView;
      if (scalableTextView3 != null) {
        LiveUtilsKt.setGone(scalableTextView3);
      }
    }
    return Unit.INSTANCE;
  }
}
