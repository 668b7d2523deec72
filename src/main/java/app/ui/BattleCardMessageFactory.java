/*
 * Converts a live message into a battle card tray item; the message must be a
 * LinkMicBattleItemCard or the cast throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard;

public final class BattleCardMessageFactory implements TrayMessageConverter {
    @Override
    public final ChatMessageTray toTray(LiveMessage message) {
        LinkMicBattleItemCard card = (LinkMicBattleItemCard) message;
        return new BattleCardMessage(card);
    }
}
