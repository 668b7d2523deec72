/*
 * Shared static empty map and lock object. Class initialization also builds, then discards, one
 * ImageModel and one Text.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.message.common.Text;

import java.util.Map;

public final class SharedPlaceholders {
    public static final Map<String, String> placeholders = MapUtilsKt.emptyMap();
    public static final Object placeholderLock = new Object();

    static {
        new ImageModel();
        new Text();
    }
}
