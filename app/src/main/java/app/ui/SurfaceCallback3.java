package app.ui;

import android.view.SurfaceHolder;

/**
 * Declares nothing beyond SurfaceHolder.Callback; implementers supply all three callback methods.
 */
public interface SurfaceCallback3 extends SurfaceHolder.Callback {
}
