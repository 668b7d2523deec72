/*
 * Tracks which named scenes are active and notifies a listener found under the same name on enter
 * and on exit. Two lazily built concurrent maps share the scene name as key. callbackMap marks
 * active scenes with their record, and referenceMap holds Reference objects to ScopeListener
 * instances. A scene is acted on only once per entry, until notifyExit removes it.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentHashMap;

public final class ExitCallbackRegistry {
    /**
     * Scene name to its record. A key present here means the scene is currently active.
     */
    public static final LazyValue callbackMap = LazyValues.createLazy(new MapFactoryB());
    /**
     * Scene name to a Reference whose target is cast to ScopeListener. Enter and exit only read
     * this map.
     */
    public static final LazyValue referenceMap = LazyValues.createLazy(new MapFactoryA());

    public static void notifyExit(String event) {
        // Exit for a scene that is not marked active is ignored entirely.
        if (getCallbackMap().containsKey(event)) {
            Reference reference = (Reference) ((ConcurrentHashMap) referenceMap.getValue()).get(event);
            if (reference != null) {
                ScopeListener listener = (ScopeListener) reference.get();
                if (listener != null) {
                    listener.onExit();
                }
            }
            // Removal comes after the callback, so the scene still counts as active while onExit
            // runs.
            getCallbackMap().remove(event);
        }
    }

    public static ConcurrentHashMap getCallbackMap() {
        return (ConcurrentHashMap) callbackMap.getValue();
    }

    public static void enter(String event) {
        if (!getCallbackMap().containsKey(event)) {
            // Marks the scene with an empty MetricScene, whereas enterScene stores the caller's
            // record.
            getCallbackMap().put(event, new MetricScene(null));
            Reference reference = (Reference) ((ConcurrentHashMap) referenceMap.getValue()).get(event);
            // A missing or cleared reference skips notification, but the scene stays marked
            // active.
            if (reference != null) {
                ScopeListener listener = (ScopeListener) reference.get();
                if (listener != null) {
                    listener.onEnter(event);
                }
            }
        }
    }

    public static void enterScene(MetricRecord record) {
        String event = record.name;
        // A record without a name is ignored, and a name that is already active keeps its earlier
        // record.
        if (event != null && !getCallbackMap().containsKey(event)) {
            getCallbackMap().put(event, record);
            Reference reference = (Reference) ((ConcurrentHashMap) referenceMap.getValue()).get(event);
            if (reference != null) {
                ScopeListener listener = (ScopeListener) reference.get();
                if (listener != null) {
                    listener.onEnter(event);
                }
            }
        }
    }
}
