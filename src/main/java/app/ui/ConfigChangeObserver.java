/*
 * Adapter that lets a ConfigChangeAction act as a ConfigChangeListener3: each configuration change
 * just invokes the stored callback, ignoring the activity and configuration passed in.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigChangeObserver implements ConfigChangeListener3 {
    public final Function0<Unit> callback;

    @Override // app.ui.ConfigChangeListener3
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        this.callback.invoke();
    }

    public ConfigChangeObserver(ConfigChangeAction configChangeAction) {
        this.callback = configChangeAction;
    }
}
