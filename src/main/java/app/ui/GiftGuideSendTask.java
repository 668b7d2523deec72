/*
 * Task run from the audience-list gift guide dialog. It reports the guide action with the dialog's
 * dataChannel, LLILZ and LLILZIL, then sends the gift set in OnlineAudienceGiftGuideSetting
 * through IGiftService with the label top2_empty_slot_page and a no-op callback. Last, it
 * dismisses the dialog.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.livesetting.rank.OnlineAudienceGiftGuideSetting;
import com.bytedance.android.livesdk.rank.impl.view.AudienceListGiftGuideDialog;

public final class GiftGuideSendTask extends BaseTask9 {
    public final AudienceListGiftGuideDialog dialog;

    public GiftGuideSendTask(AudienceListGiftGuideDialog audienceListGiftGuideDialog) {
        this.dialog = audienceListGiftGuideDialog;
    }

    @Override
    public final void execute() {
        AudienceListGiftGuideDialog audienceListGiftGuideDialog = this.dialog;
        GiftGuideReporter2.report(audienceListGiftGuideDialog.dataChannel, audienceListGiftGuideDialog.LLILZ, audienceListGiftGuideDialog.LLILZIL);
        Fragment fragment = this.dialog;
        GiftSendParams2 giftSendParams = new GiftSendParams2(OnlineAudienceGiftGuideSetting.INSTANCE.getValue().giftId, 1, new NoOpGiftSendCallback(), 0, "top2_empty_slot_page", true, 0, 0, null, 15392);
        // The context is taken from the dialog before dismiss runs, while the fragment is still
        // attached.
        ServiceLocator26.get(IGiftService.class).sendGiftInternal(fragment.getContext(), giftSendParams);
        this.dialog.dismiss();
    }
}
