/*
 * Zero-argument Kotlin function object whose invoke builds and returns a new empty
 * ConcurrentHashSet of strings on every call, so no two callers share one set.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentHashSetProvider extends Lambda<ConcurrentHashSet<String>> implements Function0<ConcurrentHashSet<String>> {

    public ConcurrentHashSetProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ConcurrentHashSet<String> invoke() {
        return new ConcurrentHashSet<>();
    }
}
