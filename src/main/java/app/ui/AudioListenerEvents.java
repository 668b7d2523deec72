/*
 * Static helpers, each taking an audio listener followed by event data: an audio id with an error
 * code and message, a device event, or a bare audio id. Each body holds no statements, so a call
 * returns without touching the listener.
 */
package app.ui;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.audio.ILyraxAudioListener;
import com.ss.lyrax.audio.LyraxAudioDeviceEventInfo;

public final class AudioListenerEvents {
    public static void dispatchAudioError(ILyraxAudioListener listener, String audioId, LyraxErrorCode errorCode, String message) {}
    public static void dispatchAudioDeviceEvent(ILyraxAudioListener listener, LyraxAudioDeviceEventInfo event) {}
    public static void dispatchAudioId(ILyraxAudioListener listener, String audioId) {}
}
