/*
 * Holder pairing a linear layout with top-brand data through the generic FadeableView base. It
 * also keeps a brand header slot and a listener created with this holder when the object is built.
 */
package app.ui;

import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ThirdLineTopBrand;

public final class BrandViewHolder extends FadeableView<LinearLayout, ThirdLineTopBrand> {
  public BrandHeaderView2 brandHeader;
  public final AssemLayoutChangeListener clickAction = new AssemLayoutChangeListener(this, 11);

  public BrandViewHolder(LinearLayout layout) {
    super(layout);
  }
}
