/*
 * A shared provider whose get builds a new EcommerceDebugConfig every time; it keeps no instance
 * between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class QuaternaryServiceProvider<T> implements ServiceProvider {
    public static final QuaternaryServiceProvider INSTANCE = new QuaternaryServiceProvider();

    @Override // com.ss.android.ugc.aweme.framework.services.ServiceProvider
    public final Object get() {
        return new EcommerceDebugConfig();
    }
}
