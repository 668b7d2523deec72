package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BattleTeamPairingChecker {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isInTeamPairing(DataChannel dataChannel) {
        TeamPairingState teamPairingState;
        // Returns false when the channel is null or holds no value under that key.
        if (dataChannel != null && (teamPairingState = (TeamPairingState) dataChannel.get(BattleIsInTeamPairing.class)) != null) {
            return teamPairingState.isInTeamPair && teamPairingState.isPairingActive;
        }
        return false;
    }
}
