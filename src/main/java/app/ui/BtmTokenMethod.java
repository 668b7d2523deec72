/*
 * Bridge action that turns a caller-supplied btm string and optional bcm map into a jump-source
 * token from BtmSDK, resolved against the page of the held fragment. It returns the token under
 * "token" in the result data, or a failure result when the btm or the token is missing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

import kotlin.Pair;

public final class BtmTokenMethod implements ActionHandler7 {
    public final SearchTreeEntry context;
    public final Fragment fragment;

    public BtmTokenMethod(Fragment fragment2, SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
        this.fragment = fragment2;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        Object obj2;
        Map<String, Object> map3;
        String str = null;
        if (map != null) {
            obj = map.get("btm");
        } else {
            obj = null;
        }
        // Only a String is accepted; a missing key, another type or a null map leave str2 null,
        // while an empty string passes this check.
        String str2 = obj instanceof String ? (String) obj : null;
        if (map != null) {
            obj2 = map.get("bcm");
        } else {
            obj2 = null;
        }
        // A bcm value that is not a Map is dropped, so BcmParamsConverter.fromMap receives null.
        if (obj2 instanceof Map) {
            map3 = (Map) obj2;
        } else {
            map3 = null;
        }
        if (str2 == null) {
            str = "null or empty btm";
        }
        if (str != null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, str, null, 4);
        }
        BtmSDK btmSDK = BtmSDK.INSTANCE;
        String createJumpSourceBtmToken = btmSDK.createJumpSourceBtmToken(str2, PageFinder.via(this.fragment), BcmParamsConverter.fromMap(map3));
        // A null token is reported as GENERAL_FAILURE, not invalid input, because the btm itself
        // passed validation.
        if (createJumpSourceBtmToken == null) {
            return new SeaPdpActionResult2(BridgeStatus.GENERAL_FAILURE, "token is null", null, 4);
        }
        return new SeaPdpActionResult2(null, null, SingletonMaps.mapOf(new Pair<>("token", createJumpSourceBtmToken)), 3);
    }
}
