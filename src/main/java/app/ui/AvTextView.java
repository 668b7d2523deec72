/*
 * A themed text view that picks its text color from a selection flag and an enabled flag. The
 * constructor sets the starting colors, and the setters recolor the text from that state.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvTextView extends TuxTextView {
    public final boolean useSelectedColor;
    public int selectColor;
    public int statusColor;
    public boolean selected;
    public boolean useSelectColor;
    public boolean colorEnabled;

    /**
     * Stores the status color. When selected, it is applied only if useSelectedColor is set. When
     * not selected, the text falls back to selectColor.
     */
    public final void setStatusTextColor(int i) {
        this.statusColor = i;
        if (this.selected) {
            if (useSelectedColor) {
                setTextColor(i);
            }
        } else {
            setTextColor(this.selectColor);
        }
    }

    public final void setSelectTextColor(int i) {
        this.selectColor = i;
    }

    /**
     * Enabling repeats the selected or unselected color choice of setStatusTextColor. Disabling
     * replaces the text color with the color resolved from theme attribute e8.
     */
    public final void setEnableUI(boolean z) {
        if (z) {
            if (selected) {
                if (useSelectedColor) {
                    setTextColor(this.statusColor);
                }
            } else {
                setTextColor(this.selectColor);
            }
        } else {
            setTextColor(ThemeUtils.resolveColor(R.attr.e8, getContext()));
        }
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
    }

    /**
     * useSelectColor is set to true just above, so selectColor is applied and derivedColor goes
     * unused unless that flag changes.
     */
    public AvTextView(Context context) {
        super(context, null, 0);
        useSelectedColor = true;
        useSelectColor = true;
        colorEnabled = true;
        statusColor = ThemeUtils.resolveColor(R.attr.zd, getContext());
        this.selectColor = AppContextHolder17.defaultColor;
        int derivedColor = AppContextHolder17.deriveColor(this.selectColor);
        if (colorEnabled) {
            setTextColor(useSelectColor ? this.selectColor : derivedColor);
        }
    }

    /**
     * Resets selectColor to the shared default and applies it immediately, or its derived variant
     * when useSelectColor is false.
     */
    public final void setOldPanelStyle(boolean z) {
        this.selectColor = AppContextHolder17.defaultColor;
        int derivedColor = AppContextHolder17.deriveColor(this.selectColor);
        setTextColor(useSelectColor ? this.selectColor : derivedColor);
    }
}
