/*
 * Handles each SeiFrameInfo for a CommonLinkMicFeedViewManager and returns Unit. It publishes the
 * manager's layout controller to LinkMicStateHolder, settles the SEI app-data version, and then
 * routes version-16 frames to the controller's sendSeiData as VoiceChatSeiAppData. Every other
 * frame goes to handleTx.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting;
import com.bytedance.android.livesdk.sei.VoiceChatSeiAppData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicShareSeiHandler extends LambdaBase implements Function1 {
    public final CommonLinkMicFeedViewManager owner;

    public LinkMicShareSeiHandler(CommonLinkMicFeedViewManager feedViewManager) {
        super(1);
        this.owner = feedViewManager;
    }

    @Override
    public Object invoke(Object input) {
        SeiFrameInfo seiFrameInfo = (SeiFrameInfo) input;
        CommonLinkMicFeedViewManager manager = this.owner;
        // This is updated on every frame, even when the controller is null.
        LinkMicStateHolder.currentLayoutController = manager.layoutController;
        // With the share-background setting off, the version is re-read from each frame. With it
        // on, it is read only while still -1, so the first frame's version sticks; if that frame
        // gives 16, later frames keep going to the version-16 path.
        if (!LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
            manager.seiVersion = LinkMicSeiBuilder.getAppDataVersion(seiFrameInfo);
        } else if (manager.seiVersion == -1) {
            manager.seiVersion = LinkMicSeiBuilder.getAppDataVersion(seiFrameInfo);
        }
        if (manager.seiVersion == 16) {
            LinkMicLayoutController layoutController = manager.layoutController;
            // With no controller, a version-16 frame is not sent and does not fall through to
            // handleTx.
            if (layoutController != null) {
                layoutController.sendSeiData(seiFrameInfo, VoiceChatSeiAppData.class, new LinkMicSeiHandler(manager, seiFrameInfo));
            }
        } else {
            manager.handleTx(seiFrameInfo);
        }
        return Unit.INSTANCE;
    }
}
