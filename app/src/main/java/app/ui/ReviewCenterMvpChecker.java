/*
 * Reports the review-center feature as disabled unless the setting reads 1 or 2 and AbTestManager
 * is enabled.
 */
package app.ui;

public final class ReviewCenterMvpChecker implements ReviewCenterMvpGate {
    @Override
    public final boolean isReviewCenterMvpDisabled() {
        return SettingsManager2.getInstance().getValueSafely(31744, 0, "review_center_mvp", false) != 1
                && SettingsManager2.getInstance().getValueSafely(31744, 0, "review_center_mvp", false) != 2 || !AbTestManager.INSTANCE.isEnabled();
    }
}
