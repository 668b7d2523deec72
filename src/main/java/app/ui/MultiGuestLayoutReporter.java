/*
 * Publishes the anchor's multi guest layout options to the link room, then reports the RTC ratio
 * and initialises layout setup. Viewers return at once and nothing is sent. Each write fetches the
 * room controller anew from the multi guest service and is skipped when it is null, so a missing
 * controller drops just that write.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestPatchNameSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class MultiGuestLayoutReporter {
    public static void reportLayoutState() {
        // Everything below, including the ratio report and layout init, runs only for the anchor.
        if (!LinkCoreModelKt.currentUserIsAnchor()) {
            return;
        }
        if (RoundedCornerHelper.isRoundedCornerEnabled()) {
            LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController != null) {
                // Key rc is written only when rounded corners are on; nothing is written when they
                // are off.
                linkRoomController.updateRoomExtra(MapUtilsKt.mutableMapOf(new Pair("rc", 1)), true);
            }
        }
        // Key as is always written, as 1 or 0 from the avatar size check.
        int i = MicAvatarSizeOptCheck.isMicAvatarSizeOptEnabled() ? 1 : 0;
        LinkRoomController linkRoomController2 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController2 != null) {
            linkRoomController2.updateRoomExtra(MapUtilsKt.mutableMapOf(new Pair("as", Integer.valueOf(i))), true);
        }
        // Exactly one branch runs: the patch name setting under p when the V2 check passes, else
        // the literal corner when the AB label equals 1, else the helper's own link parameter
        // report.
        if (AllLayoutCornerOptV2Check.isAllLayoutCornerOptV2Enabled()) {
            HashMap<String, String> hashMap = new LinkedHashMap<>();
            hashMap.put("p", LinkMicMultiGuestPatchNameSetting.INSTANCE.getValue());
            LinkRoomController linkRoomController3 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController3 != null) {
                linkRoomController3.updateLinkExtra("lp", hashMap, true);
            }
        } else if (LiveAbLabelSetting.INSTANCE.getIntValue("multi_guest_all_layout_corner_opt") == 1) {
            HashMap<String, String> hashMap2 = new LinkedHashMap<>();
            hashMap2.put("p", "corner");
            LinkRoomController linkRoomController4 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkRoomController4 != null) {
                linkRoomController4.updateLinkExtra("lp", hashMap2, true);
            }
        } else {
            LinkMicViewHelper.reportLinkParams();
        }
        LinkMicRtcRatioHelper.reportRatio();
        LayoutSetupHelper.init();
    }
}
