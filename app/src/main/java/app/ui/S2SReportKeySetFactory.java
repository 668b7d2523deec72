/*
 * Zero-argument function that returns a fresh, empty ConcurrentHashSet on each invoke;
 * ReportHelper3 passes it to LazyFactory2 to back s2sReportKeys.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class S2SReportKeySetFactory extends Lambda implements Function0 {

    public S2SReportKeySetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashSet<>();
    }
}
