/*
 * Holds one shared, empty array of native prefetch parameter setting models.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.ab.ShopNativePrefetchParamsSettingModel;

public final class NativePrefetchSettings {
    public static final ShopNativePrefetchParamsSettingModel[] models = new ShopNativePrefetchParamsSettingModel[0];
}
