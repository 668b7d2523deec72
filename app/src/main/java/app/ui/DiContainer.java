package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the components of a scene (its APIs, view models, views) so that other components can look
 * them up by type and, optionally, by name. A component registered as an instance answers for its
 * class, its superclasses and its interfaces.
 */
public class DiContainer {
    private final Map<Class<?>, Map<String, Object>> components = new LinkedHashMap<>();

    private static String key(String name) {
        return name == null ? "" : name;
    }

    /** Registers instance under its own class and every type it extends or implements. */
    public synchronized void register(Object instance) {
        for (Class<?> type = instance.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            put(type, instance);
            for (Class<?> face : type.getInterfaces()) {
                putFace(face, instance);
            }
        }
    }

    /** Registers a new instance of componentClass, made by its no-argument constructor. */
    public void register(Class<?> componentClass) {
        try {
            register(componentClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + componentClass.getName(), e);
        }
    }

    private void putFace(Class<?> face, Object instance) {
        put(face, instance);
        for (Class<?> parent : face.getInterfaces()) {
            putFace(parent, instance);
        }
    }

    private void put(Class<?> type, Object instance) {
        components.computeIfAbsent(type, t -> new LinkedHashMap<>()).putIfAbsent("", instance);
    }

    /** The component of type under name (null: the unnamed one), or null when there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T injectOrNull(Class<T> type, String name) {
        Map<String, Object> named = components.get(type);
        return named == null ? null : (T) named.get(key(name));
    }

    /** The component of type under name; throws IllegalStateException when there is none. */
    /** The edit's session, where one is registered. */
    public EditorSession getEditorSession() {
        return injectOrNull(EditorSession.class, null);
    }

    public <T> T get(Class<T> type, String name) {
        T component = injectOrNull(type, name);
        if (component == null) {
            throw new IllegalStateException("no component " + type.getName() + (name == null ? "" : " named " + name));
        }
        return component;
    }

    public <T> T resolve(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T inject(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T provide(Class<T> type, String name) {
        return get(type, name);
    }

    public <T> T injectOptional(Class<T> type, String name) {
        return injectOrNull(type, name);
    }

    public <T> T getOrNull(String name, Class<T> type) {
        return injectOrNull(type, name);
    }

    public <T> T resolveOrNull(String name, Class<T> type) {
        return injectOrNull(type, name);
    }

    public <T> T getService(String name, Class<T> type) {
        return injectOrNull(type, name);
    }

    public <T> T getService(Class<T> type, String name) {
        return injectOrNull(type, name);
    }

    /** Whether a component of type is registered. */
    public boolean contains(Class<?> type) {
        return injectOrNull(type, null) != null;
    }
}
