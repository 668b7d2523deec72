/*
 * Maps PageType ordinals to switch case numbers: TAKE_PHOTO is 1, ALBUM is 2, and every other
 * constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.PageType;

public final class PageTypeSwitchMapOne {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$shortvideo$model$PageType;

    static {
        // Catching NoSuchFieldError means a PageType that lacks a constant leaves that slot at 0.
        int[] ordinals = new int[PageType.values().length];
        try {
            ordinals[PageType.TAKE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PageType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$shortvideo$model$PageType = ordinals;
    }
}
