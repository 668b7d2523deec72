/*
 * The active (yellow) counterpart of BookmarkIconSupplier. It picks the base resource from
 * RawIconSettingsHolder, applies the same FavoriteIconSetting variant choice using the _active
 * resources, and builds a square drawable sized by the FavoriteScaleHelper against the application
 * context.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class BookmarkYellowIconSupplier extends LambdaBase implements Function0 {
    public final FavoriteScaleHelper scaleHelper;

    public BookmarkYellowIconSupplier(FavoriteScaleHelper helper) {
        super(0);
        scaleHelper = helper;
    }

    @Override
    public final Object invoke() {
        // The base icon is the raw yellow alt_1 image when the holder's flag is true, and the byd
        // drawable otherwise.
        int resId = ((Boolean) RawIconSettingsHolder.value.getValue()).booleanValue()
                ? com.ss.android.ugc.tiktok.lite.R.raw.icon_color_bookmark_yellow_shadow_alt_1
                : com.ss.android.ugc.tiktok.lite.R.drawable.byd;
        if (FavoriteIconSetting.hasPositiveValue()) {
            // Icon variant selected by the setting; other values keep the default icon
            int variant = FavoriteIconSetting.getCount();
            // Counts 1, 2 and 3 map to the plain, exp_01 and exp_02 active icons; any other
            // positive count leaves the base icon in place.
            if (variant != 1) {
                if (variant != 2) {
                    if (variant == 3) {
                        resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_exp_exp_02_icon_media_favoriate_active;
                    }
                } else {
                    resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_exp_exp_01_icon_media_favoriate_active;
                }
            } else {
                resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_media_favoriate_active;
            }
        }
        FavoriteScaleHelper helper = scaleHelper;
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getAppContext();
        // Throws NullPointerException before any drawable is built if the helper is null.
        helper.getClass();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = resId;
        builder.width = helper.getIconSize();
        builder.height = helper.getIconSize();
        return builder.build(context);
    }
}
