/*
 * Single-method callback that receives a SpacePost and a string through onReport.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public interface ReportCallback2 {
    void onReport(SpacePost spacePost, String str);
}
