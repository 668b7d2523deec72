/*
 * Exposes loading-display settings: three Integer style values that may be null, plus five boolean
 * checks for the shimmer and style modes.
 */
package app.ui;

/**
 * Loading style configuration interface.
 */
public interface LoadingStyleConfig {

   Integer getStepStyle();

   Integer getGraphicsStyle();

   Integer getShimmerEffect();

   boolean isShimmerEnabled();

   boolean isNewLoadingStyle();

   boolean isOneStepStyle();

   boolean isLinearLoadingStyle();

   boolean isSeveralStepsStyle();
}
