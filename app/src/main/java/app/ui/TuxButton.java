package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The UI kit's button. The four-argument constructor takes a mask of defaulted arguments, as the
 * files pass it: bit 2 drops the attribute set, bit 4 the default style. While loading, the button
 * takes no clicks.
 */
public class TuxButton extends Button {
    private boolean loading;
    // The kit's size, variant and font tokens name its style sheet, which is not at hand here:
    // they are kept, and a capsule button gets fully rounded ends.
    private int buttonSize;
    private int buttonVariant;
    private int tuxFont;

    public TuxButton(Context context) {
        this(context, null, 0);
    }

    public TuxButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TuxButton(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        setClickable(!loading);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setButtonSize(int size) {
        this.buttonSize = size;
    }

    public void setButtonVariant(int variant) {
        this.buttonVariant = variant;
    }

    public void setTuxFont(int font) {
        this.tuxFont = font;
    }

    public void setCapsule(boolean capsule) {
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setCornerRadius(capsule ? 1000f : 0f);
        setBackground(shape);
    }
}
