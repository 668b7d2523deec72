/*
 * Lynx view client that reports the outcome of the inspiration_card load to the profile view
 * model's monitor, but only when reportEnabled was set at construction.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;

import java.util.Map;

public final class BulletinBoardLynxViewClient extends LynxViewClient {
    public final boolean reportEnabled;
    public final BulletinBoardPageHybridAssem pageAssem;

    public BulletinBoardLynxViewClient(boolean reportEnabled, BulletinBoardPageHybridAssem pageAssem) {
        this.reportEnabled = reportEnabled;
        this.pageAssem = pageAssem;
    }

    @Override
    public void onTimingSetup(Map map) {
        // The parent handling runs first, and success is then reported with status code 0.
        super.onTimingSetup(map);
        if (reportEnabled) {
            pageAssem.getProfileViewModel().getMonitor().reportStatus(
                    "inspiration_card",
                    FailStatus.SUCCESS,
                    0
            );
        }
    }

    @Override
    public void LJIILJJIL() {
    }

    @Override
    public void LJFF(LynxError lynxError) {
        // A load error is reported as a failure with the Lynx load error code. The error object
        // itself is not inspected.
        if (reportEnabled) {
            pageAssem.getProfileViewModel().getMonitor().reportStatus(
                    "inspiration_card",
                    FailStatus.FAIL,
                    BulletinErrorCode.LYNX_LOAD_ERROR.getStatusCode()
            );
        }
    }
}
