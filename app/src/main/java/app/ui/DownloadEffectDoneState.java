/*
 * Stateless singleton marker emitted on effect fetch success; the request collector ends the
 * download_effect step on it.
 */
package app.ui;

public final class DownloadEffectDoneState extends AutoCutState {
   public static final DownloadEffectDoneState INSTANCE = new DownloadEffectDoneState();
}
