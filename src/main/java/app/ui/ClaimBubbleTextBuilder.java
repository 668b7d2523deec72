/*
 * Builds the text shown in the fans club celebration bubble from remote settings. It picks the
 * claim or the no-claim text key according to whether manual collect mode was on when the builder
 * was created.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorTeamManuallyCollectMode;
import com.bytedance.android.livesdk.livesetting.level.FansClubCelebrationBubbleTextSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextFormat;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ClaimBubbleTextBuilder {
    /**
     * Zero when no data channel is supplied.
     */
    public final long channelId;
    public final BPEAHandler handler;
    /**
     * Read once in the constructor, so later changes to the collect mode setting do not affect an
     * existing builder.
     */
    public final boolean manualCollect;
    public Gift gift;

    public ClaimBubbleTextBuilder(DataChannel dataChannel) {
        long channelId = 0;
        this.channelId = dataChannel != null ? LiveUtilsKt.getChannelId(dataChannel) : channelId;
        this.manualCollect = LiveCreatorTeamManuallyCollectMode.INSTANCE.isManualCollectMode();
        this.handler = new BPEAHandler(Looper.getMainLooper(), new MessageHandler3(this, 5));
    }

    /**
     * Returns a new Text on each call. A missing setting entry, key or pattern yields empty
     * strings. The format is fixed as white, weight 400 and non-italic, with an empty piece list.
     */
    public final Text buildText() {
        FansClubCelebrationBubbleTextSetting.LiveFansStarlingKey liveFansStarlingKey;
        if (this.manualCollect) {
            liveFansStarlingKey = FansClubCelebrationBubbleTextSetting.INSTANCE.getValue().claimKey;
        } else {
            liveFansStarlingKey = FansClubCelebrationBubbleTextSetting.INSTANCE.getValue().noClaimKey;
        }
        Text text = new Text();
        String key = "";
        if (liveFansStarlingKey != null && liveFansStarlingKey.key != null) {
            key = liveFansStarlingKey.key;
        }
        text.key = key;
        String pattern = "";
        if (liveFansStarlingKey != null && liveFansStarlingKey.pattern != null) {
            pattern = liveFansStarlingKey.pattern;
        }
        text.defaultPattern = pattern;
        TextFormat textFormat = new TextFormat();
        textFormat.color = "#ffffff";
        textFormat.weight = 400;
        textFormat.italic = false;
        text.defaultFormat = textFormat;
        text.pieces = EmptyListSingleton.INSTANCE;
        return text;
    }
}
