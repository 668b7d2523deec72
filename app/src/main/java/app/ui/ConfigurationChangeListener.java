package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

/** Listener for activity configuration changes. */
public interface ConfigurationChangeListener {
    /** Called when an activity's configuration changes. */
    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
