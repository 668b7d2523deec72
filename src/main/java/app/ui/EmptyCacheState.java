/*
 * Singleton state that carries no data, so the single INSTANCE serves every use.
 */
package app.ui;

public final class EmptyCacheState implements CacheState {
    public static final EmptyCacheState INSTANCE = new EmptyCacheState();
}
