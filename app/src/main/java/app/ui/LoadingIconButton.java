package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The UI kit's button with a loading state: while loading it takes no clicks. */
public class LoadingIconButton extends TuxButton {
    public LoadingIconButton(Context context) {
        super(context);
    }

    public LoadingIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        setLoading(true);
    }

    public void stopLoading() {
        setLoading(false);
    }
}
