/*
 * Long-press panel item that switches the auto-dubbing setting held by the caption Keva service
 * and tells the dubbing service about the switch for the current video. It logs click and show
 * events under the panel's page name. isDubbingOn reads the same setting that onClick flips, so
 * the shown state follows the stored value.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.translation.service.IAutoDubbingService;

public final class AutoDubbingClickAction extends AutoDubbingAction {
    public final LongPressPanel channelInfo;

    public AutoDubbingClickAction(LongPressPanel panel, FeedActionParams viewModel) {
        super(panel, viewModel);
        this.channelInfo = panel;
    }

    @Override
    public final void onClick(View view) {
        // The value is read and negated before it is stored, so each click flips the setting, and
        // the value logged below is the new one, not the old.
        boolean newValue = !CaptionKevaServiceHolder.getCaptionKevaService().isAutoDubbingEnabled();

        CaptionKevaServiceHolder.getCaptionKevaService().setAutoDubbingEnabled(newValue);
        IAutoDubbingService service = AutoDubbingServiceHolder.getService();
        if(service != null)
            service.onDubbingToggled(this.currentAweme);

        // The service is looked up again for logging. If either lookup returns null, that step is
        // skipped and the stored toggle is unaffected.
        IAutoDubbingService trackService = AutoDubbingServiceHolder.getService();
        if (trackService != null) {
            String panelName = this.channelInfo.pageName;
            String eventType = ClickEventType.CLICK.getValue();

            // An empty id is logged when there is no current video or its aid is null.
            String awemeId = "";
            if (this.currentAweme != null) {
                String aid = this.currentAweme.getAid();
                if (aid != null) {
                    awemeId = aid;
                }
            }

            trackService.logEvent(panelName, eventType, awemeId, newValue);
        }
    }

    @Override
    public final void onIconShown(ImageView imageView, View view, int i) {
        IAutoDubbingService trackService = AutoDubbingServiceHolder.getService();
        if (trackService != null) {
            String panelName = this.channelInfo.pageName;
            // The show event logs the setting as it is currently stored, because nothing changes
            // it here.
            boolean isOn = this.isDubbingOn();
            String eventType = ClickEventType.SHOW.getValue();

            String awemeId = "";
            if (this.currentAweme != null) {
                String aid = this.currentAweme.getAid();
                if (aid != null) {
                    awemeId = aid;
                }
            }

            trackService.logEvent(panelName, eventType, awemeId, isOn);
        }
    }

    @Override
    public final boolean isDubbingOn() {
        return CaptionKevaServiceHolder.getCaptionKevaService().isAutoDubbingEnabled();
    }

    @Override
    public final void onRefresh() {
    }
}
