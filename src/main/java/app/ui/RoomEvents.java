/*
 * Static helpers, one per room event, each taking a room listener first and that event's data
 * after it. The events span stream errors, additions, updates and removals; subscribers and their
 * readiness; forwarded streams; room connect, reconnect, leave, errors, info and stats; user info,
 * status, messages, visibility and publishing; audio properties; network quality; publisher and
 * subscriber stats; timeouts and delays; and transcoder mixing results. Each body holds no
 * statements, so a call returns at once without touching the listener, even when the listener
 * passed is null.
 */
package app.ui;

import com.ss.lyrax.ILyraxSubscriber;
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo;
import com.ss.lyrax.room.ILyraxRoomListener;
import com.ss.lyrax.room.LyraxForwardStreamEventInfo;
import com.ss.lyrax.room.LyraxForwardStreamStateInfo;
import com.ss.lyrax.room.LyraxRoomStats;
import com.ss.lyrax.room.LyraxStream;
import com.ss.lyrax.room.LyraxStreamRemoveReason;
import com.ss.lyrax.room.LyraxUserInfo;
import com.ss.lyrax.room.LyraxUserVisibilityChangeError;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxPublisherStats;
import com.ss.lyrax.stream.LyraxStreamIndex;
import com.ss.lyrax.stream.LyraxStreamKey;
import com.ss.lyrax.stream.LyraxStreamMediaType;
import com.ss.lyrax.stream.LyraxSubscriberStats;
import com.ss.lyrax.transcoder.LyraxTranscoderMixingErrorCode;
import com.ss.lyrax.transcoder.LyraxTranscoderMixingEvent;
import com.ss.lyrax.transcoder.LyraxTranscoderMixingType;

public final class RoomEvents {
    /**
     * Stream-level errors are keyed by a stream key, while dispatchRoomError below is keyed by a
     * room id string; both pair an int code with a message.
     */
    public static void dispatchStreamError(ILyraxRoomListener listener, LyraxStreamKey streamKey, int errorCode, String message) {}
    public static void dispatchUserToggled(ILyraxRoomListener listener, String userId, boolean isMuted) {}
    public static void dispatchSubscriber(ILyraxRoomListener listener, LyraxStreamKey streamKey, ILyraxSubscriber subscriber) {}
    public static void dispatchForwardStreamEvents(ILyraxRoomListener listener, LyraxForwardStreamEventInfo[] infos) {}
    public static void dispatchForwardStates(ILyraxRoomListener listener, LyraxForwardStreamStateInfo[] infos) {}
    public static void dispatchRoomConnected(ILyraxRoomListener listener) {}
    public static void dispatchRoomLeft(ILyraxRoomListener listener) {}
    public static void dispatchAudioProperties(ILyraxRoomListener listener, LyraxAudioPropertiesInfo[] infos) {}
    public static void dispatchPublisherStats(ILyraxRoomListener listener, LyraxStreamIndex streamIndex, LyraxPublisherStats stats) {}
    /**
     * Takes the local network stats as one object and the remote stats as an array, whereas the
     * publisher network helper takes a single stats object.
     */
    public static void dispatchNetworkQuality(ILyraxRoomListener listener, LyraxNetworkQualityStats localStats, LyraxNetworkQualityStats[] remoteStats) {}
    /**
     * Takes the same array as dispatchAudioProperties, plus an int audioIndex.
     */
    public static void dispatchAudioPropertiesIndexed(ILyraxRoomListener listener, LyraxAudioPropertiesInfo[] infos, int audioIndex) {}
    public static void dispatchSubscriberStats(ILyraxRoomListener listener, LyraxStreamKey streamKey, LyraxSubscriberStats stats) {}
    public static void dispatchStreamAdded(ILyraxRoomListener listener, LyraxStream stream) {}
    public static void dispatchSubscriberReady(ILyraxRoomListener listener, LyraxStreamKey streamKey, ILyraxSubscriber subscriber) {}
    public static void dispatchRoomMessage(ILyraxRoomListener listener, String userId, String message) {}
    /**
     * Here the error code is a long and the duration an int, while dispatchDelay takes a long
     * duration and an int elapsed time, so a swapped pair of numbers would not be caught.
     */
    public static void dispatchTimeout(ILyraxRoomListener listener, long errorCode, int duration) {}
    public static void dispatchRoomError(ILyraxRoomListener listener, String roomId, int errorCode, String message) {}
    public static void dispatchRoomStats(ILyraxRoomListener listener, LyraxRoomStats stats) {}
    public static void dispatchStreamUpdated(ILyraxRoomListener listener, LyraxStream stream) {}
    /**
     * taskId and roomId are both Strings and sit apart in the list, so passing them in swapped
     * positions still compiles.
     */
    public static void dispatchTranscoderMixing(ILyraxRoomListener listener, LyraxTranscoderMixingEvent event, String taskId, LyraxTranscoderMixingErrorCode errorCode, int outputWidth, String roomId, LyraxTranscoderMixingType mixingType) {}
    /**
     * Takes the whole stream object, while dispatchStreamRemovedWithReason takes only a stream key
     * and a media type with the reason.
     */
    public static void dispatchStreamRemoved(ILyraxRoomListener listener, LyraxStream stream, LyraxStreamRemoveReason reason) {}
    public static void dispatchRoomReconnecting(ILyraxRoomListener listener) {}
    public static void dispatchRoomInfo(ILyraxRoomListener listener, String roomId, String info) {}
    public static void dispatchUserInfo(ILyraxRoomListener listener, LyraxUserInfo info, int infoCode) {}
    public static void dispatchUserStatus(ILyraxRoomListener listener, String userId, int status) {}
    public static void dispatchUserMessage(ILyraxRoomListener listener, String userId, String message) {}
    public static void dispatchDelay(ILyraxRoomListener listener, long duration, int elapsedTime) {}
    /**
     * The boolean comes before the media type, unlike dispatchStreamRemovedWithReason, where the
     * media type directly follows the key.
     */
    public static void dispatchStreamMediaState(ILyraxRoomListener listener, LyraxStreamKey streamKey, boolean isEnabled, LyraxStreamMediaType mediaType) {}
    public static void dispatchUserLeft(ILyraxRoomListener listener, String userId) {}
    public static void dispatchUserOffline(ILyraxRoomListener listener, String userId) {}
    public static void dispatchStreamRemovedWithReason(ILyraxRoomListener listener, LyraxStreamKey streamKey, LyraxStreamMediaType mediaType, LyraxStreamRemoveReason reason) {}
    /**
     * Pairs the new visibility with an error value, so callers pass both even when the change
     * succeeds.
     */
    public static void dispatchVisibilityChanged(ILyraxRoomListener listener, boolean visible, LyraxUserVisibilityChangeError visibilityError) {}
    public static void dispatchUserPublishChanged(ILyraxRoomListener listener, String userId, boolean isPublished) {}
}
