package app.ui;

import android.content.Context;

public final class ImageLoadProfileResolver {

    /**
     * A null context counts as left-to-right.
     */
    public static ImageLoadProfile resolveProfile(int i, Context context) {
        boolean z = false;
        if (context != null && RtlUtils.isRtl(context)) {
            z = true;
        }
        // Under RTL, modes 0 and 2 swap low and high quality. Mode 1 and any other value always
        // give the default profile.
        if (z) {
            if (i != 0) {
                return i != 1 ? i != 2 ? DefaultImageProfile.INSTANCE : LowQualityImageProfile.INSTANCE : DefaultImageProfile.INSTANCE;
            }
            return HighQualityImageProfile.INSTANCE;
        }
        if (i != 0) {
            return i != 1 ? i != 2 ? DefaultImageProfile.INSTANCE : HighQualityImageProfile.INSTANCE : DefaultImageProfile.INSTANCE;
        }
        return LowQualityImageProfile.INSTANCE;
    }
}
