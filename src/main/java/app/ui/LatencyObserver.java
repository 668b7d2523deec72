/*
 * Inert implementation of the ImEventTracker contract. Every tracking, flush, reset and toggle
 * call returns immediately without recording, sending or storing anything, and event-name lookup
 * answers an empty string for any id, including null. Because it holds no state, instances can be
 * shared and called in any order from any thread. Callers that need a tracker object but must
 * produce no analytics can use it where a recording implementation would otherwise go.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class LatencyObserver implements ImEventTracker {
    @Override
    public void flush() {
    }

    /**
     * No lookup happens, so callers comparing the result against a real event name see the empty
     * string, not null.
     */
    @Override
    public String getEventNameById(Integer eventId) {
        return "";
    }

    /**
     * Nothing is buffered, so there is nothing to clear here or to send from flush.
     */
    @Override
    public void reset() {
    }

    /**
     * The flag is discarded, so later track calls stay no-ops whatever was enabled or disabled.
     */
    @Override
    public void setTrackingEnabled(String eventName, boolean enabled) {
    }

    @Override
    public void trackChatAction(SessionInfo sessionInfo, FeatureStatus status, String action, String actionType, String path, EventSender sender) {
    }

    @Override
    public void trackChatEntry(SessionInfo sessionInfo, FeatureStatus status, EventSender sender) {
    }

    @Override
    public void trackChatOpen(SessionInfo sessionInfo, FeatureStatus status, EventSender sender) {
    }

    @Override
    public void trackCommand(String command, String enterFrom, EventSender sender) {
    }

    @Override
    public void trackErrorCode(int errorCode, String message, String extra) {
    }

    @Override
    public void trackEvent(String eventName, String sceneId, String messageId, String error, String category, int result, int count, boolean hasCache, boolean isFailed) {
    }

    @Override
    public void trackExposure(String id, EventSender sender) {
    }

    @Override
    public void trackLinkClick(String targetUrl, String sourceUrl, boolean isSuccess, String errorMsg, EventSender sender) {
    }

    /**
     * Start and end times are ignored, and no duration is derived from them.
     */
    @Override
    public void trackLoadDuration(int startTime, int endTime, EventSender sender, String conversationId, String conversationType, String enterFrom) {
    }

    @Override
    public void trackMessage(ChatMessage4 message, EventSender sender, String enterFrom) {
    }

    @Override
    public void trackMessageSent(ChatMessage4 message, EventSender sender, String messageType, String enterFrom) {
    }

    @Override
    public void trackPayment(String sceneId, String messageType, String errorMsg, String category, Double value, EventSender sender) {
    }

    @Override
    public void trackRetry(int retryCount, String sceneId, String messageId, String actionType, String enterFrom, String errorMsg, EventSender sender) {
    }

    @Override
    public void trackSend(int retryCount, String sceneId, String messageId, boolean isSuccess, String errorMsg, String conversationType, String title, Long sendCost, String enterFrom, EventSender sender) {
    }

    @Override
    public void trackSimple(String eventName, EventSender sender) {
    }

    @Override
    public void trackCardShow(SessionInfo sessionInfo, FeatureStatus status, String messageType, String conversationType, Boolean isSuccess, Long id, String category, String messageId, String attachments, Double ratio, boolean sendResult, EventSender sender) {
    }
}
