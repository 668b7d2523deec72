package app.ui;

public final class MsgLookup {

    // Looks the message up by server id first, then falls back to the client id.
    public static ChatMessage findMessage(long serverMsgId, String clientMsgId) {
        ChatMessage message;
        // Ids of zero or below skip the server lookup. Callers pass -1 when serverMsgId failed to
        // parse.
        if (serverMsgId > 0L) {
            message = ImService.getImService(ImMessageRepository.HOLDER).getLatestMessage(serverMsgId);
            if (message != null) {
                return message;
            }
        } else {
            message = null;
        }
        // With an empty clientMsgId, a failed server lookup returns null.
        if (clientMsgId.length() > 0) {
            message = ImService.getImService(ImMessageRepository.HOLDER).getMessageByUuid(clientMsgId);
        }
        return message;
    }
}
