/*
 * Builds the course-detail deep link opened from the course pin card by appending fixed
 * entry-point query parameters and the caller's course, anchor and room identifiers.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

public final class CoursePinCardUrlBuilder implements CourseUrlBuilder {
    @Override
    public final String buildUrl(String courseId, String anchorId, String secAnchorId, String roomId, boolean hasPurchased) {
        // Parameters are appended in this fixed order, and is_full_page is always 0. hasPurchased
        // becomes 1 or 0, so true yields has_purchased=1. appendQueryParameter encodes each value.
        Uri.Builder builder = UriProtector.parse("sslocal://webcast_pcs/course/detail").buildUpon().appendQueryParameter("enter_from", "course_pin_card").appendQueryParameter("show_entrance", "course_pin_card").appendQueryParameter("course_id", courseId).appendQueryParameter("anchor_id", anchorId).appendQueryParameter("sec_anchor_id", secAnchorId).appendQueryParameter("is_full_page", "0").appendQueryParameter("room_id", roomId).appendQueryParameter("has_purchased", hasPurchased ? "1" : "0");
        return builder.toString();
    }
}
