/*
 * Maps IMListenerType ordinals to switch case numbers. Only ASYNC is mapped, to 1; every other
 * constant stays 0 and falls to a switch's default branch.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;

/**
 * Ordinal lookup table used by switches over {@link IMListenerType}.
 */
public final class ListenerTypeSwitchMap {
    public static final int[] $SwitchMap$com$ss$ugc$live$sdk$message$interfaces$IMListenerType;

    static {
        int[] ordinals = new int[IMListenerType.values().length];
        try {
            ordinals[IMListenerType.ASYNC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$ugc$live$sdk$message$interfaces$IMListenerType = ordinals;
    }
}
