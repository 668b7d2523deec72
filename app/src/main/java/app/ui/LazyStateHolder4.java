package app.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;

public abstract class LazyStateHolder4 {

    /**
     * Built from LazyStateFactory2, whose invoke returns a new DisposableBag.
     */
    public final Lazy lazyState = LazyFactory2.create(new LazyStateFactory2());

    public LazyStateHolder4() {
        new MutableLiveData<>(null);
    }
}
