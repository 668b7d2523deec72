/*
 * Holds one shared NudgeFrequencyModel, built once with the fixed value 10 when the class is first
 * initialized.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.NudgeFrequencyModel;

public final class NudgeFrequencyHolder {
    public static final NudgeFrequencyModel nudgeFrequency;

    static {
        new NudgeFrequencyHolder();
        NudgeFrequencyModel dummy = new NudgeFrequencyModel(10L);
        nudgeFrequency = dummy;
    }
}
