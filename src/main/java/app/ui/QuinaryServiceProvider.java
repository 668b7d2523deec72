/*
 * A shared provider whose get builds a new StoreMixGsonProvider on every call; no instance is
 * cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class QuinaryServiceProvider<T> implements ServiceProvider {
    public static final QuinaryServiceProvider INSTANCE = new QuinaryServiceProvider();

    @Override // com.ss.android.ugc.aweme.framework.services.ServiceProvider
    public final Object get() {
        return new StoreMixGsonProvider();
    }
}
