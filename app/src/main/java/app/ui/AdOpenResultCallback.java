/*
 * Captures a listener, URL and two flags when built, so that a later boolean result can be
 * forwarded to AdOpenListener.onOpenResult together with them; AdOpenHelper2.openAd schedules it
 * to run five seconds after onPrepare.
 */
package app.ui;

public final class AdOpenResultCallback implements AdResultCallback {
    public final AdOpenListener listener;
    public final boolean primary;
    public final boolean secondary;
    public final String url;

    public AdOpenResultCallback(AdOpenListener adOpenListener, String url, boolean primary, boolean secondary) {
        this.listener = adOpenListener;
        this.url = url;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onResult(boolean success) {
        AdOpenListener adOpenListener = this.listener;
        // A null listener is allowed; the result is then dropped.
        if (adOpenListener == null) {
            return;
        }
        adOpenListener.onOpenResult(this.url, success, this.primary, this.secondary);
    }
}
