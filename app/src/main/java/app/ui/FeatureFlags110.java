/*
 * Two public mutable static boolean switches, each false until assigned.
 */
package app.ui;

public final class FeatureFlags110 {

    public static boolean debugEnabled = false;

    public static boolean enabled = false;
}
