/*
 * Holds one process-wide mutable switch, enabled, which starts false until assigned.
 */
package app.ui;

public final class AdFeatureFlags {
    public static boolean enabled;
}
