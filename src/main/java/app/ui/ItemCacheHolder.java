/*
 * Holds a mutable map from Long keys to TemplateEntry2 values, which starts empty.
 */
package app.ui;

import java.util.HashMap;

public final class ItemCacheHolder {
    public final HashMap<Long, TemplateEntry2> itemMap = new HashMap<>();
}
