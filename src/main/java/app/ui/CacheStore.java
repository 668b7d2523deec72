/*
 * Contract for loading and saving a list of string-keyed maps under a CacheKey.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface CacheStore {
    List<Map<String, Object>> load(CacheKey key);
    void save(CacheKey key, List<? extends Map<String, ? extends Object>> data);
}
