/*
 * Draws a colored strip under each RecyclerView child tagged with a given id and reserves the
 * strip's height as a bottom offset. getItemOffsets and onDraw test the same tag, so space is left
 * only where a strip is drawn. The strip spans the child's width minus horizontalInset on each
 * side.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public final class ColoredDividerDecoration extends ItemSpacingDecoration5 {
  public static final int NO_FLAG = 0;
  public final float horizontalInset;
  public final Paint paint;
  public final int bottomSpacing;

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
      RecyclerViewState state) {
    // Untagged views leave outRect as it was passed in.
    if (view.getTag(R.id.e65) != null) {
      outRect.set(0, 0, 0, bottomSpacing);
    }
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
    Iterator iterator = new ViewGroupIterable2(parent, 37).iterator();
    while (iterator.hasNext()) {
      View view = (View) iterator.next();
      if (view.getTag(R.id.e65) != null) {
        int left = view.getLeft();
        int right = view.getRight();
        int top = view.getBottom();
        // The strip runs from the child's bottom edge down by bottomSpacing, which fills the
        // offset reserved in getItemOffsets.
        int bottom = view.getBottom() + bottomSpacing;
        float f = horizontalInset;
        canvas.drawRect(left + f, (float) top, right - f, (float) bottom, paint);
      }
    }
  }

  public ColoredDividerDecoration(int color, int bottomSpacing, float horizontalInset) {
    this.bottomSpacing = bottomSpacing;
    this.horizontalInset = horizontalInset;
    paint = new Paint();
    paint.setColor(color);
  }

  public ColoredDividerDecoration(int color, int bottomSpacing,
      float horizontalInset, int i) {
    // Flag bits choose defaults: value 2 forces a spacing of 1 and value 4 uses the default inset.
    // For example, i = 6 ignores both values passed in.
    this(color, (i & 2) != 0 ? 1 : bottomSpacing,
        (i & 4) != 0 ? ScreenUtils6.DEFAULT_INSET : horizontalInset);
  }
}
