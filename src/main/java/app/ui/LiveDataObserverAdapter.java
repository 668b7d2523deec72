/*
 * Adapts a Kotlin callback to a LiveData Observer. Each emitted ChangeEvent is unwrapped and its
 * value is passed to the callback, and a null event passes null. An emission that is not a
 * ChangeEvent fails the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter<T> implements Observer {
    public final Function1<? super T, Unit> callback;

    public LiveDataObserverAdapter(Function1<? super T, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangeEvent changeEvent = (ChangeEvent) obj;
        Function1<? super T, Unit> function1 = this.callback;
        T t = changeEvent != null ? (T) changeEvent.value : null;
        function1.invoke(t);
    }
}
