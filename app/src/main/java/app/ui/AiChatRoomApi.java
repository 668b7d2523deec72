package app.ui;

/**
 * AI聊天室API
 */
public interface AiChatRoomApi extends ComponentMarker {}
