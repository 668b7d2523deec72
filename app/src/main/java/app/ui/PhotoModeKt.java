/*
 * Classifies a post by its type code. Types 41, 150 and 152 give "photo_mode", any other type
 * gives "non_photo_mode", and a null post gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PhotoModeKt {
    public static final String getPhotoModeTag(Aweme aweme) {
        if (aweme != null) {
            int awemeType = aweme.getAwemeType();
            if (awemeType == 41 || awemeType == 150 || awemeType == 152) {
                return "photo_mode";
            }
            return "non_photo_mode";
        }
        return null;
    }
}
