package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The UI kit's check box.
 */
public class TuxCheckBox extends AppCompatCheckBox {
    public TuxCheckBox(Context context) {
        super(context);
    }

    public TuxCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
