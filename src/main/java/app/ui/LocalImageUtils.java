/*
 * Reads entries of a local ImageUrlModel. The entry at index 0 is resolved as an icon resource and
 * the entry at index 1 as a color resource id. Both happen only when the model is non-empty and
 * the app version reaches the model's minimum local version. An exception during resolution yields
 * null instead of propagating.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;

public final class LocalImageUtils {
    public static final int DEFAULT_INDEX = 0;

    public static final String getUrlAt(int index, ImageUrlModel imageUrlModel) {
        // The size check guards the index. Example: index 1 with a one-element list gives 1 >= 2,
        // which is false, so the result is null. A null or empty list also yields null.
        if (imageUrlModel.getUrls() != null && !imageUrlModel.getUrls().isEmpty() && imageUrlModel.getUrls().size() >= index + 1) {
            return ListProtector.get(imageUrlModel.getUrls(), index);
        }
        return null;
    }

    public static final Integer getColorResourceId(TuxImageModel tuxImageModel, Context context) {
        ImageUrlModel imageUrlLocal = tuxImageModel.getImageUrlLocal();
        if (imageUrlLocal != null && ImageUrlSelector.isValid(imageUrlLocal)) {
            AppContextHolder.INSTANCE.getClass();
            if (ImageUrlSelector.toVersionNumber(AppContextHolder.getAppVersion()) >= tuxImageModel.getMinLocalVersion()) {
                try {
                    // The second URL slot holds the color value, unlike the first slot, which
                    // getIconResource reads as an icon.
                    String url = getUrlAt(1, imageUrlLocal);
                    if (url != null) {
                        return SchemaIconLoader.colorResourceId(context, url);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public static final RemoteIcon getIconResource(Context context, TuxImageModel tuxImageModel) {
        ImageUrlModel imageUrlLocal = tuxImageModel.getImageUrlLocal();
        RemoteIcon remoteIcon = null;
        if (imageUrlLocal == null) {
            return null;
        }
        if (ImageUrlSelector.isValid(imageUrlLocal)) {
            AppContextHolder.INSTANCE.getClass();
            if (ImageUrlSelector.toVersionNumber(AppContextHolder.getAppVersion()) >= tuxImageModel.getMinLocalVersion()) {
                try {
                    // A missing first URL returns null at once; an exception leaves remoteIcon
                    // null.
                    String url = getUrlAt(0, imageUrlLocal);
                    if (url == null) {
                        return null;
                    }
                    remoteIcon = SchemaIconLoader.iconResource(context, url);
                } catch (Exception ignored) {
                }
            }
        }
        return remoteIcon;
    }
}
