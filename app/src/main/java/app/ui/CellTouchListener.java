/*
 * Touch listener that shows a pressed tint on a view. On press it swaps in a tinted copy of the
 * view's GradientDrawable background, and on release or cancel it puts the saved background back.
 * Every event is then passed on to an optional delegate.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CellTouchListener implements View.OnTouchListener {
    public final View.OnTouchListener delegate;
    public Drawable savedBackground;

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch(e.getAction()) {
            case 0:
                this.savedBackground = v.getBackground();
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("onCellTouch: background is ").append(this.savedBackground));
	            Integer resolvedColor = ThemeAttrResolver2.resolveAttrOrNull(R.attr.zc, v.getContext());
                Object background = v.getBackground();
                Integer color = resolvedColor;
                GradientDrawable drawable;
                if (background instanceof GradientDrawable) {
                    drawable = (GradientDrawable)background;
                } else {
                    drawable = null;
                }

                // If no color is resolved, or the background is not a GradientDrawable, the view
                // keeps its background and only the delegate runs.
                if (color == null) {
                    break;
                }

                if (drawable == null) {
                    break;
                }

                // Copying through the constant state and then mutating keeps the tint off the
                // original drawable, so restoring it later shows the untinted look.
                GradientDrawable tinted = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
                tinted.setColor(color);
                v.setBackground(tinted);
                break;
            case 1:
            case 3:
                v.setBackground(this.savedBackground);
        }

        View.OnTouchListener listener = this.delegate;
        if (listener != null) {
            return listener.onTouch(v, e);
        } else {
            // Without a delegate the event is not consumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }


    public CellTouchListener(View.OnTouchListener delegate) {
        this.delegate = delegate;
    }

}
