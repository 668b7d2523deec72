/*
 * Converts a live message into a badge tray item; the message must be a LocalActionMessage or the
 * cast throws.
 */
package app.ui;

public final class BadgeMessageFactory implements TrayMessageConverter {
    @Override
    public final ChatMessageTray toTray(LiveMessage message) {
        LocalActionMessage localActionMessage = (LocalActionMessage) message;
        return new BadgeMessage(localActionMessage);
    }
}
