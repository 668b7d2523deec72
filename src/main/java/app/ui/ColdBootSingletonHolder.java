/*
 * Creates one CacheHolder3 when the class loads and shares it through instance.
 */
package app.ui;

public final class ColdBootSingletonHolder {
    public static final CacheHolder3 instance = new CacheHolder3();
}
