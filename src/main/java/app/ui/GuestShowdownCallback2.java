/*
 * Receives guest showdown play events that GuestShowdownMessageListener dispatches by message
 * type: countdown, start, calculating with a reason code, end, start again, resume, and close with
 * a reason and config change. It also receives fan ticket room notices whose play scene is 12.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;

import webcast.data.multi_guest_play.GuestShowdownConfigChange;
import webcast.data.multi_guest_play.GuestShowdownContent;

public interface GuestShowdownCallback2 {
    void onCalculating(int i, GuestShowdownContent guestShowdownContent);

    void onFanTicketNotice(FanTicketRoomNoticeContent fanTicketRoomNoticeContent);

    void onPlayClosed(GuestShowdownContent guestShowdownContent, int i, GuestShowdownConfigChange guestShowdownConfigChange);

    void onPlayCountdown(GuestShowdownContent guestShowdownContent);

    void onPlayEnded(GuestShowdownContent guestShowdownContent);

    void onPlayResumed(GuestShowdownContent guestShowdownContent);

    void onPlayStartAgain(GuestShowdownContent guestShowdownContent);

    void onPlayStarted(GuestShowdownContent guestShowdownContent);
}
