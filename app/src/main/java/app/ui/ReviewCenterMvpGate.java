/*
 * Single-method contract for asking whether the review-center feature is off.
 */
package app.ui;

public interface ReviewCenterMvpGate {
    boolean isReviewCenterMvpDisabled();
}
