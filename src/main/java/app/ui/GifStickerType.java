/*
 * GIF tab type: a stateless singleton with type id 8, sub-type 0 and a GIF icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class GifStickerType extends BaseEmojiType {
    public static final GifStickerType instance = new GifStickerType();

    @Override
    public final int getTypeId() {
        return 8;
    }

    @Override
    public final int getSubType() {
        return 0;
    }

    @Override
    public final Drawable getIcon(Context context) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_gif;
        // Tinted with the same theme attribute as the other panel tab icons, so it follows the
        // current theme colour.
        builder.tintAttr = R.attr.a0r;
        return builder.build(context);
    }

}
