/*
 * Drives playback of one feed item through a bound PlayerManager. setAweme chooses the item to
 * play, using the forwarded item for type 13. bindPlayer attaches the manager, and also attaches
 * performance listeners when extraParams is already set. The play and prepare methods share one
 * guard order: isPlayable, then playStatus (0 for play, 2 for prepare), then a non-null play
 * address and player. After those checks, this controller's listener and the wrapper's surface are
 * installed before a start call. playWithPriority and playAtPosition skip the first two steps and
 * go through buildPlayRequest instead. Caption values come from an optional plugin service and
 * stay null when it is absent.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.IPrepareVideoCaptionUtil;
import com.ss.android.ugc.aweme.ITranslatedVideoUtil;
import com.ss.android.ugc.aweme.feed.controller.BaseController;
import com.ss.android.ugc.aweme.feed.model.Audio;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;

import java.util.HashMap;
import java.util.List;

public class BasePlayerController {
    /**
     * Obtained once from the surface view in the constructor; every start call takes its surface
     * from here.
     */
    public final VideoPlayerWrapper playerWrapper;
    public final OnUIPlayListener uiListener;
    public final BaseController controller;
    /**
     * Item actually played. It stays null until setAweme receives a non-null item, and while it is
     * null getPlayUrlModel returns null, so every play method stops before starting.
     */
    public Aweme playingAweme;
    /**
     * Passed to the start calls along with a flag saying whether it is non-null. bindPlayer
     * attaches performance listeners only when it is set.
     */
    public HashMap<String, Object> extraParams;
    /**
     * -1 until a start path passes isPlayable. It becomes 0 on play paths and 2 on prepare paths,
     * and it is set before the address and player checks, so it can change even when nothing
     * starts.
     */
    public int playStatus = -1;
    /**
     * Set to TRUE only by playWithPriority and playAtPosition, once their address and player
     * checks pass.
     */
    public Boolean playStarted = Boolean.FALSE;
    /**
     * Passed as is to startPlayback and startPlaybackFull; buildPlayRequest uses its own priority
     * argument instead.
     */
    public VideoBitrate2 playPriority = VideoBitrate2.Undefine;
    /**
     * Holds the wrapping item when setAweme was given a type-13 item, otherwise null. When set,
     * its aid takes precedence as the source id in getPlayUrlModel.
     */
    public Aweme originalAweme;
    /**
     * Copied into the extras of the request built by playWithDecodeOptions; a null value is sent
     * as an empty string.
     */
    public String gec;
    /**
     * May be null, or replaced by bindPlayer at any time, so every method that uses it checks for
     * null first.
     */
    public PlayerManager player;
    /**
     * Set by bindPlayer only when extraParams is non-null, so it can still hold a SimPlayer from
     * an earlier bind.
     */
    public SimPlayer playbackState;
    /**
     * Copied into both kinds of request: softDecode in buildPlayRequest and forceSoftwareDecode on
     * the request from playWithDecodeOptions.
     */
    public boolean forceSoftwareDecode = false;
    public String sessionId;

    /**
     * Obtains the player wrapper for the given surface view; no PlayerManager is bound until
     * bindPlayer is called.
     */
    public BasePlayerController(BaseVideoSurfaceView surfaceView, OnUIPlayListener listener) {
        this.playerWrapper = VideoPlayerWrapper.obtainPlayer(surfaceView);
        this.uiListener = listener;
        this.controller = null;
    }

    public static Video extractVideo(Aweme aweme) {
        return aweme == null ? null : aweme.getVideo();
    }

    /**
     * Looks up the play address for playingAweme and, as a side step, stamps the video with a
     * source id. It returns null when there is no item, no video or no proper play address, and
     * every play path treats that as a reason to stop. When the translated-video service is
     * registered, it is asked about the item first.
     */
    public final VideoUrlModel getPlayUrlModel() {
        ITranslatedVideoUtil translatedUtil = PluggableExtentionKt.pluggableSpi(ITranslatedVideoUtil.class);
        if (translatedUtil != null) {
            translatedUtil.getTranslatedVideo(playingAweme);
        }
        Video video = extractVideo(playingAweme);
        if (video == null) return null;
        VideoUrlModel properPlayAddr = video.getProperPlayAddr();
        if (properPlayAddr == null) return null;
        // A forwarded item is tagged with the wrapper's aid and a plain item with its own.
        // playingAweme is non-null here, because a null item yields a null video above.
        Aweme source = originalAweme != null ? originalAweme : playingAweme;
        video.setRationAndSourceId(source.getAid());
        return properPlayAddr;
    }

    /**
     * Returns true only when the wrapper reports that it is playing and the item is not marked
     * deleted.
     */
    public final boolean isPlayable() {
        if (playerWrapper.isPlaying()) {
            Aweme aweme = playingAweme;
            // A null item, or one with no status, counts as not deleted; only a status whose
            // isDelete is true makes the check fail.
            if (aweme == null || AwemeExtKt.getStatusSafety(aweme) == null
                    || !AwemeExtKt.getStatusSafety(playingAweme).isDelete()) {
                if (TextUtils.isEmpty(null)) {
                    BaseController baseController = controller;
                    if (baseController != null) {
                        baseController.getEventType();
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void detachListener() {
        // Clears the listener only when hasListener reports this controller's listener; otherwise
        // the manager is left as it is.
        if (player != null && player.hasListener(uiListener)) {
            player.setListener(null);
        }
    }

    public final long getCurrentPosition() {
        // Returns 0 when no player is bound.
        return player != null ? player.getCurrentPosition() : 0L;
    }

    /**
     * Builds the request used by playWithPriority and playAtPosition. It combines a converted
     * SimVideo, the cookie flag, the session id, an audio list and, when the caption service
     * exists, its play address.
     */
    public final VideoRequest buildPlayRequest(Video video, int startPosition, VideoBitrate2 priority) {
        PlayerConfigBuilder configBuilder = new PlayerConfigBuilder();
        SimVideo simVideo = SimVideoConverter2.convert(video);
        VideoRequest request = configBuilder.request;
        request.simVideo = simVideo;
        request.fromPlayRequest = true;
        boolean cookie = video.isNeedSetCookie();
        configBuilder.request.needSetCookie = cookie;
        configBuilder.setSessionId(sessionId);
        Aweme aweme = playingAweme;
        // The audio list is tagged with the caller name and the item's aid, which is null when no
        // item is set.
        List<SimAudio> audioList = Audio.convertToSimAudio(video, null, "getPlayRequest", aweme == null ? null : aweme.getAid());
        configBuilder.request.audioList = audioList;
        IPrepareVideoCaptionUtil captionUtil = PluggableExtentionKt.pluggableSpi(IPrepareVideoCaptionUtil.class);
        if (captionUtil != null) {
            PlayAddressHolder addr = captionUtil.prepareCaption(playingAweme);
            configBuilder.request.playAddress = addr;
        }
        // Undefine keeps the builder's default bitrate; any other priority is written through.
        if (priority != VideoBitrate2.Undefine) {
            configBuilder.request.bitrate = priority;
        }
        // Only positive positions are written. The -1 from playWithPriority and a 0 from
        // playAtPosition both leave the builder's default, while 1500 would be written as is.
        if (startPosition > 0) {
            configBuilder.request.startPosition = startPosition;
        }
        configBuilder.request.softDecode = forceSoftwareDecode;
        return configBuilder.build();
    }

    public final void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * A reason of zero or less takes the playWithDecodeOptions path. A positive reason, for
     * example 3, goes straight to startPlayback with that reason.
     */
    public final void playVideo(int reason) {
        if (reason <= 0) {
            playWithDecodeOptions();
            return;
        }
        if (!isPlayable()) return;
        playStatus = 0;
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        // The listener and surface are installed before the start call, so the start runs with
        // this controller's callbacks and the wrapper's current surface.
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        // Both caption values stay null when the plugin service is not registered.
        IPrepareVideoCaptionUtil captionUtil = PluggableExtentionKt.pluggableSpi(IPrepareVideoCaptionUtil.class);
        CaptionSettings settings = null;
        PlayAddressHolder addr = null;
        if (captionUtil != null) {
            settings = captionUtil.getCaptionSettings(playingAweme);
            addr = captionUtil.prepareCaption(playingAweme);
        }
        player.startPlayback(
                extractVideo(playingAweme),
                PhotoCheck.isPhoto(playingAweme),
                uiListener,
                reason,
                extraParams != null,
                extraParams,
                settings,
                addr,
                playPriority,
                sessionId);
    }

    /**
     * Follows the same guard order as playVideo, but starts through startPlaybackFull with reason
     * 0 and a true flag.
     */
    public final void playInternal() {
        if (!isPlayable()) return;
        playStatus = 0;
        try {
            if (getPlayUrlModel() == null) return;
            if (player == null) return;
            player.setListener(uiListener);
            player.setSurface(playerWrapper.getSurface());
            IPrepareVideoCaptionUtil captionUtil = PluggableExtentionKt.pluggableSpi(IPrepareVideoCaptionUtil.class);
            CaptionSettings settings = null;
            PlayAddressHolder addr = null;
            if (captionUtil != null) {
                settings = captionUtil.getCaptionSettings(playingAweme);
                addr = captionUtil.prepareCaption(playingAweme);
            }
            player.startPlaybackFull(
                    extractVideo(playingAweme),
                    PhotoCheck.isPhoto(playingAweme),
                    uiListener,
                    0,
                    settings,
                    addr,
                    true,
                    extraParams != null,
                    extraParams,
                    playPriority,
                    sessionId);
        } catch (Exception ex) {
            // Any exception from the checks or the start is only logged, so callers never see it
            // and playStatus stays 0.
            ViewUtils5.logException(ex);
        }
    }

    /**
     * Unlike the isPlayable paths, this neither checks isPlayable nor touches playStatus. It marks
     * playStarted and sends a request with no start position and the given bitrate.
     */
    public final void playWithPriority(VideoBitrate2 priority) {
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        playStarted = Boolean.TRUE;
        Video video = extractVideo(playingAweme);
        PhotoCheck.isPhoto(playingAweme);
        VideoRequest request = buildPlayRequest(video, -1, priority);
        player.playRequest(request);
    }

    /**
     * Works like playWithPriority, but passes a start position that buildPlayRequest applies only
     * when it is positive.
     */
    public final void playAtPosition(int position, VideoBitrate2 priority) {
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        playStarted = Boolean.TRUE;
        Video video = extractVideo(playingAweme);
        PhotoCheck.isPhoto(playingAweme);
        VideoRequest request = buildPlayRequest(video, position, priority);
        player.playRequest(request);
    }

    /**
     * Reason-0 start, used by playVideo for non-positive reasons. With LazyBoolSwitchC enabled it
     * builds a PlayRequest itself; otherwise it calls startPlayback exactly as playVideo would
     * with reason 0.
     */
    public final void playWithDecodeOptions() {
        if (!isPlayable()) return;
        playStatus = 0;
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        IPrepareVideoCaptionUtil captionUtil = PluggableExtentionKt.pluggableSpi(IPrepareVideoCaptionUtil.class);
        CaptionSettings settings = null;
        PlayAddressHolder addr = null;
        if (captionUtil != null) {
            settings = captionUtil.getCaptionSettings(playingAweme);
            addr = captionUtil.prepareCaption(playingAweme);
        }
        if (LazyBoolSwitchC.isEnabled()) {
            Video video = extractVideo(playingAweme);
            boolean isPhoto = PhotoCheck.isPhoto(playingAweme);
            boolean isLivePhoto = LivePhotoUtils.isLivePhoto(playingAweme);
            PlayConfig config = PlayConfigFactory.create();
            config.sessionId = sessionId;
            HashMap<String, String> extras = new HashMap<>();
            // The extras map always carries a gec key, which is empty when gec is null.
            if (gec == null) {
                extras.put("gec", "");
            } else {
                extras.put("gec", gec);
            }
            config.extras = extras;
            // The config level is considered only for photo-mode items that are not live photos,
            // and only while HomepageHotGate is active. For example, a live photo keeps whatever
            // level PlayConfigFactory gave it.
            boolean enabled = HomepageHotGate.isActive()
                    && AwemeExtKt.isPhotoMode(playingAweme)
                    && !LivePhotoUtils.isLivePhoto(playingAweme);
            if (enabled) {
                // Both gate checks set the same level, so the level is set when at least one of
                // them passes.
                if (HomepageHotGate.isEnabledFor(null)) {
                    config.configLevel = ConfigLevelHelper.getLevel();
                } else if (HomepageHotGate.isEnabledDefault()) {
                    config.configLevel = ConfigLevelHelper.getLevel();
                }
            }
            // Requested at the SuperHigh resolution level, together with the config, caption
            // values and photo flags computed above.
            PlayRequest request = new PlayRequest(video, null, ResolutionLevel.SuperHigh, 0, config, settings, addr, false, isPhoto, isLivePhoto, false, false, 0, false, false, false, 0, null, false);
            request.extraParams = extraParams;
            // softDecodeRequired is always true on this path, while forceSoftwareDecode follows
            // the field.
            request.softDecodeRequired = true;
            request.forceSoftwareDecode = forceSoftwareDecode;
            StringBuilderUtils.logDebug(StringBuilderUtils.newBuilder().append("getPlayDataWrapper, forceUseSoftwareDecode: ").append(forceSoftwareDecode));
            player.startPlaybackRequest(request, uiListener);
        } else {
            player.startPlayback(extractVideo(playingAweme), PhotoCheck.isPhoto(playingAweme), uiListener, 0, extraParams != null, extraParams, settings, addr, playPriority, sessionId);
        }
    }

    /**
     * A null item is ignored, and the previous item stays.
     */
    public final void setAweme(Aweme aweme) {
        if (aweme == null) return;
        // A type-13 item wraps a forwarded item: the wrapper is kept as originalAweme and the
        // forwarded item is the one played.
        if (aweme.getAwemeType() == 13) {
            originalAweme = aweme;
            playingAweme = aweme.getForwardItem();
        } else {
            // Clearing originalAweme stops an earlier wrapper's aid from being used as the source
            // id.
            originalAweme = null;
            playingAweme = aweme;
        }
    }

    /**
     * The manager is stored even when it is null, which unbinds it.
     */
    public final void bindPlayer(PlayerManager pm) {
        player = pm;
        // Listeners are attached only if extraParams is already set, so extraParams must be
        // assigned before this call. Each call adds another callback and event logger.
        if (pm != null && extraParams != null) {
            SimPlayer simPlayer = pm.getSimPlayer();
            playbackState = simPlayer;
            if (simPlayer != null) {
                PerfEvents perfEvents = simPlayer.getPerfEvents();
                perfEvents.addListener(new PlayerPerfCallback(this));
                playbackState.getPerfEvents().addEventLogger(new PlayEventLogger());
            }
        }
    }

    /**
     * Prepare path: it uses the same guards as play, marks playStatus 2 and starts at position 0
     * without caption values.
     */
    public final void prepareVideo() {
        if (!isPlayable()) return;
        playStatus = 2;
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        player.startPlaybackAt(
                extractVideo(playingAweme),
                PhotoCheck.isPhoto(playingAweme),
                0,
                extraParams != null,
                extraParams);
    }

    /**
     * Same as prepareVideo, but starts at the given position.
     */
    public final void prepareVideoAt(int position) {
        if (!isPlayable()) return;
        playStatus = 2;
        if (getPlayUrlModel() == null) return;
        if (player == null) return;
        player.setListener(uiListener);
        player.setSurface(playerWrapper.getSurface());
        player.startPlaybackAt(
                extractVideo(playingAweme),
                PhotoCheck.isPhoto(playingAweme),
                position,
                extraParams != null,
                extraParams);
    }
}
