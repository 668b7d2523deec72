package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view that shows a gift's icon. */
public class GiftIconView extends AppCompatImageView {
    public GiftIconView(Context context) {
        super(context);
    }

    public GiftIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
