/*
 * Static helpers that inspect a popup dispatch response, which can carry popup responses, policy
 * notices, or both. One checks whether anything is present; the other picks a business identifier.
 * Popup responses take precedence over policy notices.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse;
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupMeta;
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupResponse;
import com.ss.android.ugc.aweme.pns.usercommunication.api.PolicyNoticeUPSdk;

import java.util.List;

public final class PopupResponseUtils {
    /**
     * Returns true if either list is non-null and non-empty. For example, null policy notices plus
     * one popup response gives true, while two empty lists give false.
     */
    public static final boolean hasContent(NetworkUniversalPopupDispatchResponse response) {
        List<PolicyNoticeUPSdk> policyNotices = response.getPolicyNotices();
        if (policyNotices == null || policyNotices.isEmpty()) {
            List<NetworkUniversalPopupResponse> popupResponses = response.getPopupResponses();
            if (popupResponses == null || popupResponses.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the business of the first popup response's meta first. Any null along that chain falls
     * through to the first policy notice's business. An empty string is returned when neither list
     * has a first element.
     */
    public static final String getBusiness(NetworkUniversalPopupDispatchResponse response) {
        List<NetworkUniversalPopupResponse> popupResponses = response.getPopupResponses();
        if (popupResponses != null) {
            NetworkUniversalPopupResponse first = CollectionUtils.firstOrNull(popupResponses);
            if (first != null) {
                NetworkUniversalPopupMeta popup = first.getPopupMeta();
                if (popup != null) {
                    String b = popup.getBusiness();
                    if (b != null) {
                        return b;
                    }
                }
            }
        }
        List<PolicyNoticeUPSdk> notices = response.getPolicyNotices();
        if (notices != null) {
            PolicyNoticeUPSdk notice = CollectionUtils.firstOrNull(notices);
            if (notice != null) {
                return notice.getBusiness();
            }
        }
        return "";
    }
}
