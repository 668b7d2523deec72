/*
 * Callback contract for template items: preparation, item readiness and updates, and rendering an
 * item into its cover image view.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;

public interface TemplateRenderCallback {
    void onPrepared(boolean z);

    void onItemReady(AssetItem assetItem, boolean z);

    void onItemUpdated(int i, AssetItem assetItem);

    void onRender(AssetItem assetItem, SmartImageView smartImageView, int i, float f, Bitmap bitmap);
}
