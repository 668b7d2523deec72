/*
 * Shared PixelCopy completion listener that ignores the result code, for copy requests whose
 * outcome needs no handling.
 */
package app.ui;

import android.view.PixelCopy;

public final class PixelCopyNoOpListener implements PixelCopy.OnPixelCopyFinishedListener {
    public static final PixelCopyNoOpListener INSTANCE = new PixelCopyNoOpListener();

    @Override
    public final void onPixelCopyFinished(int copyResult) {
    }
}
