/*
 * Callback contract with one method, onReport, taking a SpacePost and a string.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public interface ReportCallbackPgc {
    void onReport(SpacePost spacePost, String str);
}
