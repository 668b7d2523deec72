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
}
