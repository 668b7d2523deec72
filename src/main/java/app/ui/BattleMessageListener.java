/*
 * Battle callbacks: the start event carries a user-list change message, and each update carries a
 * link-mic battle message.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;

public interface BattleMessageListener {

    void onBattleStarted(UserListChangedMessage userListChangedMessage);

    void onBattleUpdated(LinkMicBattleMessage linkMicBattleMessage);
}
