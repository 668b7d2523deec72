package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The live UI kit's base text view: an AppCompat text view that the kit's scaled and styled text
 * views extend.
 */
public class TextViewHolderCompat extends AppCompatTextView {
    public TextViewHolderCompat(Context context) {
        super(context);
    }

    public TextViewHolderCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewHolderCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
