package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reporter for guest request display confirmation events.
 *
 * <p>Tracks {@code livesdk_anchor_guest_request_display_confirm} via
 * {@link EventTracker18} when the anchor confirms a guest request display type.</p>
 */
public final class GuestRequestReporter {

    /** Display mode: default order. */
    public static final int MODE_DEFAULT = 0;

    /** Maps a display mode to its tracking value; every mode other than 1 is "by_default". */
    public static String modeToString(int mode) {
        // Only mode 1 maps to by_coins; 0, 2 or -1 all give by_default.
        if (mode != 1) {
            return "by_default";
        } else {
            return "by_coins";
        }
    }

    /**
     * Reports the anchor's guest request display confirmation event.
     *
     * <p>Collects the common params, the request count, the layout setting and the window
     * setting and delegates to {@link EventTracker18} for the actual report.</p>
     *
     * @param toDisplayType     the target display type
     * @param isFirstTimeClick  whether this is the first time anchor clicked the switch
     * @param requestData       the linked player list containing request data (may be null)
     */
    public static void reportRequestDisplay(String toDisplayType,
                                            boolean isFirstTimeClick,
                                            LinkPlayerList requestData) {
        Map<String, String> params = new HashMap<>();
        // Filled before the fixed keys below, so any of those keys it writes are replaced.
        CommonParamsFiller.fill(null, params);

        // A null player list and a null request list both report a count of 0.
        int uCount = 0;
        if (requestData != null) {
            List requestList = requestData.getRequestList();
            if (requestList != null) {
                uCount = requestList.size();
            }
        }
        params.put("request_list_ucnt", String.valueOf(uCount));
        params.put("to_display_type", toDisplayType);
        params.put("is_first_time_click", isFirstTimeClick ? "1" : "0");

        // Layout/Window setting logic
        int setting = -1;
        // Both stay -1 when no data holder or panel settings exist. Each value is read with its
        // own holder lookup.
        int fixMicNumAction = -1;
        MultiLiveAnchorPanelSettings settings;
        MultiGuestDataHolder holder = DataHolderProvider.getDataHolder();
        if (holder != null && (settings = holder.getAnchorPanelSettings()) != null) {
            setting = settings.layoutType;
        }
        holder = DataHolderProvider.getDataHolder();
        if (holder != null && (settings = holder.getAnchorPanelSettings()) != null) {
            fixMicNumAction = settings.fixMicNumAction;
        }

        LayoutMode7 layoutMode = ChannelUtil2.toLayoutMode(setting, fixMicNumAction);

        // The first half of the pair is the layout setting and the second half the window setting;
        // both come from the same mode.
        params.put("layout_setting", PairUtils2.createPair(layoutMode).getFirst());
        params.put("window_setting", PairUtils2.createPair(layoutMode).getSecond());

        EventTracker18.track("livesdk_anchor_guest_request_display_confirm", params, null, true);
    }
}
