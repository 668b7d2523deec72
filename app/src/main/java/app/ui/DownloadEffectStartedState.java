/*
 * Stateless singleton marker that the request collector reports as the start of the
 * download_effect step.
 */
package app.ui;

public final class DownloadEffectStartedState extends AutoCutState {
   public static final DownloadEffectStartedState INSTANCE = new DownloadEffectStartedState();
}
