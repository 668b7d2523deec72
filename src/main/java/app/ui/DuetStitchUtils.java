/*
 * Maps a feature name to an integer code, turns such a code into a localized text stating the
 * configured maximum length in whole units of 60000, and checks a duration against that maximum.
 * The maximum is read from the short video config through the service manager on each call;
 * nothing is cached here. Codes from getTypeCode are the intended input to getMaxDurationText.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.tiktok.lite.R;

public final class DuetStitchUtils {
    public static final DuetStitchUtils INSTANCE = new DuetStitchUtils();

    public static final String getMaxDurationText(int i) {
        // The long config value is cast to int, then divided by 60000 with integer division in
        // each branch, so 150000 gives 2 and any remainder is dropped.
        int maxCreatorDuetOrStitchVideoTime = (int) ServiceManager.get().getService(IExternalService.class).configService().shortVideoConfig().maxCreatorDuetOrStitchVideoTime();
        // Codes 1 to 5 match the values from getTypeCode; any other code, including 0 for an
        // unknown name, yields the empty string.
        if (i == 1) {
            return ResourceHelper4.getAppContext().getString(R.string.fno, Integer.valueOf(maxCreatorDuetOrStitchVideoTime / 60000));
        } else if (i == 2) {
            return ResourceHelper4.getAppContext().getString(R.string.ftk, Integer.valueOf(maxCreatorDuetOrStitchVideoTime / 60000));
        } else if (i == 3) {
            return ResourceHelper4.getAppContext().getString(R.string.yi_, Integer.valueOf(maxCreatorDuetOrStitchVideoTime / 60000));
        } else if (i == 4) {
            return ResourceHelper4.getAppContext().getString(R.string.s_f, Integer.valueOf(maxCreatorDuetOrStitchVideoTime / 60000));
        } else if (i != 5) {
            return "";
        } else {
            return ResourceHelper4.getAppContext().getString(R.string.qom, Integer.valueOf(maxCreatorDuetOrStitchVideoTime / 60000));
        }
    }

    /**
     * Unknown names map to 0. A null argument throws a NullPointerException, because a switch on a
     * String calls its hashCode.
     */
    public static final int getTypeCode(String str) {
        switch (str) {
            case "share_to_story":
                return 4;
            case "stitch":
                return 2;
            case "duet":
                return 1;
            case "create_sticker":
                return 3;
            case "content_reuse_permission":
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Compares against the full configured value rather than the rounded minutes shown in the
     * text, and a value equal to the maximum is not over it.
     */
    public static final boolean isOverMaxDuration(int i) {
        return i > ((int) ServiceManager.get().getService(IExternalService.class).configService().shortVideoConfig().maxCreatorDuetOrStitchVideoTime());
    }
}
