package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The values that a chat message or a chat page carries along, each stored under its typed key.
 */
public class ChatResolver {
    private final Map<TypedKey<?>, Object> values = new HashMap<>();

    public void put(TypedKey<?> key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(TypedKey<T> key) {
        return (T) values.get(key);
    }

    public <T> T resolve(TypedKey<T> key) {
        return get(key);
    }
}
