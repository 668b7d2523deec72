package app.ui;

import android.view.View;

/**
 * The base of the app's click listeners: a throttled listener (a click passes on to
 * onThrottledClick only when the interval has passed since the last one) that binds itself to the
 * view that it serves.
 */
public abstract class BaseClickListener extends ThrottledClickListener {
    public BaseClickListener() {
        super();
    }

    public BaseClickListener(long intervalMillis) {
        super(intervalMillis);
    }

    /** Binds this listener to view: its clicks come here. */
    public void bind(View view) {
        view.setOnClickListener(this);
    }
}
