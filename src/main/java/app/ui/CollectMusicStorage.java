/*
 * Wraps the "collect_music" SharedPreferences file and exposes it through prefs; the shared
 * instance is the one StorageHolder builds.
 */
package app.ui;

import android.content.SharedPreferences;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;

public final class CollectMusicStorage {

    public final SharedPreferences prefs;

    public CollectMusicStorage() {
        ServiceManager.get().getService(IAVServiceProxy.class).getApplicationService_2();
        this.prefs = SharedPrefsProvider2.getSharedPreferences(ApplicationProvider.getApplication(), 0, "collect_music");
    }

    static {
        // Touching StorageHolder.INSTANCE makes sure StorageHolder is initialized before its
        // storage field is read.
        StorageHolder.INSTANCE.getClass();
        instance = StorageHolder.storage;
    }
    public static final CollectMusicStorage instance;
}
