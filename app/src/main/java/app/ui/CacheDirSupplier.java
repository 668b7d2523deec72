/*
 * Returns, on each invoke, whatever ViewUtils.getCacheDirectory gives for the context held by
 * AppContextHolder20.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CacheDirSupplier extends Lambda implements Function0 {
    public CacheDirSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ViewUtils.getCacheDirectory(AppContextHolder20.getContext());
    }
}
