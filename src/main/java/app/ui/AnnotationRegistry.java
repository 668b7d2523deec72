/*
 * Lazily created, process-wide registry that maps each annotation UI type to the factory that
 * builds its node; register replaces any factory already stored for that type.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationUIType;

import java.util.HashMap;
import java.util.Map;

public final class AnnotationRegistry {
    public static volatile AnnotationRegistry instance;
    public final Map<UIAnnotationUIType, AnnotationFactory> factories = new HashMap<UIAnnotationUIType, AnnotationFactory>(0);

    /**
     * Double-checked creation: the volatile field is read once into a local for the fast path,
     * then re-read under the class lock, so concurrent first calls share one instance.
     */
    public static AnnotationRegistry getInstance() {
        AnnotationRegistry value = instance;
        if (value != null) {
            return value;
        }
        synchronized (AnnotationRegistry.class) {
            if (instance != null) {
                return instance;
            }
            value = new AnnotationRegistry();
            instance = value;
        }
        return instance;
    }

    public static void register(UIAnnotationUIType type, AnnotationFactory delegate) {
        getInstance().factories.put(type, delegate);
    }

}
