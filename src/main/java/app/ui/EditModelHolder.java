package app.ui;

import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

import java.util.concurrent.ConcurrentHashMap;

/** Access to the edit-model data store provider. */
public final class EditModelHolder {

    /**
     * Plain lookup of the registered provider; use requireEditModelProvider when absence must
     * fail.
     */
    public static EditModelProvider getEditModelProvider() {
        // reads the registry map before the lookup
        ConcurrentHashMap<String, ServiceEntry> map = FeatureRegistry.services;
        return FeatureRegistry.getService(EditModelProvider.class);
    }

    /**
     * Goes through getServiceOrThrow, so a missing provider surfaces as an exception here.
     */
    public static EditModelProvider requireEditModelProvider() {
        // reads the registry map before the lookup
        ConcurrentHashMap<String, ServiceEntry> map = FeatureRegistry.services;
        return FeatureRegistry.getServiceOrThrow(EditModelProvider.class);
    }
}
