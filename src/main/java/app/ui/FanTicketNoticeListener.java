/*
 * Fan-ticket listener that also receives room notice content.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;

public interface FanTicketNoticeListener extends FanTicketListener {
    void onNoticeContent(FanTicketRoomNoticeContent fanTicketRoomNoticeContent);
}
