/*
 * Builds in code a horizontal row with a description text that takes the spare width and a
 * checkbox at its end. The checkbox is not clickable, so taps reach the row's own wrapped click
 * listener. Checkbox state changes go to a separate listener bound to this row. descText mirrors
 * the text shown.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class DescItemView extends LinearLayout {
  public String descText;
  public final TuxTextView descView;
  public final TuxCheckBox iconView;
  public final DescClickListener listener;

  public DescItemView(ActivityHost2 context, DescClickListener listener2) {
    super(context);
    this.listener = listener2;
    // Starts empty, so getDescText returns "" until the first setDescText call.
    this.descText = "";
    // dp values become pixels and are truncated; at density 2.0, 12, 14 and 16 dp give 24, 28 and
    // 32 px.
    int paddingSmallPx = (int) ViewVisibility4.dpToPx(12.0f, context);
    int paddingBigPx = (int) ViewVisibility4.dpToPx(14.f, context);
    int paddingHorizontalPx = (int) ViewVisibility4.dpToPx(16.0f, context);
    Drawable bg = DrawableUtils3.getDrawable(context, R.drawable.bcr);
    TuxTextView descView2 = new TuxTextView(context, null, 6, 0);
    descView2.setTuxFont(41);
    descView2.setTextColor(ThemeUtils.resolveColor(R.attr.a0r, context));
    this.descView = descView2;
    TuxCheckBox iconView2 = new TuxCheckBox(context, null, 6);
    iconView2.setClickable(false);
    iconView2.setSize(1);
    ViewUtils5.setCheckedChangeListener(iconView2, new CheckChangeListener(this, 1));
    this.iconView = iconView2;
    setBackground(bg);
    // 0 is HORIZONTAL, which places the text and the checkbox side by side.
    setOrientation(0);
    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
    ViewAttachTracker.track(this);
    setLayoutParams(p);
    setPadding(paddingHorizontalPx, paddingBigPx, paddingHorizontalPx, paddingBigPx);
    LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(-1, -2);
    p2.setMarginEnd(paddingSmallPx);
    // 8388627 is START | CENTER_VERTICAL. With weight 1, the text fills whatever width the
    // checkbox leaves.
    p2.gravity = 8388627;
    p2.weight = 1.0f;
    addView(this.descView, p2);
    LinearLayout.LayoutParams p22 = new LinearLayout.LayoutParams(-2, -2);
    // 8388629 is END | CENTER_VERTICAL, which keeps the checkbox at the end edge.
    p22.gravity = 8388629;
    addView(this.iconView, p22);
    // The row click goes through the same optional wrapper and tracking chain, and the offline
    // injection step, as other rows.
    View.OnClickListener clickListener = new ACListenerS124S0100000_5(this, 59);
    View.OnClickListener wrappedListener = ClickWrapConfig.enabled ? new ClickListenerWrapper(clickListener) : clickListener;
    TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
    if(OfflineChecker.INSTANCE.isOffline()){
      ViewInjector.INSTANCE.injectViewListener(this);
    }
    setOnClickListener(trackingListener);
  }

  public final DescClickListener getListener() {
    return this.listener;
  }

  public final String getDescText() {
    return this.descText;
  }

  /**
   * Keeps the shown text and the field equal; the field is what getDescText returns.
   */
  public final void setDescText(String value) {
    this.descView.setText(value);
    this.descText = value;
  }
}
