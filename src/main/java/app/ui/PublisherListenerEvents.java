/*
 * Static helpers that each take a publisher listener first, followed by the data of one publisher
 * event. The data covers ids, local audio and video states, audio properties, mute changes,
 * network quality, publisher state with error code and reason, stream protocol, frame info and
 * performance alarms. Each body holds no statements, so a call returns at once without touching
 * the listener.
 */
package app.ui;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo;
import com.ss.lyrax.publisher.ILyraxPublisherListener;
import com.ss.lyrax.publisher.LyraxPublisherState;
import com.ss.lyrax.stream.LyraxAudioLocalState;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxStreamProtocol;
import com.ss.lyrax.stream.LyraxVideoLocalState;
import com.ss.lyrax.video.LyraxVideoFrameInfo;
import com.ss.lyrax.video.LyraxVideoPerformanceAlarmMode;
import com.ss.lyrax.video.LyraxVideoPerformanceAlarmReason;
import com.ss.lyrax.video.LyraxVideoSourceWantedData;

public final class PublisherListenerEvents {
    public static void dispatchSessionId(ILyraxPublisherListener l, String streamIndex) {}
    public static void dispatchAudioLocalState(ILyraxPublisherListener l, LyraxAudioLocalState state) {}
    public static void dispatchAudioProperties(ILyraxPublisherListener l, LyraxAudioPropertiesInfo info) {}
    public static void dispatchStarted(ILyraxPublisherListener l) {}
    public static void dispatchMuteChanged(ILyraxPublisherListener l, boolean isMute) {}
    public static void dispatchUserId(ILyraxPublisherListener l, String userId) {}
    public static void dispatchNetworkQuality(ILyraxPublisherListener l, LyraxNetworkQualityStats stats) {}
    /**
     * Takes three values for one state report, so callers must supply the error code and the int
     * reason together with the state.
     */
    public static void dispatchPublisherState(ILyraxPublisherListener l, LyraxPublisherState state, LyraxErrorCode errorCode, int reason) {}
    public static void dispatchStreamProtocol(ILyraxPublisherListener l, LyraxStreamProtocol protocol) {}
    public static void dispatchFrameInfo(ILyraxPublisherListener l, LyraxVideoFrameInfo frameInfo) {}
    public static void dispatchVideoLocalState(ILyraxPublisherListener l, LyraxVideoLocalState state) {}
    public static void dispatchPerformanceAlarm(ILyraxPublisherListener l, LyraxVideoPerformanceAlarmMode mode, LyraxVideoPerformanceAlarmReason reason, LyraxVideoSourceWantedData data) {}
    /**
     * Has the same parameter list as dispatchFrameInfo, so only the method name tells the two
     * calls apart.
     */
    public static void dispatchVideoFrame(ILyraxPublisherListener l, LyraxVideoFrameInfo videoFrameInfo) {}
}
