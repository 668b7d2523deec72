/*
 * Callback contract for reacting when an activity's configuration changes; implementations may
 * throw JSONException.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import org.json.JSONException;

public interface ConfigChangeListener3 {
    void onConfigurationChanged(Activity activity, Configuration configuration) throws JSONException;
}
