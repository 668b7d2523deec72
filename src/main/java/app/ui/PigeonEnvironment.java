/*
 * Gives access to the application context, settings, dispatchers and key-value storage.
 */
package app.ui;

import android.content.Context;

public interface PigeonEnvironment {
    Context getApplicationContext();
    PigeonSettings getSettings();
    DispatcherSet2 getDispatchers();
    KevaRepoStore getKevaRepoStore();
}
