/*
 * Receives countdown-for-all message content at start, on updates, on typed events and at the end,
 * plus fan ticket room notices.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;

import webcast.data.multi_guest_play.CountdownForAllContent;

/**
 * 倒计时消息的回调接口
 *
 */
public interface CountdownForAllListener {
    void onCountdownStart(CountdownForAllContent countdownForAllContent);

    void onCountdownUpdate(CountdownForAllContent countdownForAllContent);

    void onCountdownEvent(int type, CountdownForAllContent countdownForAllContent);

    void onCountdownEnd(CountdownForAllContent countdownForAllContent);

    void onFanTicketNotice(FanTicketRoomNoticeContent fanTicketRoomNoticeContent);
}
