package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The UI kit's text view for titles and labels. */
public class TitleTextView extends TextView {
    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
