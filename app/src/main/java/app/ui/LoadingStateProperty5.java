/*
 * Provides a shared Kotlin property reference to CpfState's isLoading getter, so callers can read
 * the loading flag from any CpfState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingStateProperty5 extends PropertyReference1Impl {
    public static final LoadingStateProperty5 instance = new LoadingStateProperty5();

    public LoadingStateProperty5() {
        super(CpfState.class, "isLoading", "isLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver first, so passing anything other than a CpfState throws
        // ClassCastException.
        return ((CpfState) obj).isLoading();
    }
}
