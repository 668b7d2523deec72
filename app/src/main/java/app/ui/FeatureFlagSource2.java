/*
 * Source of on/off answers for named features and for create-time tracking, each call taking a
 * float argument.
 */
package app.ui;

public interface FeatureFlagSource2 {
    boolean isCreateTimeTracked(float f);

    boolean isFeatureEnabled(float f, String str);
}
