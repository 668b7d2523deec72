/*
 * Resolves the ecom_imagex_scene value once at class load through PrimaryProvider. A model built
 * with true is used whenever the lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXSceneData;

public final class EcomImageXSceneHolder {
    public static final EcomImageXSceneData sceneData;

    static {
        EcomImageXSceneData fallback = new EcomImageXSceneData(true);
        EcomImageXSceneData data = (EcomImageXSceneData) PrimaryProvider.get()
                .getValue(EcomImageXSceneData.class, fallback, "ecom_imagex_scene", true);
        sceneData = data != null ? data : fallback;
    }
}
