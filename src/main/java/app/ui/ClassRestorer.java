/*
 * Saves the class names to restore. The constructor registers this provider with the registry
 * under a fixed key, and saveState writes classesToRestore into a Bundle as a string ArrayList.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class ClassRestorer implements StateProvider {
    /**
     * LinkedHashSet keeps insertion order and drops duplicate names.
     */
    public final Set<String> classesToRestore = new LinkedHashSet<>();

    public ClassRestorer(StateRegistry registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        MapFunctions.emptyMap();
        Pair<String, Object>[] pairs = new Pair[0];
        Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
        List<String> classesList = CollectionFunctions.toList(classesToRestore);
        // An ArrayList is passed as it is; any other list is copied into one first.
        BundleWriter.putStringArrayList(bundle, "classes_to_restore", classesList instanceof ArrayList
                ? (ArrayList<String>) classesList
                : new ArrayList<>(classesList));
        return bundle;
    }
}
