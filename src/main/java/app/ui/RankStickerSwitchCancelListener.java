/*
 * Reports a cancel click when a switch popup is cancelled, passing the channel and both rank types
 * with the label switch_show. Unlike RankStickerCancelListener, it changes no UI state.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RankStickerSwitchCancelListener implements DialogInterface.OnCancelListener {
    public final DataChannel channel;
    public final RankTypeV2 currentRankType;
    public final RankTypeV2 newRankType;

    public RankStickerSwitchCancelListener(
            DataChannel channel,
            RankTypeV2 currentRankType,
            RankTypeV2 newRankType
    ) {
        this.channel = channel;
        this.currentRankType = currentRankType;
        this.newRankType = newRankType;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The current type goes before the new one, the same order RankStickerConfirmListener
        // passes its two types.
        RankStickerReporter2.reportSwitchPopupClick(
                this.channel,
                this.currentRankType,
                this.newRankType,
                "cancel",
                "switch_show"
        );
    }
}
