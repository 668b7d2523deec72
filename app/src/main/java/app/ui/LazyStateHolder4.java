/*
 * Base class that defers creating its DisposableBag until lazyState is first read.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyStateHolder4 {

    public final Lazy lazyState = LazyKt.lazy(new LazyStateFactory2());

    public LazyStateHolder4() {
        new MutableLiveData<>(null);
    }
}
