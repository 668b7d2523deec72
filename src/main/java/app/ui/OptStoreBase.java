/*
 * Base class for opt stores: each instance has a lazy enabled flag, read from a lazily opened Keva
 * repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public abstract class OptStoreBase {
    public final DeferredValue2 enabled = LazyFactory2.create(new OptEnabledProvider(this));
    public final DeferredValue2 repo = LazyFactory2.create(new OptRepoProvider());

    public final Keva getRepo() {
        return (Keva) this.repo.getValue();
    }
}
