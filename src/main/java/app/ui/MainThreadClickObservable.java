/*
 * Observable that, when subscribed on the main looper, wraps the view and observer in a
 * ViewClickDisposable and installs it as the click listener.
 */
package app.ui;

import android.os.Looper;
import android.view.View;

public final class MainThreadClickObservable extends Observable4<Object> {
    public final View view;

    public MainThreadClickObservable(final View view) {
        super();
        this.view = view;
    }

    @Override
    public void subscribeActual(RxObserver<? super Object> observer) {
        // Off the main thread the observer gets only onError; onSubscribe is never called and no
        // listener is set.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            IllegalStateException e = new IllegalStateException("Expected to be called on the main thread but was " + ViewUtils5.currentThread().getName());
            observer.onError(e);
            return;
        }

        ViewClickDisposable disposable = new ViewClickDisposable(this.view, observer);
        // onSubscribe comes before the listener is installed, so the observer holds its disposable
        // before any click can arrive.
        observer.onSubscribe(disposable);
        ViewUtils5.setClickListener(disposable, this.view);
    }
}
