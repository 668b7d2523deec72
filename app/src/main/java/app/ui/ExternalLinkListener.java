/*
 * Receives an external-link launch result; ExternalLinkAdapter calls it and
 * ExternalLinkResultCallback implements it.
 */
package app.ui;

public interface ExternalLinkListener {
   void onResult(IapExternalLinkLaunchResult result);
}
