/*
 * Maps a FallbackStatus onto the template component constant with the same numeric value, using
 * UNKNOWN when no component value matches; the argument must not be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;

public final class FallbackStatusConverter {

    public static final FallbackStatusComponent convert(FallbackStatus fallbackStatus) {
        for (FallbackStatusComponent value : FallbackStatusComponent.values()) {
            if (value.getValue() == fallbackStatus.getValue()) {
                return value;
            }
        }
        return FallbackStatusComponent.UNKNOWN;
    }
}
