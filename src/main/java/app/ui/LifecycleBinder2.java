/*
 * Binds a LifecycleOwner, with or without an ExposeCallback; DEFAULT_BINDER refers to the
 * LifecycleBinderHolder singleton.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleBinder2 {

    public static final LifecycleBinderHolder DEFAULT_BINDER = LifecycleBinderHolder.INSTANCE;

    void bind(final LifecycleOwner owner);

    Object bindWithCallback(final LifecycleOwner owner, final ExposeCallback callback);
}
