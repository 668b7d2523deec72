/*
 * Zero-argument function returning the boxed int 2, which SolariaSdkVersion caches lazily as its
 * SDK version.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSdkVersionFunction extends Lambda<Object> implements Function0<Object> {
    public DefaultSdkVersionFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 2;
    }
}
