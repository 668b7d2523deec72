package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Images of the live pages that come in offline resource channels (such as
 * "tiktok_live_revenue_demand_1"), downloaded into the app's files under gecko/<channel>/. A
 * channel that was never downloaded has no images.
 */
public final class ImageLoader9 {
    private ImageLoader9() {
    }

    /** The channel's file of that name as a drawable, or null where the channel lacks it. */
    public static Drawable loadDrawable(String channel, String fileName) {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return null;
        }
        File file = new File(new File(new File(context.getFilesDir(), "gecko"), channel), fileName);
        return file.isFile() ? Drawable.createFromPath(file.getPath()) : null;
    }
}
