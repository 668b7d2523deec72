/*
 * Generic class whose type parameter is bounded by BindableItem, exposing only a no-argument
 * constructor.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class GenericCacheHolder<T extends BindableItem> {
    public GenericCacheHolder() {
        new LinkedHashMap<>();
    }
}
