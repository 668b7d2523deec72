/*
 * Reads the backward auto-cut flag from a creative model's autoCutModel, returning false when the
 * model or its autoCutModel is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

public final class BackwardCutChecker {
    public static final int FLAG = 0;

    public static boolean isBackwardAutoCut(CreativeModel m) {
        if (m != null) {
            AutoCutModel autoCutModel = m.autoCutModel;
            if (autoCutModel != null) {
                return autoCutModel.backwardAutoCutProcess;
            }
        }
        return false;
    }
}
