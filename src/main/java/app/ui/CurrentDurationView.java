/*
 * Container view that inflates its layout into itself and finds its duration text view once, in
 * the constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CurrentDurationView extends ConstraintLayout {
    public final TuxTextView currentDurationTV;

    public final TuxTextView getCurrentDurationTV() {
        return this.currentDurationTV;
    }

    public CurrentDurationView(Context context, AttributeSet attributeSet) {
        // Delegates with a style value of 0.
        this(context, attributeSet, 0);
    }

    public CurrentDurationView(Context context, AttributeSet attributeSet, int i) {
        // The incoming style int is ignored; 0 is always passed to the superclass.
        super(context, attributeSet, 0);
        InflaterUtils.inflate(InflaterUtils.from(getContext()), R.layout.i6k, this, true);
        // Looked up eagerly, so the field can be final; it is null if the inflated layout has no
        // view with that id.
        this.currentDurationTV = (TuxTextView) findViewById(R.id.f07);
    }
}
