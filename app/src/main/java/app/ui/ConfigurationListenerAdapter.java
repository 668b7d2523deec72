/*
 * Lets a Kotlin one-argument function act as a configuration listener by passing each new
 * configuration straight to it.
 */
package app.ui;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to {@link CompatConfigurationListener}.
 */
public final class ConfigurationListenerAdapter implements CompatConfigurationListener {
    public final Function1 callback;

    public ConfigurationListenerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Whatever the function returns is discarded, since the listener method is void.
        this.callback.invoke(configuration);
    }
}
