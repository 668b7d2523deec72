package app.ui;

import java.util.Map;

/**
 * Map that is also a ChildIterable; declares nothing else.
 */
public interface ReadOnlyMap<K,V>  extends Map<K,V>, ChildIterable {
}
