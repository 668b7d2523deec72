/*
 * Maps a mode number to one of three shared profile instances, and swaps the high and low quality
 * profiles when the context is right-to-left; a null context counts as left-to-right.
 */
package app.ui;

import android.content.Context;

public final class ImageLoadProfileResolver {

    public static ImageLoadProfile resolveProfile(int mode, Context context) {
        boolean isRtl = false;
        if (context != null && RtlUtils.isRtl(context)) {
            isRtl = true;
        }
        if (isRtl) {
            if (mode != 0) {
                // Mode 1 and any mode other than 0 or 2 give the default profile in both
                // directions; for example, mode 2 gives low quality under RTL and high quality
                // otherwise.
                return mode != 1 ? mode != 2 ? DefaultImageProfile.INSTANCE : LowQualityImageProfile.INSTANCE : DefaultImageProfile.INSTANCE;
            }
            return HighQualityImageProfile.INSTANCE;
        }
        if (mode != 0) {
            return mode != 1 ? mode != 2 ? DefaultImageProfile.INSTANCE : HighQualityImageProfile.INSTANCE : DefaultImageProfile.INSTANCE;
        }
        return LowQualityImageProfile.INSTANCE;
    }
}
