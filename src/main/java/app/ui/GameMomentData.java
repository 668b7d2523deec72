/*
 * Wraps one game moment that can come from three payload kinds, with momentType choosing which one
 * to read. Type 0 reads momentMessage, types 1 and 3 read clientAiMomentData, and type 2 reads
 * onDeviceMomentData. Each getter switches on the type and returns a default (an empty list, 0 or
 * "") when the payload or field is null or the type is unknown. Callers such as the validator and
 * the loggers read the moment only through these getters.
 */
package app.ui;

import com.bytedance.android.livesdk.game.data.GameClientAIMomentData;
import com.bytedance.android.livesdk.game.data.GameOnDeviceMomentData;
import com.bytedance.android.livesdk.model.message.GameMomentMessage;

import java.util.ArrayList;
import java.util.List;

public final class GameMomentData {
    /**
     * Picks the payload in use. Types 1 and 3 share clientAiMomentData and differ only in the
     * recognition method they report.
     */
    public int momentType;
    public GameMomentMessage momentMessage;
    public GameClientAIMomentData clientAiMomentData;
    public GameOnDeviceMomentData onDeviceMomentData;

    // Getter methods for moment data fields

    public List<Integer> getMomentEffects() {
        switch (momentType) {
            case 0:
                if (momentMessage != null && momentMessage.momentEffects != null) {
                    return momentMessage.momentEffects;
                } else {
                    return new ArrayList<>();
                }
            case 1:
            case 3:
                if (clientAiMomentData != null && clientAiMomentData.momentEffects != null) {
                    return clientAiMomentData.momentEffects;
                } else {
                    return new ArrayList<>();
                }
            case 2:
                if (onDeviceMomentData != null && onDeviceMomentData.momentEffects != null) {
                    return onDeviceMomentData.momentEffects;
                } else {
                    return new ArrayList<>();
                }
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Falls back to 0 for a missing payload or an unknown type.
     */
    public int getMessageType() {
        int messageType = 0;
        switch (momentType) {
            case 0:
                if (momentMessage != null) {
                    messageType = momentMessage.messageType;
                }
                break;
            case 1:
            case 3:
                if (clientAiMomentData != null) {
                    messageType = clientAiMomentData.messageType;
                }
                break;
            case 2:
                if (onDeviceMomentData != null) {
                    messageType = onDeviceMomentData.messageType;
                }
                break;
        }
        return messageType;
    }

    /**
     * An eventTime of 0 marks the moment as unusable to MomentValidator, which returns 1 for it.
     */
    public long getEventTime() {
        long eventTime = 0;
        switch (momentType) {
            case 0:
                if (momentMessage != null) {
                    eventTime = momentMessage.eventTime;
                }
                break;
            case 1:
            case 3:
                if (clientAiMomentData != null) {
                    eventTime = clientAiMomentData.eventTime;
                }
                break;
            case 2:
                if (onDeviceMomentData != null) {
                    // On-device moments use momentLiveDuration as their event time, not a separate
                    // eventTime field.
                    eventTime = onDeviceMomentData.momentLiveDuration;
                }
                break;
        }
        return eventTime;
    }

    /**
     * Gives the latest time a moment counts as valid. Type 0 and type 2 read a stored maxTime.
     * Types 1 and 3 derive it from eventTime, and unknown types get 0.
     */
    public long getMaxTime() {
        long maxTime = 0;
        switch (momentType) {
            case 0:
                if (momentMessage != null) {
                    maxTime = momentMessage.maxTime;
                }
                break;
            case 1:
                if (clientAiMomentData != null) {
                    maxTime = clientAiMomentData.eventTime;
                }
                // 5 seconds after the event time, also when no data is present
                maxTime += 5000;
                break;
            case 2:
                if (onDeviceMomentData != null) {
                    maxTime = onDeviceMomentData.maxTime;
                } else {
                    // A missing on-device payload gets the same 5000 fallback as a client moment
                    // with no data.
                    maxTime = 5000;
                }
                break;
            case 3:
                if (clientAiMomentData != null) {
                    maxTime = clientAiMomentData.eventTime;
                }
                maxTime += 5000;
                break;
        }
        return maxTime;
    }

    /**
     * Server moments always report "server". The other types copy the payload's value or leave ""
     * when it is absent.
     */
    public String getRecognitionEnd() {
        String recognitionEnd = "";
        switch (momentType) {
            case 0:
                recognitionEnd = "server";
                break;
            case 1:
                if (clientAiMomentData != null && clientAiMomentData.recognitionEnd != null) {
                    recognitionEnd = clientAiMomentData.recognitionEnd;
                }
                break;
            case 2:
                if (onDeviceMomentData != null && onDeviceMomentData.recognitionEnd != null) {
                    recognitionEnd = onDeviceMomentData.recognitionEnd;
                }
                break;
            case 3:
                if (clientAiMomentData != null && clientAiMomentData.recognitionEnd != null) {
                    recognitionEnd = clientAiMomentData.recognitionEnd;
                }
                break;
        }
        return recognitionEnd;
    }

    /**
     * Only type 2 reads the method from its payload. The other types use fixed labels, which is
     * how types 1 and 3 are told apart.
     */
    public String getRecognitionMethod() {
        String recognitionMethod = "";
        switch (momentType) {
            case 0:
                recognitionMethod = "OCR";
                break;
            case 1:
                recognitionMethod = "image";
                break;
            case 2:
                if (onDeviceMomentData != null && onDeviceMomentData.recognitionMethod != null) {
                    recognitionMethod = onDeviceMomentData.recognitionMethod;
                }
                break;
            case 3:
                recognitionMethod = "sound_effect";
                break;
        }
        return recognitionMethod;
    }

    /**
     * Every type reads the id from its own payload, and a missing payload or id gives "".
     */
    public String getUniqueId() {
        String uniqueId = "";
        switch (momentType) {
            case 0:
                if (momentMessage != null && momentMessage.uniqueId != null) {
                    uniqueId = momentMessage.uniqueId;
                }
                break;
            case 1:
                if (clientAiMomentData != null && clientAiMomentData.uniqueId != null) {
                    uniqueId = clientAiMomentData.uniqueId;
                }
                break;
            case 2:
                if (onDeviceMomentData != null && onDeviceMomentData.uniqueId != null) {
                    uniqueId = onDeviceMomentData.uniqueId;
                }
                break;
            case 3:
                if (clientAiMomentData != null && clientAiMomentData.uniqueId != null) {
                    uniqueId = clientAiMomentData.uniqueId;
                }
                break;
        }
        return uniqueId;
    }

    @Override
    public String toString() {
        // Builds the text with a builder from StringBuilderPool and turns it into a string through
        // toStringAndRecycle in one expression.
        return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain()
                .append("gameMomentType = ").append(momentType)
                .append(", uniqueId = ").append(getUniqueId())
                .append(" , messageType = ").append(getMessageType())
                .append(", recognitionEnd = ").append(getRecognitionEnd()));
    }
}
