/*
 * Picks the pin notice text to show. A non-empty edited value wins. Otherwise the result is the
 * pin text content from the loaded course detail, and failing that, an empty string.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.ContentAuditStatus;
import com.bytedance.android.livesdk.chatroom.api.SMBCourse;

import webcast.api.smb.GetSMBCourseDetailResponse;

public final class PinNoticeTextResolver {
    public static final int ZERO = 0;

    public static String resolvePinText(CourseManageVMState state) {
        String text = state.pinNoticeText.value;
        // The edited value must be non-null, or length() throws. An empty edit falls through to
        // the server copy.
        if (text.length() > ZERO) {
            return text;
        }
        GetSMBCourseDetailResponse.Data detail = state.courseDetail;
        String serverText = "";
        if (detail != null) {
            SMBCourse course = detail.course;
            if (course != null) {
                ContentAuditStatus auditStatus = course.pinText;
                if (auditStatus != null) {
                    serverText = auditStatus.content;
                }
            }
        }
        // Any null link in detail, course or pinText leaves the result empty, and a null content
        // is also turned into an empty string.
        return (serverText != null) ? serverText : "";
    }
}
