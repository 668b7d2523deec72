/*
 * Function wrapper whose invoke forwards to the wrapped function; its constructor accepts only a
 * PushPermissionSceneConfigSupplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelegatingSupplier extends Lambda<Object> implements Function0<Object> {
    public final Function0<Object> delegate;

    @Override
    public final Object invoke() {
        return delegate.invoke();
    }

    public DelegatingSupplier(PushPermissionSceneConfigSupplier delegate) {
        super(0);
        this.delegate = delegate;
    }
}
