/*
 * Applies LiveTabBarLayout attributes to a SheetTitleBar. Only showSeparator is handled, switching
 * the bar's separator view between visible and gone.
 */
package app.ui;

import android.content.res.TypedArray;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class LiveTabBarStyleHelper extends StyleableViewHelper<SheetTitleBar> {
  @Override
  public final int[] getStyleableIds() {
    return R.styleable.LiveTabBarLayout;
  }

  public LiveTabBarStyleHelper(SheetTitleBar sheetTitleBar) {
    super(sheetTitleBar);
  }

  @Override
  public final void applyAttributes(TypedArray typedArray) {
    int indexCount = typedArray.getIndexCount();
    // Only attributes actually present are visited, so an absent showSeparator leaves the
    // separator unchanged.
    for (int i = 0; i < indexCount; i++) {
      int index = typedArray.getIndex(i);
      if (index == R.styleable.LiveTabBarLayout_showSeparator) {
        Boolean valueOf =
            Boolean.valueOf(typedArray.getBoolean(R.styleable.LiveTabBarLayout_showSeparator, false));
        View separator = this.view.separatorView;
        if (separator != null) {
          // 0 is View.VISIBLE and 8 is View.GONE; a null separator is skipped.
          ViewUtils5.setVisibility(valueOf.booleanValue() ? 0 : 8, separator);
        }
      }
    }
  }
}
