/*
 * Posts a cold-down event on the data channel for the current live mode. When that mode's
 * permission apply info has apply status 2, the event carries a clickable plural message with the
 * forbidden-days count; otherwise it carries an empty text. The live mode's server mode string is
 * the key into the permission apply info map.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;

import com.bytedance.android.live.broadcast.model.LivePermissionApplyResponse;
import com.bytedance.android.livesdk.broadcast.ColdDownNotifyEvent;
import com.bytedance.android.livesdk.broadcast.PermissionApplyInfoChannel;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ColdDownNotifier {
    public static final int DEFAULT_FLAG = 0;

    public static void notifyColdDown(Context context, DataChannel dataChannel) {
        boolean inColdDown;
        int forbiddenDays;
        LivePermissionApplyResponse.PermissionApplyInfo permissionApplyInfo;
        // The channel must already hold a live mode; its server mode string keys both the map
        // lookups and the click span.
        String modeFromServer = ((LiveMode) dataChannel.get(LiveModeChannel.class)).getModeFromServer();
        Map map = (Map) dataChannel.get(PermissionApplyInfoChannel.class);
        LivePermissionApplyResponse.PermissionApplyInfo forbiddenInfo = null;
        if (map != null) {
            permissionApplyInfo = (LivePermissionApplyResponse.PermissionApplyInfo) map.get(modeFromServer);
        } else {
            permissionApplyInfo = null;
        }
        // A missing map, or a missing entry for this mode, counts as not in cold down.
        if (permissionApplyInfo == null || permissionApplyInfo.mApplyStatus != 2) {
            inColdDown = false;
        } else {
            inColdDown = true;
        }
        if (inColdDown) {
            // The map is read again; if the entry is gone by now, the message is built with zero
            // days.
            Map infoMap = (Map) dataChannel.get(PermissionApplyInfoChannel.class);
            if (infoMap != null) {
                forbiddenInfo = (LivePermissionApplyResponse.PermissionApplyInfo) infoMap.get(modeFromServer);
            }
            if (forbiddenInfo != null) {
                forbiddenDays = forbiddenInfo.mForbiddenApplyDays;
            } else {
                forbiddenDays = 0;
            }
            String quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.n1, forbiddenDays, forbiddenDays);
            SpannableString spannableString = new SpannableString(quantityStringFormatted);
            // The whole message is clickable and opens the detail dialog for this mode.
            ClickableDetailSpan clickableSpan = new ClickableDetailSpan(dataChannel, context, modeFromServer);
            int length = spannableString.length();
            try {
                spannableString.setSpan(clickableSpan, 0, length, 17);
            } catch (Throwable ignored) {
            }
            // The cold-down case passes 0 as the first argument together with the message; the
            // other branch passes 8 with an empty string.
            dataChannel.post(ColdDownNotifyEvent.class, new NotifyInfo2(0, BlockType2.COLD_DOWN_BLOCK, spannableString, 8));
            return;
        }
        dataChannel.post(ColdDownNotifyEvent.class, new NotifyInfo2(8, BlockType2.COLD_DOWN_BLOCK, "", 8));
    }
}
