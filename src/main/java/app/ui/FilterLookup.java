/*
 * A null id returns null without touching the map, and an unknown id also yields null.
 */
package app.ui;

/**
 * 按名称查找已注册的过滤器
 */
public final class FilterLookup {
    public static Filter2 findFilter(String filterId) {
        return filterId != null ? Filter2.filters.get(filterId) : null;
    }
}
