/*
 * LinearLayout that inflates a layout with a text view and start and end divider views, then
 * offers setters that toggle each divider and set the text from a string resource. Each setter
 * finds its child by id in the inflated root and does nothing when the root or the child is
 * missing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerTextLayout extends LinearLayout {

  public final View rootView;
  /**
   * Holds the last resource id passed to setTextRes, null included.
   */
  public Integer textRes;

  public final Integer getTextRes() {
    return this.textRes;
  }

  public DividerTextLayout(Context context) {
    super(context, null, 0);
    Context wrapper = ViewUtils.themedContext(context);
    this.rootView = ViewUtils.inflate(R.layout.fq8, wrapper, this);
  }

  public final void setDividerEndVisible(boolean z) {
    final View view = this.rootView;
    if (view != null) {
      View view2 = view.findViewById(R.id.wom);
      if (view2 != null) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider takes no space.
        ViewUtils.setVisibility(z ? 0 : 8, view2);
      }
    }
  }

  public final void setDividerStartVisible(boolean z) {
    final View view = this.rootView;
    if (view != null) {
      View view2 = view.findViewById(R.id.won);
      if (view2 != null) {
        ViewUtils.setVisibility(z ? 0 : 8, view2);
      }
    }
  }

  public final void setTextRes(Integer num) {
    if (num != null) {
      int intValue = num.intValue();
      View view = this.rootView;
      if (view != null) {
        TextView textView = (TextView) view.findViewById(R.id.woo);
        if (textView != null) {
          textView.setText(getContext().getString(intValue));
        }
      }
    }
    // Stored even when the id is null or the lookup fails, so getTextRes reports the last request
    // rather than the text on screen.
    this.textRes = num;
  }
}
