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
        File file = channelFile(channel, fileName);
        return file != null && file.isFile() ? Drawable.createFromPath(file.getPath()) : null;
    }

    /** Where the channel's file of that name is downloaded, or null without an app context. */
    public static File channelFile(String channel, String fileName) {
        Context context = AppContextProvider.getAppContext();
        return context == null ? null : new File(new File(new File(context.getFilesDir(), "gecko"), channel), fileName);
    }
}
