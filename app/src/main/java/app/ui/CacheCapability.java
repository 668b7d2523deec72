/*
 * Contract with two yes-or-no queries: whether something can be cached, and whether it can be
 * used.
 */
package app.ui;

public interface CacheCapability {
    boolean canCache();

    boolean canUse();
}
