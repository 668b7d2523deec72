/*
 * Static lookup tables that map constants of three Lyrax enums, stream protocol, network quality
 * and publisher state, to small fixed case numbers. Each array is sized to its enum's constant
 * count and indexed by ordinal; listed constants get 1 upward in listing order and all other slots
 * stay 0. Every assignment sits in its own try block catching NoSuchFieldError, so if a listed
 * constant does not exist in the enum at run time its slot stays 0 and the class still
 * initialises. Code switching on these enums reads the case number from here instead of using the
 * ordinal directly.
 */
package app.ui;

import com.ss.lyrax.net.LyraxNetworkQuality;
import com.ss.lyrax.publisher.LyraxPublisherState;
import com.ss.lyrax.stream.LyraxStreamProtocol;

public final class LyraxEnumSwitchMaps {
    /**
     * Sized from values() at initialisation, so the table always covers every constant the enum
     * has at run time.
     */
    public static final int[] $SwitchMap$com$ss$lyrax$stream$LyraxStreamProtocol = new int[LyraxStreamProtocol.values().length];
    public static final int[] $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality;
    public static final int[] $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState;

    static {
        try {
            // RTP maps to 1 and RTMP to 2; a protocol added later maps to 0.
            $SwitchMap$com$ss$lyrax$stream$LyraxStreamProtocol[LyraxStreamProtocol.RTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$stream$LyraxStreamProtocol[LyraxStreamProtocol.RTMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Network quality gets case numbers 1 through 6, from EXCELLENT to DOWN, in the order
        // listed below.
        $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality = new int[LyraxNetworkQuality.values().length];
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.EXCELLENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.POOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.BAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.VERYBAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$net$LyraxNetworkQuality[LyraxNetworkQuality.DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Publisher state gets 1 through 5, from CONNECTING to STOP; any unlisted state keeps 0.
        $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState = new int[LyraxPublisherState.values().length];
        try {
            $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState[LyraxPublisherState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState[LyraxPublisherState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState[LyraxPublisherState.RECONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState[LyraxPublisherState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ss$lyrax$publisher$LyraxPublisherState[LyraxPublisherState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
