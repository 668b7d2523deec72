/*
 * Interprets the disableVideoLinkmic panel code, where 0 means unset; the two parsers differ on
 * which codes mean disabled.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

public final class MultiLiveUtils {
    public static final int UNSET = 0;

    /**
     * Prefers the data holder's settings and falls back to ConfigProvider's only when the first
     * source is missing or unset. For example, holder code 0 and config code 1 give true. With no
     * usable code it returns false.
     */
    public static boolean isVideoLinkmicDisabled() {
        MultiGuestDataHolder multiGuestDataHolder = PlaybookUtilKt.getMultiGuestDataHolder();
        MultiLiveAnchorPanelSettings anchorPanelSettings;
        Boolean boolParseDisableVideoLinkmic;
        if (multiGuestDataHolder == null || (anchorPanelSettings = multiGuestDataHolder.getAnchorPanelSettings()) == null || (boolParseDisableVideoLinkmic = parseDisableVideoLinkmic(Integer.valueOf(anchorPanelSettings.disableVideoLinkmic))) == null) {
            ConfigProvider settings = ConfigProvider.getInstance();
            if (settings == null) {
                return false;
            }
            MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings = settings.anchorPanelSettings;
            if (multiLiveAnchorPanelSettings == null) {
                return false;
            }
            boolParseDisableVideoLinkmic = parseDisableVideoLinkmic(Integer.valueOf(multiLiveAnchorPanelSettings.disableVideoLinkmic));
            if (boolParseDisableVideoLinkmic == null) {
                return false;
            }
        }
        return boolParseDisableVideoLinkmic.booleanValue();
    }

    /**
     * Lenient parser: codes 1 and 3 give true, any other non-zero code gives false, and null or 0
     * gives null.
     */
    public static Boolean parseDisableVideoLinkmic(Integer disableVideoLinkmic) {
        if (disableVideoLinkmic == null || disableVideoLinkmic.intValue() == UNSET) {
            return null;
        }
        if (disableVideoLinkmic.intValue() != 3 && disableVideoLinkmic.intValue() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Strict parser: only code 3 gives true, so code 1 gives false here; null or 0 gives null.
     */
    public static Boolean isVideoLinkmicDisabledStrict(Integer disableVideoLinkmic) {
        if (disableVideoLinkmic == null || disableVideoLinkmic.intValue() == UNSET) {
            return null;
        }
        return Boolean.valueOf(disableVideoLinkmic.intValue() == 3);
    }
}
