/*
 * Builds the duration and title strings for a booking row. Which form each takes depends on the
 * SKU style settings, the boolean flags and whether the count i equals 1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.sub.BookingInfo;
import webcast.api.sub.ServiceInfo;

public final class BookingTextHelper {
    public static final String buildDurationText(BookingInfo bookingInfo, boolean z, int i) {
        // Returns "" unless the individual style, flag z, or the aggregated style with i == 1
        // applies. Minutes use integer division, so 150 seconds shows as 2.
        if (LiveSmbServiceBioDesignOptSetting.INSTANCE.enableIndividualSkuStyle() || z || (LiveSmbServiceBioDesignOptSetting.INSTANCE.enableAggregatedSkuStyle() && i == 1)) {
            String str = bookingInfo.locationText;
            // An empty location gives the minutes text alone; otherwise R.string.xav joins the
            // minutes text with the location.
            return (str.length() == 0 ? 1 : 0) != 0 ? ResourceUtils4.getStringFormatted(R.string.uoe, Integer.valueOf(bookingInfo.durationSeconds / 60)) : ResourceUtils4.getStringFormatted(R.string.xav, new Object[]{ResourceUtils4.getStringFormatted(R.string.uoe, Integer.valueOf(bookingInfo.durationSeconds / 60)), str});
        }
        return "";
    }

    public static final String buildTitleText(BookingInfo bookingInfo, boolean z, int i, boolean z2) {
        if (z || z2 || LiveSmbServiceBioDesignOptSetting.INSTANCE.enableIndividualSkuStyle() || (LiveSmbServiceBioDesignOptSetting.INSTANCE.enableAggregatedSkuStyle() && i == 1)) {
            ServiceInfo serviceInfo = bookingInfo.serviceInfo;
            String str = serviceInfo != null ? serviceInfo.title : null;
            return str == null ? "" : str;
        }
        // In the remaining case the title and the minutes are merged into one string, and a null
        // service or title becomes "".
        ServiceInfo serviceInfo = bookingInfo.serviceInfo;
        String title = serviceInfo != null ? serviceInfo.title : null;
        return ResourceUtils4.getStringFormatted(R.string.xav, new Object[]{title == null ? "" : title, ResourceUtils4.getStringFormatted(R.string.uoe, Integer.valueOf(bookingInfo.durationSeconds / 60))});
    }
}
