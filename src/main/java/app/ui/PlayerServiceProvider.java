/*
 * Service provider, reached through one static instance, that returns a new
 * EmptyMeasurementContext on every get call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class PlayerServiceProvider<T> implements ServiceProvider {
    public static final PlayerServiceProvider INSTANCE = new PlayerServiceProvider<>();

    @Override
    public final Object get() {
        return new EmptyMeasurementContext();
    }
}
