/*
 * Collects static hooks, one for each listener callback, each taking the listener followed by that
 * callback's own arguments. PusherSessionAdapter routes its profanity and encode bitrate callbacks
 * here. With these bodies, those two events stop in this class and reach no PusherCallback. The
 * other hooks mirror the remaining listener methods with the same parameter order.
 */
package app.ui;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.publisher.LyraxPublisherState;
import com.ss.lyrax.pushersession.ILyraxPusherSessionListener;
import com.ss.lyrax.pushersession.LyraxLiveStreamResult;
import com.ss.lyrax.pushersession.LyraxPusherStatistics;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxStreamProtocol;

/** Empty default handlers for listener callbacks. */
public final class PusherEventStubs {

    public static void notifyNetworkQuality(ILyraxPusherSessionListener listener, LyraxNetworkQualityStats stats) {
    }

    public static void notifyStatistics(ILyraxPusherSessionListener listener, LyraxPusherStatistics stats) {
    }

    public static void notifyLogJson(ILyraxPusherSessionListener listener, String json) {
    }

    public static void notifyFirstFrame(ILyraxPusherSessionListener listener, boolean success, boolean direct) {
    }

    public static void notifyProtocolChanged(ILyraxPusherSessionListener listener, LyraxStreamProtocol protocol) {
    }

    public static void notifyPublisherState(ILyraxPusherSessionListener listener, LyraxPublisherState state, LyraxErrorCode errorCode, int threshold) {
    }

    public static void notifyEncodeBitrate(ILyraxPusherSessionListener listener, int bitrate) {
    }

    /**
     * Called from the adapter's profanity callback with the message passed through unchanged.
     */
    public static void notifyProfanity(ILyraxPusherSessionListener listener, String message) {
    }

    public static void notifyError(ILyraxPusherSessionListener listener, int errorCode, int code, String message) {
    }

    public static void notifyLiveStreamChange(ILyraxPusherSessionListener listener, int streamIndex,int reason, LyraxLiveStreamResult result) {
    }
}
