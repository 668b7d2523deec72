package app.ui;

import android.view.View;

import java.util.Map;

/**
 * Callback interface for the image load lifecycle in NimbleCard image assemblies.
 */
public interface NimbleImageCallbacks extends ImageLoadListener13 {
    void onImageLoadStart(View view);

    void onImageLoadCancel(View view);

    void onImageLoadSuccess(View view);

    /**
     * Each callback receives the view whose image load it reports.
     */
    void onImageLoadFailed(View view, Map<String, ? extends Object> map, Object obj);
}
