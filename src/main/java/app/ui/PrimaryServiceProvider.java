/*
 * A shared provider whose get builds a new EcomAppContextProxy on every call; no instance is
 * cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class PrimaryServiceProvider<T> implements ServiceProvider {
    public static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();

    @Override // com.ss.android.ugc.aweme.framework.services.ServiceProvider
    public final Object get() {
        return new EcomAppContextProxy();
    }
}
