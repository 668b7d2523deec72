/*
 * A ConstraintLayout row that shows a payment group's title and amount. It inflates its layout
 * into itself on construction, and it finds the two text views by id the first time they are
 * needed, caching them for later calls. setTitle and setAmount write into those views, and the
 * amount view is made visible on every set. The view setters let callers replace the cached views.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PaymentGroupItemView extends ConstraintLayout {

  public final String title = "";
  public final String amount = "";
  public TuxTextView titleView;

  public TuxTextView amountView;

  public PaymentGroupItemView(Context context) {
    this(context, null, 0);
  }

  public PaymentGroupItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflates with attach set to true, so the layout's children become children of this view.
    ItemViewInflater.inflate(context, R.layout.amd, this, true);
  }

  private final void setGroupAmount(String str) {
    // Null or empty input clears the amount view first; the text is still set and the view still
    // made visible afterwards.
    if (str == null || str.length() == 0) {
      ViewExtensionsKt2.clearTextView(this.getTvPaymentGroupItemAmountFromXml());
    }
    this.getTvPaymentGroupItemAmountFromXml().setText(str);
    // Visibility 0 is View.VISIBLE, so the amount view is shown even when its text is empty.
    ViewVisibility4.setVisibility(0, this.getTvPaymentGroupItemAmountFromXml());
  }

  private final void setGroupTitle(String str) {
    this.getTvPaymentGroupItemTitleFromXml().setText(str);
  }

  public final String getAmount() {
    return this.amount;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Looks up id yde only while the cache is null; after a view is set through the setter, that
   * view is returned instead.
   */
  public final TuxTextView getTvPaymentGroupItemAmountFromXml() {
    View view = this.amountView;
    if (view == null) {
      view = this.findViewById(R.id.yde);
      this.amountView = (TuxTextView) view;
    }
    return (TuxTextView) view;
  }

  /**
   * Same lazy lookup for the title, using id ydf.
   */
  public final TuxTextView getTvPaymentGroupItemTitleFromXml() {
    View view = this.titleView;
    if (view == null) {
      view = this.findViewById(R.id.ydf);
      this.titleView = (TuxTextView) view;
    }
    return (TuxTextView) view;
  }

  public final void setAmount(String str) {
    this.setGroupAmount(str);
  }

  public final void setTitle(String str) {
    this.setGroupTitle(str);
  }

  public final void setTvPaymentGroupItemAmountFromXml(TuxTextView tuxTextView) {
    this.amountView = tuxTextView;
  }

  public final void setTvPaymentGroupItemTitleFromXml(TuxTextView tuxTextView) {
    this.titleView = tuxTextView;
  }
}
