/*
 * Card view that inflates one layout and shows or hides its child views according to a
 * BrandCardConfig. The constructor stores the config, inflates, finds the children and then calls
 * refreshState, so the children are set before any caller sees the view. setBgHeight depends on
 * the visibility that refreshState has already applied.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BrandCardView extends LinearLayout {
  public final View checkView;
  public final View emptyIndicator;
  public final View checkedIndicator;
  public final View root;
  public final View bgView;
  public final BrandCardConfig config;

  /**
   * Does nothing when config is null.
   */
  public final void refreshState() {
    BrandCardConfig cfg = config;
    if (cfg != null) {
      View empty = emptyIndicator;
      // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. Exactly one of the empty
      // and checked indicators shows, chosen by filled.
      int emptyVisibility = !cfg.filled ? 0 : 8;
      ViewUtils5.applyVisibility(emptyVisibility, empty);
      View checked = checkedIndicator;
      int checkedVisibility = config.filled ? 0 : 8;
      ViewUtils5.applyVisibility(checkedVisibility, checked);
      View check = checkView;
      int checkVisibility = !config.showCheck ? 8 : 0;
      ViewUtils5.applyVisibility(checkVisibility, check);
      // The check view's background switches between two drawables by checked, even when the check
      // view itself is GONE.
      checkView.setBackground(config.checked ? getContext().getDrawable(R.drawable.aar) :
          getContext().getDrawable(R.drawable.aas));
    }
  }

  public final void setBgHeight(int height) {
    ViewGroup.LayoutParams bgParams = bgView.getLayoutParams();
    bgParams.height = height;
    ViewUtils5.applyLayoutParams(bgView, bgParams);
    // Only a visible checked indicator gets the new height. For an unfilled card, where the
    // indicator is GONE, only the background is resized.
    if (checkedIndicator.getVisibility() == View.VISIBLE) {
      ViewGroup.LayoutParams indicatorParams = checkedIndicator.getLayoutParams();
      indicatorParams.height = height;
      ViewUtils5.applyLayoutParams(checkedIndicator, indicatorParams);
    }
  }

  public BrandCardView(Context context, BrandCardConfig cfg) {
    super(context, (AttributeSet) null, 0);
    config = cfg;
    LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
    root = ViewUtils5.inflateLayout(R.layout.t1, inflater, this);
    emptyIndicator = root.findViewById(R.id.a67);
    checkedIndicator = root.findViewById(R.id.dp1);
    bgView = root.findViewById(R.id.dp3);
    checkView = root.findViewById(R.id.km5);
    refreshState();
  }
}
