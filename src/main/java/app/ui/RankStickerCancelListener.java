/*
 * When a switch popup on a sticker preview fragment is cancelled, unchecks that fragment's tab
 * switch and reports a cancel click for the auto-set switch.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankStickerCancelListener implements DialogInterface.OnCancelListener {
    public final RankStickerPreviewFragment fragment;
    public final RankTypeV2 rankType;

    public RankStickerCancelListener(RankStickerPreviewFragment fragment, RankTypeV2 rankType) {
        this.fragment = fragment;
        this.rankType = rankType;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.getTabSwitch().setChecked(false);
        // Reports the fragment's channel, the rank type given here and the fragment's current rank
        // type, with the labels cancel and switch_auto_set.
        RankStickerReporter2.reportSwitchPopupClick(
                this.fragment.rankChannel,
                this.rankType,
                this.fragment.currentRankType,
                "cancel",
                "switch_auto_set"
        );
    }
}
