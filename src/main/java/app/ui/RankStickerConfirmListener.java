/*
 * Handles the confirm button of a switch popup: it writes the holder's boolean into a shared
 * switch setting, runs an optional callback with the sticker callbacks, reports the click and
 * dismisses the dialog, in that order.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankStickerConfirmListener implements DialogAction4 {
    public final BooleanHolder flagHolder;

    public final Function1<RankStickerCallbacks, Unit> callback;
    public final RankStickerCallbacks callbacks;
    public final DataChannel channel;
    public final RankTypeV2 rankType;
    public final RankTypeV2 rankType2;

    public RankStickerConfirmListener(
            BooleanHolder flagHolder,
            Function1 callback,
            RankStickerCallbacks callbacks,
            DataChannel channel,
            RankTypeV2 rankType,
            RankTypeV2 rankType2
    ) {
        this.flagHolder = flagHolder;
        this.callback = callback;
        this.callbacks = callbacks;
        this.channel = channel;
        this.rankType = rankType;
        this.rankType2 = rankType2;
    }

    @Override
    public void onClick(LiveDialog dialog) {
        // The holder's element is read at click time, not at construction, so changes made to the
        // holder after this listener is built still take effect.
        SettingsHolder9.switchSetting.setValue(this.flagHolder.element);

        // A null callback only skips this step; the setting, the report and the dismissal still
        // happen.
        if (callback != null) {
            callback.invoke(this.callbacks);
        }

        RankStickerReporter2.reportSwitchPopupClick(
                this.channel,
                this.rankType,
                this.rankType2,
                "switch",
                "switch_show"
        );
        dialog.dismiss();
    }
}
