/*
 * Function object that builds a DataLoaderAlt, invokes getSession once before handing it back,
 * ignoring that call's result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataLoaderFactoryAlt extends Lambda implements Function0 {

    public DataLoaderFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DataLoaderAlt delegate = new DataLoaderAlt();
        delegate.getSession();
        return delegate;
    }
}
