/*
 * Holds one controller's fusion tag state: a disposable slot, its owner, the current tag id (empty
 * until set) and a modify threshold read once at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameFusionIdModifyConfidenceThresholdSetting;
import com.bytedance.android.livesdkapi.host.ILiveGameService;

import java.util.Map;

public final class FusionTagHolder {
    public Disposable8 disposable;
    public final PlayerStateListener9 owner;
    public String tagId = "";
    public final long modifyThreshold = GameFusionIdModifyConfidenceThresholdSetting.INSTANCE.getValue();

    public FusionTagHolder(PlayerStateController controller) {
        this.owner = controller;
    }

    public static String getFusionTagId() {
        Map<String, Object> params = CommonParams6.params;
        // String.valueOf turns a null feature into the text "null", not an empty string.
        return String.valueOf((Object) ServiceLocator26.getService(ILiveGameService.class).getFeature("g_interaction_fusion_tag_id"));
    }
}
