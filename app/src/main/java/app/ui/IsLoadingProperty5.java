/*
 * Shared Kotlin property reference to ChromaKeyState's isLoading flag; get casts the receiver and
 * returns the boolean boxed, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingProperty5 extends PropertyReference1Impl {
    public static final IsLoadingProperty5 IS_LOADING = new IsLoadingProperty5();

    public IsLoadingProperty5() {
        super(ChromaKeyState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ChromaKeyState) receiver).isLoading();
    }
}
