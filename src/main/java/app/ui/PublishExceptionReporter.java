/*
 * Decides whether publish exception reporting applies, and sends a publish_mob_exception event
 * with the reason code and, when a cause is given, its type and message.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PublishExceptionReporter {
    public static final boolean isEnabled(boolean turnOnRecognition) {
        // With SettingGroup632 at 1, turnOnRecognition must be true; FlagHolderRosemary must be 1
        // in every case.
        return (((Number) SettingGroup632.value.getValue()).intValue() != 1 || turnOnRecognition)
                && ((Number) FlagHolderRosemary.value.getValue()).intValue() == 1;
    }

    public static final void reportPublishException(int reason, Exception cause) {
        Pair[] args = new Pair[1];
        String throwableShort = String.valueOf(reason);
        args[0] = new Pair("exception_reason", throwableShort);
        Map map = MapUtils5.mutableMapOf(args);

        if (cause != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(cause.getClass().getSimpleName());
            String message = cause.getMessage();
            if (message != null) {
                builder.append(": ");
                builder.append(message);
            }
            String detail = builder.toString();
            // An IOException with the message disk full yields IOException: disk full; an
            // anonymous class with no message yields an empty string, so the key is left out.
            if (detail.length() > 0) {
                map.put("exception_type", detail);
            }
        }

        EventLogger13.trackEventAll("publish_mob_exception", map);
    }
}
