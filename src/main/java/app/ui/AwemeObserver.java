/*
 * A LiveData observer that casts each emitted value to Aweme and forwards it, null included, to
 * the listener given at construction.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeObserver<T> implements Observer {
    public final AwemeChangeListener2 callback;

    public AwemeObserver(AwemeChangeListener2 awemeChangeListener2) {
        this.callback = awemeChangeListener2;
    }

    @Override
    public final void onChanged(Object obj) {
        Aweme aweme = (Aweme) obj;
        AwemeChangeListener2 awemeChangeListener2 = this.callback;
        // A null listener is allowed; changes are then dropped without error.
        if (awemeChangeListener2 != null) {
            awemeChangeListener2.onAwemeChanged(aweme);
        }
    }
}
