/*
 * Receives caption events: readiness of an indexed caption, and a result with an index, a flag and
 * an untyped list.
 */
package app.ui;

import java.util.List;

public interface CaptionCallback {
    /**
     * The panel close listeners call this with the panel's captionReadyIndex after the panel has
     * been marked hidden.
     */
    void onCaptionReady(int captionReadyIndex);

    void onCaptionResult(int i, boolean z, List list);
}
