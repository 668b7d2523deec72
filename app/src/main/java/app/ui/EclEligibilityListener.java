/*
 * Receives an external-link eligibility result; EclEligibilityAdapter calls it and
 * EclUploadCallback implements it.
 */
package app.ui;

public interface EclEligibilityListener {
   void onResult(IapExternalLinkCheckResult result);
}
