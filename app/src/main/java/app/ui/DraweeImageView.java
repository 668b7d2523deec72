package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image loader's view: an image view whose picture is set from a resource or loaded into it.
 */
public class DraweeImageView extends AppCompatImageView {
    public DraweeImageView(Context context) {
        super(context);
    }

    public DraweeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the drawable resource as the view's actual image. */
    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
