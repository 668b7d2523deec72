/*
 * Builds a deep-link URI string for a popup page, encoding its texts and flags as query
 * parameters.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContentAssemV2;

public final class PopupUrlBuilder {
    /**
     * defaultsMask bits reset optional arguments: 8 forces allowEmptySubmit false, 16 clears
     * initialValue and 32 clears maxLength. For example, mask 48 gives is_adding=0 and adds
     * neither max_length nor initial_value.
     */
    public static String buildPopupUrl(String pageType, String title, String hintText, boolean allowEmptySubmit, String initialValue, Integer maxLength, int defaultsMask) {
        // value is not used
        int index = PcsCourseManagementContentAssemV2.sIndex;
        if ((defaultsMask & 8) != 0) {
            allowEmptySubmit = false;
        }
        if ((defaultsMask & 16) != 0) {
            initialValue = null;
        }
        if ((defaultsMask & 32) != 0) {
            maxLength = null;
        }
        // is_adding is 1 exactly when initialValue is non-null, so it always agrees with whether
        // initial_value is appended below.
        Uri.Builder buildUpon = UriProtector.parse("aweme://roma_redirect/?spark_page=smb_lynx_universal_component&host=webcast_lynxview_popup").buildUpon().appendQueryParameter("is_adding", initialValue != null ? "1" : "0").appendQueryParameter("always_show_mask", "1").appendQueryParameter("allow_empty_submit", allowEmptySubmit ? "1" : "0").appendQueryParameter("title", title).appendQueryParameter("page_type", pageType).appendQueryParameter("hint_text", hintText);
        // max_length is added only when a limit is given, written as its decimal string.
        if (maxLength != null) {
            buildUpon.appendQueryParameter("max_length", String.valueOf(maxLength));
        }
        if (initialValue != null) {
            buildUpon.appendQueryParameter("initial_value", initialValue);
        }
        return buildUpon.build().toString();
    }
}
