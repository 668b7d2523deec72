/*
 * Keeps one Repo per name in a map built by LinkedHashMapFactory. getRepo returns the stored
 * instance, or creates and stores one the first time a name is requested.
 */
package app.ui;

import java.util.Map;

public final class RepoCache {

    public static final DeferredValue repos = DeferredValues.create(new LinkedHashMapFactory());

    public static final EditorCallbacks getRepo(String name) {
        DeferredValue deferredValue = repos;
        EditorCallbacks editorCallbacks = (EditorCallbacks) ((Map) deferredValue.getValue()).get(name);
        // A name that is absent, or mapped to null, gets a new Repo, so later calls return that
        // same object.
        if (editorCallbacks == null) {
            editorCallbacks = new Repo(name);
            ((Map) deferredValue.getValue()).put(name, editorCallbacks);
        }
        return editorCallbacks;
    }
}
