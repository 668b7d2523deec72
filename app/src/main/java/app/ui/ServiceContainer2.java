/*
 * Declares a lookup container: fetch by string key or by class, store by class, and expose its
 * stored items and parent containers.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ServiceContainer2 {

    Object get(String key);

    Object getByClass(Class<?> cls);

    Map<String, Object> getItems();

    List<ServiceContainer2> getParents();

    void putByClass(Class<?> cls, Object value);
}
