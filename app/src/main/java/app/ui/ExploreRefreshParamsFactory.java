/*
 * Zero-argument function that builds a new ExploreRefreshParams on every call. Each result starts
 * with refreshType "refresh" and timestamp 0, so callers never share one instance.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExploreRefreshParamsFactory extends Lambda<ExploreRefreshParams> implements Function0<ExploreRefreshParams> {
    public ExploreRefreshParamsFactory() {
        super(0);
    }

    @Override
    public ExploreRefreshParams invoke() {
        return new ExploreRefreshParams();
    }
}
