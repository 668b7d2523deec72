/*
 * Shows a "current / total" counter as three shadowed text views in one centered horizontal row,
 * and hides the whole row when the counter has nothing to show. The constructor resolves the text
 * and shadow colors from the theme, then builds and adds the views in reading order. Each setter
 * also sets the row's visibility, so the setter called last decides whether the row shows. For
 * example, setTotalNum(1) hides the row, but a later setCurrentNum(3) shows it again.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SlashNumberLayout extends LinearLayout {
    public final TuxTextView currentNumView;
    public final TuxTextView totalNumView;

    public SlashNumberLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int shadowColor;
        int textColor;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // A null context or an unresolved attribute leaves the color at 0, which is transparent.
        if (context != null) {
            Integer resolvedShadowColor = ThemeAttrResolver2.resolveColor(R.attr.bo, context);
            if (resolvedShadowColor != null) {
                shadowColor = resolvedShadowColor.intValue();
            } else {
                shadowColor = 0;
            }
        } else {
            shadowColor = 0;
        }
        if (context != null) {
            Integer resolvedTextColor = ThemeAttrResolver2.resolveColor(R.attr.e5, context);
            if (resolvedTextColor != null) {
                textColor = resolvedTextColor.intValue();
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
        }
        TuxTextView currentView = new TuxTextView(getContext(), null, 6, 0);
        currentView.setTuxFont(71);
        currentView.setGravity(Gravity.CENTER);
        currentView.setTextColor(textColor);
        currentView.setTextSize(12.0f);
        // The current number starts at "1", and the total starts with no text until setTotalNum
        // runs.
        currentView.setText("1");
        // The shadow blurs by 2 and is offset 2 px downward. The same settings repeat for all
        // three views so they match.
        currentView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.currentNumView = currentView;
        addView(currentView);
        TuxTextView separatorView = new TuxTextView(getContext(), null, 6, 0);
        separatorView.setTuxFont(71);
        separatorView.setGravity(Gravity.CENTER);
        separatorView.setTextColor(textColor);
        separatorView.setTextSize(12.0f);
        separatorView.setText(" / ");
        separatorView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        addView(separatorView);
        TuxTextView totalView = new TuxTextView(getContext(), null, 6, 0);
        totalView.setTuxFont(71);
        totalView.setGravity(Gravity.CENTER);
        totalView.setTextColor(textColor);
        totalView.setTextSize(12.0f);
        totalView.setShadowLayer(2.0f, 0.0f, 2.0f, shadowColor);
        this.totalNumView = totalView;
        addView(this.totalNumView);
    }

    public final void setCurrentNum(int num) {
        // A zero hides the whole layout and leaves the previous number in
        // the text.
        if (num == 0) {
            ViewUtils5.setVisibility(this, View.GONE);
            return;
        }
        ViewUtils5.setVisibility(this, View.VISIBLE);
        this.currentNumView.setText(String.valueOf(num));
    }

    public final void setTotalNum(int num) {
        // A total of 0 or 1 hides the row, but the text is still updated, so showing the row later
        // displays that value. With 5 the row is shown and reads "current / 5".
        if (num <= 1) {
            ViewUtils5.setVisibility(this, View.GONE);
        } else {
            ViewUtils5.setVisibility(this, View.VISIBLE);
        }
        this.totalNumView.setText(String.valueOf(num));
    }
}
