/*
 * Draws a horizontal line below each visible RecyclerView item except the adapter's last, inset
 * 16dp from both sides of the child. The color comes from a theme attribute resolved against the
 * RecyclerView's context. The stroke is a fixed dp width scaled by density. Both are recomputed on
 * every draw pass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerItemDecoration extends ItemSpacingDecoration5 {
    public final int dividerColorAttr = R.attr.zc;
    public final float lineWidthDp = 0.5f;

    @Override
    public void onDraw(android.graphics.Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;

        android.content.res.Resources resources = parent.getResources();
        android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;

        int sizeDp = 16;
        // The dp inset is cast to int, which truncates: density 2.625 gives 42px and 1.5 gives
        // 24px. Left and right share this value.
        float left = (int) (sizeDp * density);
        float right = left;
        float width = this.lineWidthDp;
        float lineWidth = width * density;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. If the attribute resolves to null, the paint keeps its
        // default color.
        android.graphics.Paint paint = new android.graphics.Paint(1);

        android.content.Context context = parent.getContext();
        int attrId = this.dividerColorAttr;
        Integer colorResId = ThemeAttrResolver2.resolveColor(attrId, context);

        if (colorResId != null) {
            int colorInt = colorResId.intValue();
            paint.setColor(colorInt);
        }
        paint.setStrokeWidth(lineWidth);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            android.view.View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            // -1 is RecyclerView.NO_POSITION; such children get no line.
            if (position != -1) {
                int adapterItemCount = adapter.getItemCount();
                int targetPos = adapterItemCount - 1;

                if (position < targetPos) {
                    android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
                    // The cast requires margin layout params. The line sits past the bottom margin
                    // and follows translationY, so it moves with animated items.
                    android.view.ViewGroup.MarginLayoutParams marginParams = (android.view.ViewGroup.MarginLayoutParams) params;

                    int bottom = child.getBottom();
                    int margin = marginParams.bottomMargin;
                    float translation = child.getTranslationY();

                    float y = (bottom + margin) + translation;
                    // Adding 0.5 centers the stroke half a pixel down: bottom 200, margin 0 and
                    // translation 0 give y 200.5.
                    float finalY = y + 0.5f;

                    int childLeft = child.getLeft();
                    float startX = childLeft + right;

                    int childRight = child.getRight();
                    float endX = childRight - left;

                    canvas.drawLine(startX, finalY, endX, finalY, paint);
                }
            }
        }
    }
}
