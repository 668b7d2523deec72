/*
 * Fetches extra parameters from a playbook service. In multi-guest mode the service is looked up
 * through the DataChannel; otherwise the anchor service is used if it is a BasePlaybookService.
 * fillPlaybookParams merges the extras for a given method name into the caller's map.
 * getPlaybookFeatureSet returns the extras for a fixed key, or null when no suitable service is
 * found.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PlaybookParamFiller {
    public static final void fillPlaybookParams(DataChannel dataChannel, String method, Map params) {
        Map extraParams;
        if (MultiGuestUtilKt.isMultiGuestMode()) {
            BasePlaybookService playbookService = PlaybookServiceLocator.getService(dataChannel);
            // instanceof is also false for null, so a missing service returns without touching
            // params.
            if (playbookService instanceof BasePlaybookService) {
                extraParams = playbookService.getExtraParams(method, null);
            } else {
                return;
            }
        } else {
            AnchorService anchorService = FeatureServiceProvider.getAnchorService();
            if (anchorService instanceof BasePlaybookService) {
                extraParams = ((BasePlaybookService) anchorService).getExtraParams(method, null);
            } else {
                return;
            }
        }
        // Null extras leave params unchanged. putAll overwrites any existing keys of the same
        // name.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    public static final Map getPlaybookFeatureSet(DataChannel dataChannel, Map map) {
        if (MultiGuestUtilKt.isMultiGuestMode()) {
            BasePlaybookService playbookService = PlaybookServiceLocator.getService(dataChannel);
            if (playbookService instanceof BasePlaybookService) {
                // Unlike fillPlaybookParams, this passes the caller's map as the second argument.
                return playbookService.getExtraParams("livesdk_multiguest_playbook_feature_set", map);
            }
            // Both no-service paths return null, so callers must handle a null result.
            return null;
        }
        AnchorService anchorService = FeatureServiceProvider.getAnchorService();
        if (anchorService instanceof BasePlaybookService) {
            return ((BasePlaybookService) anchorService).getExtraParams("livesdk_multiguest_playbook_feature_set", map);
        }
        return null;
    }
}
