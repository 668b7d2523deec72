/*
 * Timed state with the fixed name last_cache and no state of its own.
 */
package app.ui;

public final class LastCacheState extends TimedState {
    public LastCacheState() {
        super("last_cache");
    }
}
