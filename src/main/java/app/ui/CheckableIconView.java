/*
 * Tinted icon view with two states: setChecked swaps between two image resources and tints the
 * loaded drawable with the checked or unchecked theme color, while setColor retints whatever
 * drawable is current. Draw failures are reported to BitmapCrashChecker and rethrown, and
 * detaching hands the view to ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public class CheckableIconView extends AppCompatImageView {
    public int checkedColor;
    public Drawable fillDrawable;
    /**
     * Field initializers run before the constructor body, so uncheckedColor is ready before
     * checkedColor is set and before setChecked(false) applies the unchecked look.
     */
    public int uncheckedColor = ColorResources.getColor(getResources(), R.color.ac0, getContext().getTheme());

    public CheckableIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.checkedColor = ColorResources.getColor(getResources(), R.color.ac1, getContext().getTheme());
        setChecked(false);
    }

    /**
     * Needs a drawable to be present; the tint lasts only until the next setChecked, which
     * reapplies a state color.
     */
    public void setColor(int i) {
        if (this.fillDrawable == null) {
            this.fillDrawable = getDrawable();
        }
        this.fillDrawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
    }

    public void setChecked(boolean z) {
        if (z) {
            setImageResource(2130971976);
            Drawable drawable = getDrawable();
            this.fillDrawable = drawable;
            if (drawable != null) {
                // SRC_IN keeps the icon's alpha shape and replaces its pixels with the color.
                drawable.setColorFilter(this.checkedColor, PorterDuff.Mode.SRC_IN);
                return;
            }
            return;
        }
        setImageResource(2130971975);
        Drawable drawable2 = getDrawable();
        this.fillDrawable = drawable2;
        if (drawable2 != null) {
            drawable2.setColorFilter(this.uncheckedColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.release(this);
    }

    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
