/*
 * Refreshes the reply panel's SafetyViewModel whenever the aweme changes. It copies the
 * negative-action flag, message UUID and unmasked flag from the media safety model of the panel's
 * current aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.panel.ReplyMessagePanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.feed.platform.cell.im.safety.SafetyViewModel;

public final class ReplyMessageSafetyListener implements AwemeChangeListener {
    public final ReplyMessagePanel panel;

    public ReplyMessageSafetyListener(ReplyMessagePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        // A pending reset runs once: resetSafety(null) is called and the flag is cleared, so later
        // changes skip it.
        if (panel.needsSafetyReset) {
            panel.resetSafety(null);
            panel.needsSafetyReset = false;
        }
        // The data comes from panel.getCurrentAweme() after AwemeFilter5.filterValid; a null
        // result, a missing safety model or a missing view model leaves the view model unchanged.
        Aweme filtered = AwemeFilter5.filterValid(panel.getCurrentAweme());
        if (filtered != null) {
            MediaSafetyModel safetyModel = AwemeBizExtKt.getMediaSafetyModel(filtered);
            if (safetyModel != null) {
                SafetyViewModel safetyViewModel = panel.safetyViewModel;
                if (safetyViewModel != null) {
                    safetyViewModel.hasNegativeAction = safetyModel.getHasNegativeAction();
                    safetyViewModel.msgUuid = safetyModel.getMsgUuid();
                    safetyViewModel.unmaskedNudeMsg = safetyModel.isUnmaskedNudeMsg();
                }
            }
        }
    }
}
