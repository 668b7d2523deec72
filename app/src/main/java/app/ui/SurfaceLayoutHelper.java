/*
 * Two operations on a preview surface view: resetting it for a given context, and reading its top
 * margin.
 */
package app.ui;

import android.content.Context;
import android.view.View;

/**
 * 预览表面的布局能力。
 */
public interface SurfaceLayoutHelper {
    void resetSurface(View surfaceView, Context context);

    int getSurfaceTopMargin(Context context);
}
