/*
 * Measures the first child against the given specs with no extra used space. It then measures
 * itself at exactly that child's measured height while keeping the given width spec, so the frame
 * hugs its child vertically. With no child it measures as a plain FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.view.View.MeasureSpec;

public final class SingleChildFrameLayout extends FrameLayout {

  public SingleChildFrameLayout(Context context) {
    // Constructor requires Context, setting attributeSet to null and defStyleAttr/defStyleRes to default (0)
    super(context, null, 0, 0);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    View child = getChildAt(0);

    if (child != null) {
      // Margins are taken from the child's layout params; passing 0 as used width and height gives
      // the child the whole spec.
      measureChildWithMargins(child, widthMeasureSpec, 0,
          heightMeasureSpec, 0);
      super.onMeasure(widthMeasureSpec,
          MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(),
              MeasureSpec.EXACTLY));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
