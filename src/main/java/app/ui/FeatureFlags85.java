/*
 * Exposes the local-test setting as a constant fixed when the class initialises.
 */
package app.ui;

public final class FeatureFlags85 {
    public static final boolean enabled = LocalTestConfig2.IS_LOCAL_TEST;
}
