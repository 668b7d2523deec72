/*
 * Static state that the intro sheet popup reads: two files and the shared guidance sheet fragment.
 * isReady returns true only when both file references are set and the fragment exists with its
 * animation composition loaded. It checks that the files are set, not that they exist on disk.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.view.MinisGuidanceSheetFragment;

import java.io.File;

public final class GuidanceSheetState {
    public static File guidanceFile;
    public static File resourceFile;
    public static MinisGuidanceSheetFragment sheetFragment;

    public static boolean isReady() {
        if (resourceFile != null && guidanceFile != null) {
            MinisGuidanceSheetFragment fragment = sheetFragment;
            if (fragment == null) {
                return false;
            }
            return fragment.animationComposition != null;
        }
        return false;
    }
}
