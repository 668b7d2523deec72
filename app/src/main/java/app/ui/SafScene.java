package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A root scene that takes the activity's new intents and configuration changes.
 */
public interface SafScene {
    void onNewIntent(Bundle extras);

    void onConfigurationChanged(Configuration newConfig);
}
