/*
 * Singleton IAppLogPerformanceContext that answers each of its five queries by calling the same
 * method on one context taken from PerformanceContextHolder.context.
 */
package app.ui;

import com.tiktok.ttf.applog.init.IAppLogPerformanceContext;

// Forwards every call to the lazily created performance context.
public final class PerformanceContextDelegate implements IAppLogPerformanceContext {

    public static final PerformanceContextDelegate INSTANCE = new PerformanceContextDelegate();

    /**
     * Resolved once when INSTANCE is created at class initialization; every later call reuses this
     * same object.
     */
    public final IAppLogPerformanceContext delegate =
            (IAppLogPerformanceContext) PerformanceContextHolder.context.getValue();

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public long getPerformanceValue() {
        return delegate.getPerformanceValue();
    }

    @Override
    public boolean isOptimizationEnabled() {
        return delegate.isOptimizationEnabled();
    }

    @Override
    public boolean isFeatureEnabled() {
        return delegate.isFeatureEnabled();
    }

    @Override
    public boolean isLowMemory() {
        return delegate.isLowMemory();
    }
}
