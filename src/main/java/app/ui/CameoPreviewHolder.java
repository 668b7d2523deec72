/*
 * Holds one CameoPreviewScene reference, fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;

public final class CameoPreviewHolder {
    public final CameoPreviewScene scene;

    public CameoPreviewHolder(CameoPreviewScene scene) {
        this.scene = scene;
    }
}
