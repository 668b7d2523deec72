/*
 * Static typeface cache holder and font load resolver, shared and created at class load.
 */
package app.ui;

public final class FontCacheRegistry {
    public static final TypefaceCacheHolder cacheHolder = new TypefaceCacheHolder();
    public static final FontLoadResolver resolver = new FontLoadResolver();
}
