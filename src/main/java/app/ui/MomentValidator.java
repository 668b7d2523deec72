/*
 * Checks whether a game moment is still usable at a given time and returns 0, or a code for the
 * first failed check. Code 1 means no event time, 2 means past the time window, and 3 means a
 * server moment arrived before its event time.
 */
package app.ui;

import com.bytedance.android.livesdk.game.data.GameOnDeviceMomentData;
import com.bytedance.android.livesdk.model.message.GameMomentMessage;

public final class MomentValidator {
    public static final int RESULT_OK = 0;

    /**
     * Validates a moment against the provided time.
     *
     * @param moment the GameMomentData to validate
     * @param time the time value to validate against
     * @return RESULT_OK if valid, or an error code (1, 2, or 3) otherwise
     */
    public static int validate(GameMomentData moment, long time) {
        long eventTime = moment.getEventTime();
        // Covers missing payloads too, since getEventTime returns 0 when the payload is null.
        if (eventTime == 0L) {
            return 1;
        } else {
            int momentType = moment.momentType;
            long maxTime;
            switch (momentType) {
                case 0:
                case 1:
                    maxTime = moment.getMaxTime();
                    // Example: a type 1 moment with eventTime 10000 gets maxTime 15000, so time
                    // 16000 returns 2 and time 14000 passes.
                    if (time > maxTime) {
                        return 2;
                    }
                    break;
                case 2:
                    long momentDelay = 0L;
                    GameOnDeviceMomentData onDeviceMomentData = moment.onDeviceMomentData;
                    if (onDeviceMomentData != null) {
                        momentDelay = onDeviceMomentData.momentDelay;
                    }

                    maxTime = moment.getMaxTime();
                    // For on-device moments the stored delay, not the passed time, is compared
                    // with maxTime; a missing payload counts as delay 0.
                    if (momentDelay > maxTime) {
                        return 2;
                    }
                    break;
                case 3:
                    maxTime = moment.getMaxTime();
                    if (time > maxTime) {
                        return 2;
                    }
                    break;
                default:
                    // No validation needed for unknown moment types
                    break;
            }

            // Only server moments get the lower bound. Example: with eventTime 10000, time 9000
            // returns 3.
            if (moment.momentType == 0) {
                long eventTimeLocal = 0;
                GameMomentMessage momentMessage = moment.momentMessage;
                if (momentMessage != null) {
                    eventTimeLocal = momentMessage.eventTime;
                }

                if (time < eventTimeLocal) {
                    return 3;
                }
            }

            return 0;
        }
    }
}
