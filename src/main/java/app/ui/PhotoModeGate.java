/*
 * Decides for each post whether photo mode applies, combining the long-text entry level with the
 * enabled flag derived from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class PhotoModeGate {

    public static final DeferredValue levelLazy = LazyFactory.lazy(new PhotoModeLongTextEntrySupplier());

    public static final DeferredValue enabledLazy = LazyFactory.lazy(new PhotoModeEnabledSupplier());

    public static boolean isPhotoModeStrengthened() {
        return ((Boolean) enabledLazy.getValue()).booleanValue() && ((Number) levelLazy.getValue()).intValue() == 2;
    }

    /**
     * Null posts and ads never qualify. Photo-mode posts follow the enabled flag, and other posts
     * need the strengthened state. With level 1 and the holder enabled, a photo-mode post gets
     * true and any other post gets false.
     */
    public static boolean shouldUsePhotoMode(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (aweme.isAd()) {
            return false;
        }
        if (!AwemeExtKt.isPhotoMode(aweme)) {
            return isPhotoModeStrengthened();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
