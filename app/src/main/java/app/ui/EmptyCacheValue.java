/*
 * Shared marker that is cached when a null string value is stored.
 */
package app.ui;

public final class EmptyCacheValue extends CacheValue3 {

    public static final EmptyCacheValue INSTANCE = new EmptyCacheValue();
}
