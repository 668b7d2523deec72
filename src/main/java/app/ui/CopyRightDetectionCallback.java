/*
 * Turns detection callbacks into view-model state changes for one edit screen. onPlayStart records
 * RESULT_PASS, onCheckError records CHECK_ENCOUNTERED_ERROR, onViolation records RESULT_VIOLATION
 * and onCheckInProgress records IN_PROGRESS. Each call only writes the new state, and no order
 * between calls is enforced here.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem;

public final class CopyRightDetectionCallback implements PlayerStateListener {

    public final PcsCourseVideoEditMainAssem assem;

    public CopyRightDetectionCallback(PcsCourseVideoEditMainAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onPlayStart() {
        assem.getViewModel().updateDetectionState(DetectionState.RESULT_PASS);
    }

    @Override
    public void onCheckError() {
        assem.getViewModel().updateDetectionState(DetectionState.CHECK_ENCOUNTERED_ERROR);
    }

    @Override
    public void onViolation() {
        assem.getViewModel().updateDetectionState(DetectionState.RESULT_VIOLATION);
    }

    @Override
    public void onCheckInProgress() {
        assem.getViewModel().updateDetectionState(DetectionState.IN_PROGRESS);
    }
}
