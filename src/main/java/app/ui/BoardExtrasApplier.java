/*
 * Decodes a Base64 byte payload into a map and copies every entry into an event log builder; a
 * null payload adds nothing.
 */
package app.ui;

import java.util.Map;

public final class BoardExtrasApplier {
    public static final void applyExtras(EventLogBuilder builder, byte[] extras) {
        if (extras != null) {
            for (Map.Entry<String, Object> entry : LiveUtilsKt.decodeBase64ToMap(extras).entrySet()) {
                builder.putValue(entry.getValue(), entry.getKey());
            }
        }
    }
}
