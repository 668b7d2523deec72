/*
 * Inflates a layout that holds a text label over a framed background and sets the background alpha
 * by dark or light theme. Callers can then change the label's font, text and start margin. The
 * constructor looks up the two child views once and stores them in fields. Each setter null-checks
 * those fields, so a layout without the expected ids leaves the setters doing nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LabelView extends FrameLayout {
    public FrameLayout backgroundView;
    public TuxTextView label;

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // If inflation returns null, the constructor stops here: both fields stay null and no
        // theme alpha is applied.
        View v = ViewHelper.inflateView(R.layout.duu, ViewHelper.layoutInflater(context), this);
        if (v == null) {
            return;
        }
        label = (TuxTextView) findViewById(R.id.om7);
        backgroundView = (FrameLayout) findViewById(R.id.om6);
        // Only the background alpha depends on the theme: 71 of 255 in dark mode and 51 in light
        // mode. The label gets full opacity in both cases.
        if (ThemeUtils.isDarkMode(context)) {
            FrameLayout bg = backgroundView;
            if (bg != null) {
                Drawable background = bg.getBackground();
                if (background != null) {
                    background.setAlpha(71);
                }
            }
            TuxTextView textView = label;
            if (textView != null) {
                ViewHelper.setAlpha(textView, 1.0f);
            }
        } else {
            FrameLayout bg2 = backgroundView;
            if (bg2 != null) {
                Drawable background2 = bg2.getBackground();
                if (background2 != null) {
                    background2.setAlpha(51);
                }
            }
            TuxTextView textView2 = label;
            if (textView2 != null) {
                ViewHelper.setAlpha(textView2, 1.0f);
            }
        }
    }

    /**
     * Padding is set before the font. Font 62 gets horizontal padding 5 and vertical padding 1;
     * every other value gets 4 and 0. Each value passes through CellMonitor.toDp and
     * PixelUtils.toPixels.
     */
    public final void setFont(int i) {
        if (i == 62) {
            TextView textView = label;
            if (textView != null) {
                textView.setPadding(PixelUtils.toPixels(CellMonitor.toDp(5)), PixelUtils.toPixels(CellMonitor.toDp(1)), PixelUtils.toPixels(CellMonitor.toDp(5)), PixelUtils.toPixels(CellMonitor.toDp(1)));
            }
        } else {
            TextView textView2 = label;
            if (textView2 != null) {
                textView2.setPadding(PixelUtils.toPixels(CellMonitor.toDp(4)), PixelUtils.toPixels(CellMonitor.toDp(0)), PixelUtils.toPixels(CellMonitor.toDp(4)), PixelUtils.toPixels(CellMonitor.toDp(0)));
            }
        }
        TuxTextView textView3 = label;
        if (textView3 != null) {
            textView3.setTuxFont(i);
        }
    }

    /**
     * The start margin is written only when backgroundView's layout params are
     * FrameLayout.LayoutParams. Otherwise marginLayoutParams stays null, and that null is what
     * reaches ViewHelper.setMarginLayoutParams.
     */
    public final void setMarginStart(int i) {
        ViewGroup.LayoutParams layoutParams;
        FrameLayout frameLayout = backgroundView;
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (frameLayout != null) {
            layoutParams = frameLayout.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(i);
            }
        }
        FrameLayout frameLayout2 = backgroundView;
        if (frameLayout2 != null) {
            ViewHelper.setMarginLayoutParams(frameLayout2, marginLayoutParams);
        }
    }

    /**
     * The argument is a string resource id resolved through this view's context. An unknown id
     * makes getString throw Resources.NotFoundException.
     */
    public final void setText(int i) {
        TuxTextView tuxTextView = label;
        if (tuxTextView != null) {
            Context context = getContext();
            tuxTextView.setText(context.getString(i));
        }
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
