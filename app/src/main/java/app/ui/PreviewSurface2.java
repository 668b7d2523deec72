/*
 * Immutable holder for a preview Surface; the no-argument constructor stores null in it.
 */
package app.ui;

import android.view.Surface;

public final class PreviewSurface2 {
    public final Surface surface;

    public PreviewSurface2() {
        this(null);
    }

    public PreviewSurface2(Surface surface) {
        this.surface = surface;
    }
}
