/*
 * Dialog action that cancels a link-mic request by its id, passing a GuidanceClickCallback for the
 * guide type, and then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService;

public final class LinkMicCancelAction implements DialogAction4 {

    public final String requestId;
    public final int guideType;

    public LinkMicCancelAction(String requestId, int guideType) {
        this.requestId = requestId;
        this.guideType = guideType;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        LinkMicServiceCall linkMicService = ServiceLocator26.get(ILinkMicService.class).getLinkMicState();
        // When no link-mic state is available, nothing is cancelled but the dialog still closes.
        if (linkMicService != null) {
            linkMicService.cancelRequest(0, this.requestId, new GuidanceClickCallback(this.guideType), null);
        }
        liveDialog.dismiss();
    }
}
