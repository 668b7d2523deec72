/*
 * Idle cache state, exposed through one shared instance and holding no fields.
 */
package app.ui;

public final class CacheStateIdle extends CacheState {
    public static final CacheStateIdle INSTANCE = new CacheStateIdle();
}
