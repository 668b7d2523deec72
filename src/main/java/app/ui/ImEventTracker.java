/*
 * Contract for reporting chat events: sent messages, load results and durations, link clicks,
 * error codes, retries, chat open and entry, card exposure and payments, with an EventSender
 * argument on the methods that take one. The INSTANCE constant exposes LazyHolder8.INSTANCE, and
 * flush and reset take no arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImEventTracker {

    /**
     * Only source and errorMsg may be null; message and sender are required.
     */
    void trackMessageSent(@NotNull ChatMessage4 message, @NotNull EventSender sender, @Nullable String source, @Nullable String errorMsg);

    void trackEvent(@NotNull String eventName, @NotNull EventSender sender);

    /**
     * exp, scene and createTime are nullable strings; the outcome is passed as the isSuccess and
     * forcePush flags after the two int values.
     */
    void trackLoadResult(@NotNull String type,
                         @NotNull String source,
                         @Nullable String exp,
                         @Nullable String scene,
                         @Nullable String createTime,
                         int groupId,
                         int unused,
                         boolean isSuccess,
                         boolean forcePush);

    /**
     * Interface fields are implicitly public static final, so this value is bound once when the
     * interface is initialized.
     */
    @NotNull LazyHolder8 INSTANCE = LazyHolder8.INSTANCE;

    /** 切换是否启用特定模块埋点 */
    void setTrackingEnabled(@NotNull String module, boolean enabled);

    void trackLinkClick(@NotNull String eventName, @Nullable String category, boolean isSuccess, @NotNull String linkText, @NotNull EventSender sender);

    void trackErrorCode(int errorCode, @NotNull String message, @Nullable String detail);

    /**
     * The id is boxed but annotated non-null, and by contract a non-null name is returned.
     */
    @NotNull String getEventNameById(@NotNull Integer id);

    void trackLoadDuration(int action,
                           int duration,
                           @NotNull EventSender sender,
                           @NotNull String endTime,
                           @NotNull String startTime,
                           @NotNull String status);

    void trackCommand(@NotNull String messageId, @NotNull String source, @NotNull EventSender sender);

    /**
     * Only timestamp is nullable, as a boxed Long; every string parameter, errorMessage included,
     * is annotated non-null.
     */
    void trackSend(int accountType,
                   @NotNull String scene,
                   @NotNull String sessionId,
                   boolean isSuccess,
                   @NotNull String traceId,
                   @NotNull String localId,
                   @NotNull String errorMessage,
                   @Nullable Long timestamp,
                   @NotNull String customMessage,
                   @NotNull EventSender sender);

    /**
     * retryCount is a nullable boxed Double, so a count may be omitted.
     */
    void trackRetry(@NotNull String from,
                    @NotNull String action,
                    @NotNull String scene,
                    @NotNull String traceId,
                    @Nullable Double retryCount,
                    @NotNull EventSender sender);

    /**
     * The open, action, entry and card show methods each take the session and a
     * ConversationInfoBridge locator first and the sender last.
     */
    void trackChatOpen(@NotNull SessionInfo sessionInfo,
                       @NotNull ConversationInfoBridge locator,
                       @NotNull EventSender sender);

    void trackChatAction(@NotNull SessionInfo sessionInfo,
                         @NotNull ConversationInfoBridge locator,
                         @NotNull String message,
                         @NotNull String level,
                         @NotNull String context,
                         @NotNull EventSender sender);

    void trackChatEntry(@NotNull SessionInfo sessionInfo,
                        @NotNull ConversationInfoBridge locator,
                        @NotNull EventSender sender);

    /**
     * loading, duration and value are nullable boxed types that callers may omit, while isSuccess
     * is a primitive and always supplied.
     */
    void trackCardShow(@NotNull SessionInfo sessionInfo,
                       @NotNull ConversationInfoBridge locator,
                       @NotNull String action,
                       @NotNull String status,
                       @Nullable Boolean loading,
                       @Nullable Long duration,
                       @NotNull String source,
                       @NotNull String platform,
                       @NotNull String position,
                       @Nullable Double value,
                       boolean isSuccess,
                       @NotNull EventSender sender);

    void trackExposure(@NotNull String eventName, @NotNull EventSender sender);

    /**
     * Of the payment strings only platform may be null.
     */
    void trackPayment(int code,
                      @NotNull String status,
                      @NotNull String version,
                      @Nullable String platform,
                      @NotNull String currency,
                      @NotNull String amount,
                      @NotNull EventSender sender);

    void flush();

    void trackMessage(@NotNull ChatMessage4 message,
                      @NotNull EventSender sender,
                      @Nullable String messageId);

    void reset();
}
