/*
 * Supplies the inactive bookmark icon as a square drawable. RawIconSettingsHolder picks the base
 * resource, and FavoriteIconSetting can swap in one of three variants. The size comes from the
 * supplied FavoriteScaleHelper, and the drawable is built against the application context.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class BookmarkIconSupplier extends LambdaBase implements Function0 {
    public final FavoriteScaleHelper scaleHelper;

    public BookmarkIconSupplier(FavoriteScaleHelper helper) {
        super(0);
        scaleHelper = helper;
    }

    @Override
    public final Object invoke() {
        // The base icon is the raw alt_1 image when the holder's flag is true, and the byc
        // drawable otherwise.
        int resId = ((Boolean) RawIconSettingsHolder.value.getValue()).booleanValue()
                ? com.ss.android.ugc.tiktok.lite.R.raw.icon_color_bookmark_shadow_alt_1
                : com.ss.android.ugc.tiktok.lite.R.drawable.byc;
        if (FavoriteIconSetting.hasPositiveValue()) {
            // Icon variant selected by the setting; other values keep the default icon
            int variant = FavoriteIconSetting.getCount();
            // Only counts 1, 2 and 3 replace the base icon; with a count of 2, for example, resId
            // becomes icon_exp_exp_01_icon_media_favoriate, while a count of 5 keeps the base
            // icon.
            if (variant != 1) {
                if (variant != 2) {
                    if (variant == 3) {
                        resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_exp_exp_02_icon_media_favoriate;
                    }
                } else {
                    resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_exp_exp_01_icon_media_favoriate;
                }
            } else {
                resId = com.ss.android.ugc.tiktok.lite.R.raw.icon_media_favoriate;
            }
        }
        FavoriteScaleHelper helper = scaleHelper;
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getAppContext();
        // Throws NullPointerException here if the supplier was built without a helper.
        helper.getClass();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = resId;
        // Width and height both use the helper's icon size, so the result is always square.
        builder.width = helper.getIconSize();
        builder.height = helper.getIconSize();
        return builder.build(context);
    }
}
