/*
 * Drives playback for one search video card. The constructor wraps the given view in a
 * VideoPlayerWrapper. play and playVideo check a chain of preconditions, obtain a player through
 * ensurePlayer and start it in doPlayInternal. prepareNextVideo warms a player without starting
 * it, and preloadOnEnterDetail hands the player to PlayerManager3 for a detail page. The player,
 * aweme, progress tracker and share info all live in dataProvider, so other holders of that
 * provider see the same player. playState, hasFirstFrame, prepareNextDone and the one-shot
 * needUpdateSurface flag gate repeated calls, and release runs resetPlayer and then
 * clearSurfaceLayer.
 */
package app.ui;

import android.graphics.Matrix;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService;
import com.ss.android.ugc.aweme.feed.model.Audio;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.aweme.feed.model.CaptionModel;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.videoview.SurfaceViewWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class MediaBoxController implements MuteStateSource {

    /**
     * Holds the state this controller shares with other code: the current player, aweme, progress
     * tracker, play order and share info. The controller reads and writes dataProvider.player and
     * keeps no player reference of its own.
     */
    public final VideoDataProvider dataProvider;
    public final HostCallback hostCallback;

    public final View view;
    public final VideoPlayerWrapper videoWrapper;
    public final boolean preloadEnabled;
    /**
     * Passed to the player by setSurface in both doPlayInternal and prepareNextVideo; it is not
     * assigned anywhere in this class, so it is null until set from outside.
     */
    public Surface playerSurface;
    /**
     * Created lazily by doPlayInternal and then reused for every later play; prepareNextVideo
     * passes whatever value is here, which is null if doPlayInternal has not yet run.
     */
    public PlayerListener3 playerListener;
    /**
     * Selects the sizing rule in updateSurfaceSize and updateTextureSize: 1 fits the whole video
     * inside the parent, 2 covers the parent and crops the overflow, 3 matches the parent's width.
     * Any other value applies no transform but still clears needUpdateSurface.
     */
    public int scaleMode;
    public CardModule secondaryHolder;
    public ViewHolderPrimary primaryHolder;
    public AdPlaybackListener boxListener;
    public String sceneFrom = "";
    public String gecId;
    public PlayerOptions playerCallback;
    public SearchPlayListener playTrace;
    /**
     * Child SurfaceControl under the SurfaceView's own surface control. getSurfaceLayer creates it
     * lazily and caches it; clearSurfaceLayer releases it and sets it back to null.
     */
    public SurfaceControl surfaceLayer;
    /**
     * When true, prepareNextVideo refuses to prepare and preloadOnEnterDetail skips its preload
     * and prerender work; resetPlayer clears it.
     */
    public boolean hasFirstFrame;
    /**
     * Set only after prepareNext has been issued, so a second prepareNextVideo call is rejected
     * until resetPlayer clears the flag.
     */
    public boolean prepareNextDone;
    /**
     * Last caption choice stored by setSubtitleInfo; setPlayerCallback(null) drops it.
     */
    public SwitchCaptionData subtitleSelection;
    public int lastSurfaceMode;
    public int surfaceLayerSlot;
    public int surfaceLayerState;
    /**
     * One-shot guard for the size methods. The first call with usable sizes applies a transform
     * and sets this to false, and later calls return at once. Only clearSurfaceLayer sets it back
     * to true.
     */
    public boolean needUpdateSurface = true;

    /**
     * Seek position recorded by seekTo while the player is not playing; clearSeek resets it to 0.
     */
    public int pendingSeekPos;
    /**
     * Set by seekTo while the player is not playing. When it is set, pause also clears the seek on
     * the player.
     */
    public boolean seekPending;
    /**
     * Built by bindAweme from the search params and play order, and attached to each PlayRequest
     * as extraParams.
     */
    public HashMap<String, Object> playParams;
    // 0 idle, 1 play requested, 2 paused, 4 play deferred until the video view is ready
    public int playState;
    /**
     * Cleared to false on every bindAweme.
     */
    public boolean bindReset;

    /**
     * Requires the view to be a ClosableVideoView or a BitmapVideoView; any other type throws
     * IllegalArgumentException. The scale mode starts at 2 (cover), and an attach-state listener
     * and a surface callback are registered before the constructor returns.
     */
    public MediaBoxController(View videoView, HostCallback hostCallback,
                              VideoDataProvider dataProvider, boolean preloadEnabled) {
        this.view = videoView;
        this.hostCallback = hostCallback;
        this.dataProvider = dataProvider;
        this.preloadEnabled = preloadEnabled;
        this.lastSurfaceMode = -1;
        VideoPlayerWrapper videoView_ = null;
        // For a ClosableVideoView the wrapper is cached in the view's tag. Controllers built later
        // on the same recycled view then reuse one wrapper instead of wrapping the view a second
        // time.
        if (videoView instanceof ClosableVideoView) {
            ClosableVideoView liveVideoPlayerView = (ClosableVideoView) videoView;
            Object tag = liveVideoPlayerView.getTag();
            if (tag instanceof VideoPlayerWrapper) {
                videoView_ = (VideoPlayerWrapper) tag;
            } else {
                videoView_ = new VideoPlayerWrapper();
                SurfaceViewWrapper surfaceViewWrapper = new SurfaceViewWrapper(liveVideoPlayerView);
                videoView_.player = surfaceViewWrapper;
                liveVideoPlayerView.setTag(videoView_);
            }
            videoWrapper = videoView_;
        } else if (videoView instanceof BitmapVideoView) {
            // A BitmapVideoView gets its wrapper from VideoPlayerWrapper.obtainPlayer, not from
            // the tag cache.
            videoWrapper = VideoPlayerWrapper.obtainPlayer((BitmapVideoView) videoView);
        } else {
            throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("videoView is unsupported type, it is: ").append(videoView)));
        }
        this.scaleMode = 2;

        videoView.addOnAttachStateChangeListener(new AttachStateListener3(this, 2));

        videoWrapper.addListener(new SurfaceCallback2(this));
        if (MuteStateSource.DEBUG) {
            // A negative crosstalkState means the test setting has not been read yet. It is
            // fetched once and cached, then copied into scaleMode for every later controller built
            // in debug mode.
            if (SharedPlayerFlag.crosstalkState < 0) {
                SharedPlayerFlag.crosstalkState = SettingsProvider.getPrimaryProvider().getInt(31744, 2, "search_player_resize_mode_for_test", true);
            }
            scaleMode = SharedPlayerFlag.crosstalkState;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("init, ").append(toDebugString()).append(", videoView: ").append(videoView instanceof SurfaceView ? "surfaceView" : "textureView"));
        }
    }

    /**
     * Returns the player in this order: the one already in dataProvider, then the one in the
     * shared PlayShareInfo, then a fresh one from PlayerFactory. A fresh player is also stored
     * into the share info, so other holders of that info reuse it. The perf logger and event
     * binder are attached each time a player is taken into dataProvider here, but not when
     * dataProvider already had one.
     */
    public final Player3 ensurePlayer() {
        VideoDataProvider dataProvider = this.dataProvider;
        Player3 player = dataProvider.player;
        if (player != null) {
            return player;
        }
        PlayShareInfo shareInfo = dataProvider.getPlayShareInfo();
        String source;
        if (shareInfo != null && shareInfo.player != null) {
            player = shareInfo.player;
            source = "shareInfo's player";
        } else {
            if (shareInfo != null) {
                // A newly created player carries none of the shared progress, so the duration held
                // in the share info is reset to -1.
                shareInfo.duration = -1;
            }
            player = PlayerFactory.instance.create();
            if (shareInfo != null) {
                shareInfo.player = player;
            }
            source = "player pool allocate";
        }
        dataProvider.player = player;
        PlayerInternal internal = player.getInternal();
        if (internal != null) {
            internal.getPerfEvents().setLogger(new PlayEventLogger());
            internal.getPerfEvents().addBinder(new PlayerEventBinder(this));
        }
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create player, ").append(toDebugString()).append(", source: ").append(source));
        }
        return player;
    }

    /**
     * Does nothing when dataProvider has no player, so callers must run ensurePlayer first, as
     * playVideo does. position is the start offset handed to the PlayRequest. The method fills in
     * the scene, the gec extra, the photo-mode level and a resolution level, then starts playback.
     */
    public final void doPlayInternal(int position) {
        VideoDataProvider dataProvider = this.dataProvider;
        Player3 player = dataProvider.player;
        if (player == null) {
            return;
        }

        Aweme aweme = dataProvider.aweme;
        PlayAddressHolder addressHolder = null;
        if (aweme != null) {
            addressHolder = PlayAddressResolver.resolve(aweme, "doPlayInternal");
            Video video = aweme.getVideo();
            if (video != null) {
                video.setRationAndSourceId(aweme.getAid());
            }
        }

        PlayConfig config = PlayConfigFactory.create();
        String scene = sceneFrom;
        // An empty sceneFrom, the value before any bindAweme, falls back to
        // "search_outer_general". gecId null becomes "" just below.
        config.scene = scene.length() == 0 ? "search_outer_general" : scene;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String gec = gecId;
        if (gec == null) gec = "";

        hashMap.put("gec", gec);
        config.extras = hashMap;
        // The photo-mode level is set only for photo-mode awemes that are not live photos, and
        // only when the gate allows either this play scene or the default case.
        if (HomepageHotGate.isActive()) {
            if (aweme != null && AwemeExtKt.isPhotoMode(aweme) && !AwemeTypeChecker.isLivePhotoAweme(aweme)) {
                if (HomepageHotGate.isEnabledForScene(dataProvider.playScene)) {
                    config.level = PhotoModeLevelConfig.getLevel();
                } else if (HomepageHotGate.isEnabledDefault()) {
                    config.level = PhotoModeLevelConfig.getLevel();
                }
            }
        }
        // Stays SuperHigh unless the adaptive-resolution setting is on.
        ResolutionLevel level = ResolutionLevel.SuperHigh;

        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "search_network_adaptive_video_resolution", true, false)) {
            Integer net = DeviceLanguageProvider.getNetworkSpeed();
            VideoBitrate2 res;
            // Maps the measured network speed to a bitrate tier by thresholds: below 700
            // L_Standard, below 1500 Standard, below 2200 High, below 3000 H_High, below 4500
            // SuperHigh, else ExtremelyHigh. For example 1800 gives High. A null or non-positive
            // reading gives SuperHigh.
            if (net != null && net.intValue() > 0) {
                int network = net.intValue();
                if (network < 700) {
                    res = VideoBitrate2.L_Standard;
                } else if (network < 1500) {
                    res = VideoBitrate2.Standard;
                } else if (network < 2200) {
                    res = VideoBitrate2.High;
                } else if (network < 3000) {
                    res = VideoBitrate2.H_High;
                } else if (network < 4500) {
                    res = VideoBitrate2.SuperHigh;
                } else {
                    res = VideoBitrate2.ExtremelyHigh;
                }
                int currentRes = res.getResolutionInt();
                VideoBitrate2 bitrate = PlayerDefaults.defaultPriority;
                int bitrateRes = bitrate.getResolutionInt();

                // never go above the configured upper bound
                if (currentRes > bitrateRes) {
                    res = bitrate;
                }
            } else {
                res = VideoBitrate2.SuperHigh;
            }
            level = ResolutionLevel.from(res);
        }
        Video video = aweme != null ? aweme.getVideo() : null;

        CaptionSettings captionSettings = TranslationUtils2.buildTranslatedCaptions(aweme, null);

        // Both flags are false when aweme is null, so a request can still be built with a null
        // video.
        boolean isMedia = aweme != null && MediaChecker.isMediaValid(aweme);
        boolean isLivePhoto = aweme != null && AwemeTypeChecker.isLivePhotoAweme(aweme);

        PlayRequest req = new PlayRequest(video, null, level, position, config, captionSettings, addressHolder,
                false, isMedia, isLivePhoto, false, false, 0,
                false, false, false, 0, null, false);

        req.extraParams = playParams;
        req.immediate = true;

        // Marks the request as first-ranked only for the card at play order 0, and only while the
        // decode flag is on.
        if (SearchPlayerFirstVideoDecodeFlag.isEnabled()) {
            req.isFirstRank = dataProvider.playOrder == 0;
        }
        if (playerListener == null) {
            playerListener = new PlayerListener3(this);
        }

        // The listener and the current surface are set on the player before play, so callbacks and
        // rendering are in place when the request starts.
        player.setPlayerListener(playerListener);
        player.setSurface(playerSurface);
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("doPlayInternal, ").append(toDebugString()).append(", needUpdateSurface:").append(needUpdateSurface));
        }
        player.play(req, playerListener);

        // Records when the play request was issued, both in the provider and in the progress
        // tracker if one exists.
        dataProvider.endTimeMs = System.currentTimeMillis();
        ProgressTracker tracker = dataProvider.progressTracker;
        if (tracker != null) {
            tracker.endPlayTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Applies a caption choice in one of two ways. A custom subtitle is sent as a JSON config,
     * built from the language's aid and caption model, under its languageId. Otherwise the numeric
     * subtitleId is passed to setBufferLevel. A missing player, internal player, languageInfo or
     * subtitleId makes it return with no effect.
     */
    public final void applySubtitle(SwitchCaptionData captionData) {
        AdditionalSubtitlesLanguage languageInfo;
        Integer subtitleId;
        if (captionData == null) {
            return;
        }
        VideoDataProvider dataProvider = this.dataProvider;
        Player3 player = dataProvider.player;
        if (player == null) {
            return;
        }
        PlayerInternal internal = player.getInternal();
        if (internal == null) {
            return;
        }
        if (captionData.isCustomSubtitle) {
            languageInfo = captionData.languageInfo;
            if (languageInfo == null) {
                return;
            }
            JSONObject config = SubtitleJsonBuilder.build(languageInfo.aid, languageInfo.captionModel);

            internal.sendJsonConfig(captionData.languageInfo.languageId, config);
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("do switch subtitle, add subtitle language, aid: ").append(captionData.languageInfo.aid).append(", captionModel: ").append(captionData.languageInfo.captionModel));
            }
        } else {
            subtitleId = captionData.subtitleId;
            if (subtitleId == null) {
                return;
            }
            internal.setBufferLevel(subtitleId);
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("do switch subtitle, switch subtitle language, subtitleId: ").append(captionData.subtitleId));
            }
        }
    }

    /**
     * Identifies the controller and its player by their identity hashes in hex, for example
     * "Player{1a2b player=null}" before a player exists.
     */
    public final String toDebugString() {
        VideoDataProvider dataProvider = this.dataProvider;
        Player3 player = dataProvider.player;
        if (player == null) {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Player{").append(Integer.toHexString(hashCode())).append(" player=null}"));
        } else {
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Player{").append(Integer.toHexString(hashCode())).append(" player=").append(Integer.toHexString(player.hashCode())).append('}'));
        }
    }

    /**
     * Builds the layer at most once per controller, as a child of the given SurfaceView's surface
     * control, and names it after this controller's hash. Later calls return the cached layer even
     * if a different SurfaceView is passed, until clearSurfaceLayer drops it.
     */
    public final SurfaceControl getSurfaceLayer(SurfaceView surfaceView) {
        SurfaceControl layered = surfaceLayer;
        if (layered != null) {
            return layered;
        }
        SurfaceControl parent = surfaceView.getSurfaceControl();
        layered = new SurfaceControl.Builder().setName(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("search_surface_layer_").append(Integer.toHexString(hashCode())))).setParent(parent).build();
        surfaceLayer = layered;
        return layered;
    }

    /**
     * Checks the play conditions in a fixed order and stops at the first failure, logging its
     * reason. For example, an attached card whose window is GONE fails on the third check. On
     * success it refreshes the progress tracker, marks the state as playing, obtains a player and
     * starts it. Ads always start at 0; other videos resume from a pending shared position.
     * Afterwards it notifies the host and holders and dispatches a PlayerEventAction.
     */
    public final void playVideo(String trigger) {
        String msg = null;
        VideoDataProvider dataProvider = this.dataProvider;
        Aweme aweme = dataProvider.aweme;

        Pair<Boolean, String> result;
        // Each failing branch sets result and then either falls out of the if chain or uses break
        // checks, so the code after the label always has a result to test.
        checks:
        if (aweme == null) {
            Boolean bFalse = false;
            String sNotice = "aweme data is null.";
            result = new Pair<Boolean, String>(bFalse, sNotice);
        } else if (!dataProvider.attached) {
            Boolean bFalse = false;
            String sNotice = "video view is detached from window.";
            result = new Pair<Boolean, String>(bFalse, sNotice);
        } else if (view.getWindowVisibility() == 8) {
            Boolean bFalse = false;
            String sNotice = "window's visibility is GONE.";
            result = new Pair<Boolean, String>(bFalse, sNotice);
        } else if (AwemeFilter7.hasMaskLayer(aweme)) {
            Boolean bFalse = false;
            String sNotice = "video has mask layer, can't play.";
            result = new Pair<Boolean, String>(bFalse, sNotice);
        } else {
            String cardName = dataProvider.cardName;
            boolean isTarget = MixFeedMapper.isProductsCard(cardName);
            // Only product cards with the autoplay config on reach this check. The user's autoplay
            // setting is reported with the search extras when a trace listener carries them, and a
            // disabled setting blocks the play.
            if (isTarget && AutoPlayConfig2.isEnabled()) {
                boolean autoPlayEnable = AutoPlaySetting.isEnabled();
                SearchPlayListener listener = playTrace;
                if (listener != null) {
                    VideoDataProvider dataProvider2 = listener.playerData;
                    if (dataProvider2 != null) {
                        SearchParams params = dataProvider2.searchParams;
                        if (params != null) {
                            Map<String, String> map = params.extras;
                            if (map != null) {
                                AutoplayStatusReport report = new AutoplayStatusReport();
                                String enableFlag = autoPlayEnable ? "1" : "0";
                                report.put("autoplay_status", enableFlag);
                                report.params.putAll(map);
                                report.report();
                            }
                        }
                    }
                }
                if (!autoPlayEnable) {
                    Boolean bFalse = false;
                    String sNotice = "e-com disable auto play function.";
                    result = new Pair<Boolean, String>(bFalse, sNotice);
                    break checks;
                }
            }
            if (AwemeExtKt.getStatusSafety(aweme) != null) {
                AwemeStatus status = AwemeExtKt.getStatusSafety(aweme);
                if (status == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // An aweme whose status is marked deleted is never played; an aweme with no status
                // skips this check.
                if (status.isDelete()) {
                    Boolean bFalse = false;
                    String sNotice = "aweme status is delete.";
                    result = new Pair<Boolean, String>(bFalse, sNotice);
                    break checks;
                }
            }
            Video video = aweme.getVideo();
            if (video == null || video.getProperPlayAddr() == null) {
                Boolean bFalse = false;
                String sNotice = "video's playAddress struct is null.";
                result = new Pair<Boolean, String>(bFalse, sNotice);
            } else if (playState == 1) {
                Boolean bFalse = false;
                String sNotice = "current is execute playing";
                result = new Pair<Boolean, String>(bFalse, sNotice);
            } else {
                Boolean bTrue = true;
                String sSuccess = "success";
                result = new Pair<Boolean, String>(bTrue, sSuccess);
            }
        }

        if (!result.getFirst()) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("check play conditions failed, aid:");
            Aweme tempAweme = dataProvider.aweme;
            if (tempAweme != null) {
                msg = tempAweme.getAid();
            }
            StringBuilderUtils.build(builder.append(msg).append(", reason:").append(result.getSecond()));
            return;
        }
        ProgressTracker tracker = dataProvider.progressTracker;
        // A missing or ended tracker is replaced with a new one stamped with the current time. It
        // keeps the old tracker's source, or "unknown" if there was none.
        if (tracker == null || tracker.isEnded()) {
            String sourceStr = "unknown";
            if (tracker != null) {
                String sourceValue = tracker.source;
                if (sourceValue != null) sourceStr = sourceValue;
            }
            ProgressTracker trackerCopy = new ProgressTracker();
            trackerCopy.clickTimeMillis = System.currentTimeMillis();
            trackerCopy.source = sourceStr;

            tracker = trackerCopy;

            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playMedia, metrics is null or end. old:").append(dataProvider.progressTracker).append(", new:").append(tracker));
            dataProvider.progressTracker = tracker;
        }
        Long duration = dataProvider.lastDuration;
        // A remembered earlier duration is copied into the tracker as its start time, together
        // with the global total, unless DynamicStats is disabled.
        if (duration != null) {
            if (!DynamicStats.disabled) {
                tracker.startTimeMillis = duration;
                tracker.sourceTimeMillis = DynamicStats.totalMillis;
            }
        }

        tracker.createTimeMillis = System.currentTimeMillis();
        StringBuilder builder = StringBuilderUtils.newBuilder().append("playVideo, source:").append(trigger).append(", aid:");
        msg = null;
        Aweme tempAweme3 = dataProvider.aweme;
        if (tempAweme3 != null) {
            msg = tempAweme3.getAid();
        }
        StringBuilderUtils.build(builder.append(msg).append(", progress:").append(0));
        // The state is set before the player is created, so isPlaying already reports true and any
        // repeat call to playVideo is rejected at the playState check.
        playState = 1;
        AudioFocusToken token = AudioFocusManager.getCurrentToken();
        // Any audio focus token still held is abandoned, and the global flag records that focus
        // was released.
        if (token != null) {
            AudioFocusManager.abandonFocus(null);
            AudioFocusManager.focusReleased = true;
        }
        SearchPlayListener listener = playTrace;
        if (listener != null) {
            listener.onPlayStart();
        }
        ensurePlayer();

        IEarphonePlayerControlService audio = ServiceManager.get().getService(IEarphonePlayerControlService.class);
        if (audio.isEarphoneConnected()) {
            audio.notifySearchCard("search_video_card", false);
        }
        aweme = dataProvider.aweme;
        boolean playAd = false;
        if (aweme != null && aweme.isAd()) {
            playAd = true;
        } else if (aweme != null && AdCardUtils.isSearchAd(aweme)) {
            playAd = true;
        }
        // An ad, either a feed ad or a search ad, clears the global mute; if the manager was
        // muted, it first dismisses the ad on the secondary holder. The ad then always plays from
        // 0.
        if (playAd) {
            if (PlayerManager3.getInstance().muted) {
                AdDetailInfo adInfo = secondaryHolder;
                if (adInfo != null) {
                    adInfo.dismissAd(aweme.getAid());
                }

                PlayerManager3.getInstance().muted = false;
            }
            doPlayInternal(0);
        } else {
            PlayShareInfo shareInfo = dataProvider.getPlayShareInfo();
            // A positive pending position that has not been resumed yet starts the video there and
            // is then consumed by setting it to -1. Otherwise the video starts at 0 and the
            // resumed flag is cleared for the next play.
            if (shareInfo != null && shareInfo.pendingPosition > 0 && !shareInfo.resumed) {
                doPlayInternal(shareInfo.pendingPosition);
                shareInfo.pendingPosition = -1;
            } else {
                doPlayInternal(0);
                if (shareInfo != null) {
                    shareInfo.resumed = false;
                }
            }
        }
        HostCallback callback = hostCallback;
        if (callback != null) {
            callback.onPlayPrepared();
        }
        // The ad test runs again on the current aweme after onPlayPrepared. For ads, tracking on
        // both holders' event sources is stopped.
        aweme = dataProvider.aweme;
        playAd = false;
        if (aweme != null && aweme.isAd()) {
            playAd = true;
        } else if (aweme != null && AdCardUtils.isSearchAd(aweme)) {
            playAd = true;
        }
        if (playAd) {
            PlayerHolder3 holder = secondaryHolder;
            if (holder != null) {
                EventTrackingSource eventSource = holder.getEventSource();
                if (eventSource != null) {
                    eventSource.stopPlayback();
                }
            }
            ViewHolderPrimary primary = primaryHolder;
            if (primary != null) {
                EventTrackingSource eventSource = primary.getEventSource();
                if (eventSource != null) {
                    eventSource.stopPlayback();
                }
            }
        }

        ISearchContextAbility ability = FragmentViewModelProvider.getCurrent();
        String aweme_id;
        // A missing aweme or aid is dispatched as an empty id.
        if (aweme == null || (aweme_id = aweme.getAid()) == null) {
            aweme_id = "";
        }
        ability.dispatch(new PlayerEventAction(aweme_id));
    }

    /**
     * On API level 29 and above the layer is detached and hidden in one transaction and then
     * released; on older levels the reference is simply dropped. Re-arming needUpdateSurface makes
     * the next size call build and position a new layer.
     */
    public final void clearSurfaceLayer() {
        SurfaceControl layered = surfaceLayer;
        if (layered != null && Build.VERSION.SDK_INT >= 29) {
            boolean visible = false;
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            transaction.reparent(layered, null).setVisibility(layered, visible).apply();
            layered.release();
        }
        surfaceLayer = null;
        surfaceLayerState = 0;
        surfaceLayerSlot = 0;

        needUpdateSurface = true;
    }

    /**
     * Positions the video inside the SurfaceView by scaling and moving a child layer, using the
     * parent ViewGroup's size rather than the view's own. If the parent is not a ViewGroup, or any
     * size is 0, the call is skipped and the flag stays set, so a later call can retry. The
     * transform itself is applied only on API level 33 and above, but the flag is cleared on every
     * level once the sizes are usable.
     */
    public final void updateSurfaceSize(int videoWidth, int videoHeight, SurfaceView surfaceView, String trigger) {
        SurfaceControl layer;
        if (!needUpdateSurface) {
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore to update surface size. ").append(toDebugString()));
            }
            return;
        }
        ViewGroup viewGroup = null;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        int viewWidth = viewGroup != null ? viewGroup.getWidth() : 0;

        int viewHeight = 0;
        ViewParent parent2 = view.getParent();
        if (parent2 instanceof ViewGroup) {
            viewHeight = ((ViewGroup) parent2).getHeight();
        }
        if (viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0) {
            int mode = scaleMode;
            // Cover: the larger of the two scales fills both axes and the overflow is centered
            // off-screen. Example: video 1920x1080 in a 1080x1920 parent gives scale max(0.5625,
            // 1.7778) = 1.7778, size 3413.3x1920, x = (1080 - 3413.3) / 2 = -1166.7, y = 0.
            if (mode == 2) {
                float viewWF = (float) viewWidth;
                float videoWF = (float) videoWidth;
                float viewHF = (float) viewHeight;
                float videoHF = (float) videoHeight;
                float scale = viewWF / videoWF;
                float tmpHeight = viewHF / videoHF;
                scale = Math.max(scale, tmpHeight);

                float resizeWidth = videoWF * scale;

                float resizeHeight = videoHF * scale;
                float tmpVal = viewWF - resizeWidth;

                float offsetX = tmpVal / 2;
                tmpVal = viewHF - resizeHeight;
                float offsetY = tmpVal / 2;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale surface center, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", resize w*h:").append(resizeWidth).append('*').append(resizeHeight).append(", scale:").append(scale).append(", x:").append(offsetX).append(", y:").append(offsetY));
                }
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    layer = getSurfaceLayer(surfaceView);
                    new SurfaceControl.Transaction().setScale(layer, scale, scale).setPosition(layer, offsetX, offsetY).setVisibility(layer, true).apply();
                }
            } else if (mode == 1) {
                float videoWF = (float) videoWidth;
                float videoHF = (float) videoHeight;
                float scale = Math.min(viewWidth / videoWF, viewHeight / videoHF);
                int resizeWidth = (int) (videoWF * scale);
                int resizeHeight = (int) (videoHF * scale);
                float offsetX = (viewWidth - resizeWidth) / 2.0F;
                float offsetY = (viewHeight - resizeHeight) / 2.0F;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale surface fill, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", resize w*h:").append(resizeWidth).append('*').append(resizeHeight).append(", scale:").append(scale).append(", x:").append(offsetX).append(", y:").append(offsetY));
                }
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    layer = getSurfaceLayer(surfaceView);
                    new SurfaceControl.Transaction().setScale(layer, scale, scale).setPosition(layer, offsetX, offsetY).setVisibility(layer, true).apply();
                }
            } else if (mode == 3) {
                float horizonScale = (float) viewWidth / videoWidth;
                int height = (int) (videoHeight * horizonScale);
                float offsetY = (viewHeight - height) / 2.0F;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale surface fix width, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", resize w*h:").append(viewWidth).append('*').append(height).append(", scale:").append(horizonScale).append(", x:").append(0.0F).append(", y:").append(offsetY));
                }
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    layer = getSurfaceLayer(surfaceView);
                    new SurfaceControl.Transaction().setScale(layer, horizonScale, horizonScale).setPosition(layer, 0.0F, offsetY).setVisibility(layer, true).apply();
                }
            }
            needUpdateSurface = false;
        } else {
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore to update surface size, view w*h:").append(viewWidth).append('*').append(viewHeight).append(", video w*h:").append(videoWidth).append('*').append(videoHeight));
            }
        }
    }

    /**
     * Sizes the video by setting a matrix on the TextureView. The TextureView stretches content to
     * its own bounds, so the matrix restores the aspect ratio by scaling one axis around the
     * center of the parent's size. Like updateSurfaceSize, it reads the parent ViewGroup's size,
     * skips the call without clearing the flag when any size is 0, and clears the flag once sizes
     * are usable.
     */
    public final void updateTextureSize(TextureView textureView, int videoWidth, int videoHeight, String trigger) {
        Matrix resizeMatrix;
        int viewWidth;
        if (!needUpdateSurface) {
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore to update surface size. ").append(toDebugString()));
            }
            return;
        }

        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            viewWidth = ((ViewGroup) parent).getWidth();
        } else {
            viewWidth = 0;
        }
        ViewParent parent2 = view.getParent();
        int viewHeight = 0;
        if (parent2 instanceof ViewGroup) {
            viewHeight = ((ViewGroup) parent2).getHeight();
        }
        if (viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0) {
            int mode = scaleMode;
            float videoRatio;
            // Cover: the axis that would come up short is stretched. Example: parent 1080x1920
            // (ratio 1.7778), video 1920x1080 (ratio 0.5625) gives scaleX = 1.7778 / 0.5625 = 3.16
            // and scaleY = 1, so the width overflows.
            if (mode == 2) {
                float newScaleX;
                videoRatio = ((float) videoHeight * 1.0F) / (float) videoWidth;
                float viewRatio = ((float) viewHeight * 1.0F) / (float) viewWidth;
                float scaleY = 1.0F;
                if (viewRatio > videoRatio) {
                    newScaleX = viewRatio / videoRatio;
                } else {
                    scaleY = videoRatio / viewRatio;
                    newScaleX = 1.0F;
                }

                float newPovitX = (float) viewWidth / 2.0F;
                float povitY = (float) viewHeight / 2.0F;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale texture center, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", scaleX:").append(newScaleX).append(", scaleY:").append(scaleY).append(", x:").append(newPovitX).append(", y:").append(povitY));
                }

                resizeMatrix = new Matrix();
                resizeMatrix.setScale(newScaleX, scaleY, newPovitX, povitY);
                textureView.setTransform(resizeMatrix);
            } else if (mode == 1) {
                videoRatio = (((float) videoHeight * 1.0F) / (float) videoWidth);
                float viewRatio = ((float) viewHeight * 1.0F) / (float) viewWidth;
                float scaleX = viewRatio / videoRatio;
                float scaleY = 1.0F;
                if (viewRatio > videoRatio) {
                    scaleY = videoRatio / viewRatio;
                    scaleX = 1.0F;
                }

                float newPovitX = (float) viewWidth / 2.0F;
                float povitY = (float) viewHeight / 2.0F;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale texture fill, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", scaleX:").append(scaleX).append(", scaleY:").append(scaleY).append(", x:").append(newPovitX).append(", y:").append(povitY));
                }

                resizeMatrix = new Matrix();
                resizeMatrix.setScale(scaleX, scaleY, newPovitX, povitY);
                textureView.setTransform(resizeMatrix);
            } else if (mode == 3) {
                float scaleX = 1.0F;

                videoRatio = (float) videoHeight * 1.0F / (float) videoWidth;
                float viewRatio = (float) viewHeight * 1.0F / (float) viewWidth;

                float ratioY = videoRatio / viewRatio;
                float newPovitX = (float) viewWidth / 2.0F;
                float povitY = (float) viewHeight / 2.0F;
                if (LocalTestConfig2.IS_LOCAL_TEST) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scale texture fix width, source:").append(trigger).append(", video w*h:").append(videoWidth).append('*').append(videoHeight).append(", view w*h:").append(viewWidth).append('*').append(viewHeight).append(", scaleX:").append(scaleX).append(", scaleY:").append(ratioY).append(", x:").append(newPovitX).append(", y:").append(povitY));
                }

                resizeMatrix = new Matrix();
                resizeMatrix.setScale(scaleX, ratioY, newPovitX, povitY);
                textureView.setTransform(resizeMatrix);
            }
            needUpdateSurface = false;
        } else {
            if (LocalTestConfig2.IS_LOCAL_TEST) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore to update texture size, view w*h:").append(viewWidth).append('*').append(viewHeight).append(", video w*h:").append(videoWidth).append('*').append(videoHeight));
            }
        }
    }

    @Override
    public final void setRenderEnabled(boolean enabled) {
        Player3 player;
        if (enabled) {
            player = dataProvider.player;
            if (player != null) {
                player.resumeRender();
            }
        } else {
            player = dataProvider.player;
            if (player != null) {
                player.pauseRender();
            }
        }
    }

    @Override
    public final void resetPlayer() {
        playState = 0;
        hasFirstFrame = false;
        prepareNextDone = false;
        Player3 player = dataProvider.player;
        if (player != null) {
            SearchPlayListener listener = playTrace;
            if (listener != null) {
                listener.stopPlayTimeCalc();
            }
            player.release();

            VideoDataProvider dataProvider = this.dataProvider;
            dataProvider.player = null;
            PlayShareInfo shareInfo = dataProvider.getPlayShareInfo();
            if (shareInfo != null) {
                shareInfo.player = null;
            }
            HostCallback callback = hostCallback;
            if (callback != null) {
                callback.onPlayerReleased();
            }
            SearchPlayListener listener2 = playTrace;
            if (listener2 != null) {
                listener2.clearCrosstalkCache();
            }
            // The older tracker notification runs only while SearchPlayEventFix is inactive;
            // preloadOnEnterDetail uses the same switch.
            if (!SearchPlayEventFix.isActive()) {
                SearchPlayListener listener3 = playTrace;
                if (listener3 != null) {
                    Aweme aweme = dataProvider.aweme;
                    String aweme_id = null;
                    if (aweme != null) {
                        aweme_id = aweme.getAid();
                    }
                    listener3.notifyTrackerPlay(aweme_id);
                }
            }
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("release media box's player. ").append(toDebugString()));
        }
    }

    @Override
    public final void clearSeek() {
        seekPending = false;
        pendingSeekPos = 0;
        Player3 player = dataProvider.player;
        if (player != null) {
            player.clearSeek();
        }
    }

    @Override
    public final void seekTo(int position) {
        Player3 player = dataProvider.player;
        if (player != null) {
            boolean playing = player.isPlaying();
            if (playing) {
                if (position > 0) {
                    player.seekToPosition(position);
                } else {
                    player.cancelSeek();
                }
                return;
            }
        }

        // not playing yet: remember the seek for later
        seekPending = true;
        pendingSeekPos = position;
    }

    @Override
    public final void setCaptionVisible(boolean visible) {
        Player3 player = dataProvider.player;
        if (player != null) {
            PlayerInternal internal = player.getInternal();
            if (internal != null) {
                internal.setOptionEnabled(visible);
            }
        }
    }

    @Override
    public final void setPlayerCallback(PlayerOptions callback) {
        playerCallback = callback;
        if (callback == null) {
            subtitleSelection = null;
        }
    }

    @Override
    public final void rewindToStart() {
        Player3 player = dataProvider.player;
        if (player != null) {
            player.seek(0.0F);
        }
    }

    @Override
    public final boolean isVideoViewReady() {
        boolean ready = videoWrapper.isPlaying();
        return ready;
    }

    @Override
    public final void prepareNextVideo() {
        VideoDataProvider dataProvider = this.dataProvider;

        Pair<Boolean, String> result;
        boolean hasCaptionList = false;
        // A non-empty caption list blocks preparing only while the disable-subtitle flag is on;
        // with the flag off the list is not inspected.
        if (FiveFlagHolder.shouldDisableSubtitle()) {
            Aweme aweme = dataProvider.aweme;
            if (aweme != null) {
                Video video = aweme.getVideo();
                if (video != null) {
                    CaptionModel captionModel = video.getCaptionModel();
                    if (captionModel != null) {
                        List<CaptionItemModel> captionList = captionModel.getCaptionList();
                        if (captionList != null && !captionList.isEmpty()) {
                            hasCaptionList = true;
                        }
                    }
                }
            }
        }
        Boolean allow;
        String reason;
        if (hasCaptionList) {
            allow = false;
            reason = "subtitle need disable.";
            result = new Pair<Boolean, String>(allow, reason);
        } else {
            Aweme aweme2 = dataProvider.aweme;
            if (aweme2 == null) {
                allow = false;
                reason = "aweme is null.";
                result = new Pair<Boolean, String>(allow, reason);
            } else {
                Video video2 = aweme2.getVideo();
                if (video2 != null && video2.getProperPlayAddr() != null) {
                    // isPlaying also counts the requested (1) and deferred (4) states, so a card
                    // waiting to play is not prepared again.
                    if (isPlaying()) {
                        allow = false;
                        reason = "current is playing.";
                        result = new Pair<Boolean, String>(allow, reason);
                    } else if (hasFirstFrame) {
                        allow = false;
                        reason = "current has play first frame.";
                        result = new Pair<Boolean, String>(allow, reason);
                    } else if (prepareNextDone) {
                        allow = false;
                        reason = "current perform prepare next finished.";
                        result = new Pair<Boolean, String>(allow, reason);
                    } else {
                        allow = true;
                        reason = "success";
                        result = new Pair<Boolean, String>(allow, reason);
                    }
                } else {
                    allow = false;
                    reason = "video's playAddress struct is null.";
                    result = new Pair<Boolean, String>(allow, reason);
                }
            }
        }
        if (!result.getFirst()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check prepare conditions failed, reason: ").append(result.getSecond()));
            return;
        }
        Player3 player = ensurePlayer();
        player.setPlayerListener(playerListener);
        player.setSurface(playerSurface);
        Aweme aweme3 = dataProvider.aweme;
        if (aweme3 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        PlayAddressHolder addressHolder = PlayAddressResolver.resolve(aweme3, "prepareNext");
        // An address that is already preloaded, with the skip setting on, returns before
        // prepareNextDone is set, so a later call runs the checks again.
        if (addressHolder != null && addressHolder.isPreloaded && PlayerConfig3.shouldSkipPrepare()) {
            return;
        }
        Video video3 = aweme3.getVideo();
        if (video3 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        video3.setRationAndSourceId(aweme3.getAid());
        // The request carries the converted video and audio tracks, the cookie flag, the scene
        // with the same empty-scene default as doPlayInternal, the address holder and priority 0.
        PlayerConfigBuilder builder = new PlayerConfigBuilder();
        SimVideo simVideo = SimVideoConverter2.convert(video3);
        builder.request.simVideo = simVideo;
        builder.request.prepareNext = true;
        boolean needSetCookie = video3.isNeedSetCookie();
        builder.request.needSetCookie = needSetCookie;
        String scene = sceneFrom;
        builder.setScene(scene.length() == 0 ? "search_outer_general" : scene);
        List<SimAudio> audios = Audio.Companion.convertToSimAudio(video3, aweme3.getAudio(), "prepareNext", aweme3.getAid());

        builder.request.audios = audios;
        builder.request.addressHolder = addressHolder;
        builder.request.priority = 0;

        if (SearchPlayerFirstVideoDecodeFlag.isEnabled()) {
            boolean isFirstRank = dataProvider.playOrder == 0;
            builder.request.isFirstRank = isFirstRank;
        }
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prepareNext, ").append(toDebugString()).append(", aid:").append(aweme3.getAid()).append(", progress:").append(0));
        }
        player.prepareNext(builder.build());

        prepareNextDone = true;
    }

    @Override
    public final void setScaleMode(int mode) {
        if (scaleMode != mode) {
            scaleMode = mode;
        }
    }

    @Override
    public final void updateSubtitleId() {
        int id;
        Aweme aweme = dataProvider.aweme;
        CaptionItemModel subtitle;
        if (aweme != null && (subtitle = AwemeDescUtils.getCaptionItem(aweme)) != null) {
            id = subtitle.getSubId();
        } else {
            id = 0;
        }
        Player3 player = dataProvider.player;
        if (player != null) {
            PlayerInternal internal = player.getInternal();
            if (internal != null) {
                internal.setBufferLevel(id);
            }
        }
    }

    @Override
    public final boolean isPrepareNextDone() {
        boolean done = prepareNextDone;
        return done;
    }

    @Override
    public final void preloadOnEnterDetail() {
        boolean skipOld = SearchPlayEventFix.isActive();
        if (!skipOld) {
            SearchPlayListener listener = playTrace;
            if (listener != null) {
                Aweme aweme = dataProvider.aweme;
                String aweme_id = null;
                if (aweme != null) {
                    aweme_id = aweme.getAid();
                }
                listener.notifyTrackerPlay(aweme_id);
            }

            VideoDataProvider dataProvider = this.dataProvider;
            dataProvider.lastDuration = null;
            dataProvider.shareKey = "";
        }
        if (SearchDetailPrerenderOpt.isPrerenderEnabled()) {
            VideoDataProvider dataProvider = this.dataProvider;
            PlayShareInfo shareInfo = dataProvider.getPlayShareInfo();
            if (shareInfo != null) {
                Player3 player = dataProvider.player;
                // A player is created here when the card has none, so the manager always receives
                // a player; this one is not stored in dataProvider or the share info.
                if (player == null) {
                    player = PlayerFactory.instance.create();
                }

                // Options are bit flags: bit 1 preloads the video, bit 2 prerenders it on the
                // chosen player. For example, options 3 does both, and neither runs once a first
                // frame has shown.
                if (!hasFirstFrame) {
                    String logStr = "operate:";
                    if ((SearchDetailPrerenderOpt.getOptions() & 1) == 1) {
                        PreloadManager3.preloadVideo(409600, dataProvider.aweme);
                        logStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("operate:").append("preload, "));
                    }
                    if ((SearchDetailPrerenderOpt.getOptions() & 2) == 2) {
                        player.prerender(dataProvider.aweme, VideoBitrate2.Undefine);
                        logStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(logStr).append("prerender,"));
                    }
                    if (LocalTestConfig2.IS_LOCAL_TEST) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enter detail, sync playerManger operate:").append(logStr));
                    }
                }
                // Registers whatever player dataProvider holds at this point, which is null when
                // the player was created just above.
                Player3 streamPlayer = dataProvider.player;
                Aweme aweme = dataProvider.aweme;
                String aweme_id = "";
                if (aweme != null) {
                    String aid = aweme.getAid();
                    if (aid != null) {
                        aweme_id = aid;
                    }
                }

                SharedPlayerRegistry.register(streamPlayer, aweme_id);

                // hand the player over to the shared manager for the detail page
                PlayerManager3 instance = PlayerManager3.getInstance();
                instance.callback = player;
                instance.playShareId = shareInfo.shareId;
                instance.duration = shareInfo.duration;
                instance.paused = true;
                long time = System.currentTimeMillis();

                dataProvider.setStartTimeMs(time);
                SurveyTimeStore.recordStart(time);
                SurveyTimeStore.started = true;
                // Play time accumulated so far is flushed into the survey store and reset, but
                // only when the handed-over player is playing.
                if (player.isPlaying()) {
                    SurveyTimeStore.recordPlayed(dataProvider.accumulatedDuration);
                    dataProvider.accumulatedDuration = 0L;
                }
                Aweme aweme2 = dataProvider.aweme;
                if (aweme2 != null) {
                    SearchInnerFlowHelper.onPlayAweme(aweme2);
                }
                // After the hand-off, this card and its share info no longer reference a player,
                // and pending position, resumed flag and duration are reset. The next ensurePlayer
                // on this card therefore creates a new player.
                dataProvider.player = null;

                shareInfo.player = null;
                shareInfo.pendingPosition = -1;
                shareInfo.resumed = false;
                shareInfo.duration = -1;
            }
        }
    }

    @Override
    public final void setBoxListener(AdPlaybackListener listener) {
        boxListener = listener;
    }

    @Override
    public final void bindHolders(ViewHolderPrimary h1, CardModule h2, boolean skipInteraction, Aweme aweme) {
        primaryHolder = null;
        secondaryHolder = null;
        if (skipInteraction) {
            return;
        }

        PlayerInfoAdapter callback = new PlayerInfoAdapter(this, aweme);
        if (h1 != null) {
            h1.bindCallback(callback);
        }
        primaryHolder = h1;
        if (h2 != null) {
            h2.bindCallback(callback);
        }
        secondaryHolder = h2;
    }

    @Override
    public final void setSubtitleInfo(SwitchCaptionData info) {
        // The choice is stored before it is applied, so it is kept even if applySubtitle returns
        // early for lack of a player.
        subtitleSelection = info;
        applySubtitle(info);
    }

    @Override
    public final void bindAweme(Aweme aweme, String gec, String from) {
        SearchPlayListener listener = playTrace;
        if (listener != null) {
            listener.eventRecords.put(System.currentTimeMillis(), "reset");
        }

        bindReset = false;
        gecId = gec;
        sceneFrom = from;

        HashMap<String, Object> extra = new HashMap<String, Object>();

        SearchParams params = dataProvider.searchParams;
        String enterFrom = "";
        if (params != null) {
            enterFrom = params.enterFrom;
            if (enterFrom == null) enterFrom = "";
        }

        extra.put("enter_from", enterFrom);

        extra.put("is_fullscreen", 0);

        extra.put("play_order", Integer.valueOf(dataProvider.playOrder));

        playParams = extra;
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bind aweme data, aid:").append(aweme.getAid()).append(", rank:").append(dataProvider.playOrder));
        }
    }

    @Override
    public final void initPlayerFromProvider(LazyValueProvider<? extends SearchPlayListener> provider) {
        SearchPlayListener listener = playTrace;
        if (listener == null) {
            playTrace = provider.get();
        }
    }

    @Override
    public final boolean isMute() {
        boolean muted;
        VideoPlayer2 player = dataProvider.player;
        if (player == null) {
            muted = false;
        } else {
            muted = player.isMute();
        }
        return muted;
    }

    @Override
    public final boolean isPlaying() {
        int state = playState;
        boolean playing = true;
        if (state != 4 && state != 1) {
            if (state == 2) {
                return false;
            }
            VideoPlayer2 player = dataProvider.player;
            if (player != null && player.isPlaying()) {
                return true;
            }
            playing = false;
        }
        return playing;
    }

    @Override
    public final boolean pause() {
        Pair<Boolean, String> result;
        VideoDataProvider dataProvider = this.dataProvider;
        if (playState == 4) {
            playState = 0;
        }
        if (dataProvider.player == null) {
            result = new Pair<Boolean, String>(false, "player = null");
        } else if (playState == 2) {
            result = new Pair<Boolean, String>(false, "current is execute pausing");
        } else {
            result = new Pair<Boolean, String>(true, "success");
        }
        if (!result.getFirst()) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check pause conditions failed, ").append(toDebugString()).append(", reason: ").append(result.getSecond()));

            SearchPlayListener listener = playTrace;
            if (listener != null) {
                long now = System.currentTimeMillis();
                String errMsg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pause failed reason:").append(result.getSecond()));
                Long key = Long.valueOf(now);
                listener.eventRecords.put(key, errMsg);
            }
            return false;
        }
        // On success the state is set to paused and audio focus is released before the player
        // pauses. The host, the trace listener and both holders' event sources (resumePlayback)
        // are then notified.
        playState = 2;
        AudioFocusToken token = AudioFocusManager.getCurrentToken();
        if (token != null) {
            AudioFocusManager.abandonFocus(null);
            AudioFocusManager.focusReleased = true;
        }
        StringBuilder builderOuter = StringBuilderUtils.newBuilder().append("pauseVideo, aid: ");
        String aweme_id = null;
        Aweme aweme = dataProvider.aweme;
        if (aweme != null) {
            aweme_id = aweme.getAid();
        }
        StringBuilderUtils.build(builderOuter.append(aweme_id).append(", progress: ").append(0));

        IEarphonePlayerControlService service = ServiceManager.get().getService(IEarphonePlayerControlService.class);
        if (service.isEarphoneConnected()) {
            service.notifySearchCard("search_video_card", false);
        }
        Player3 player = dataProvider.player;
        if (player != null) {
            player.pause();
        }
        HostCallback callback = hostCallback;
        if (callback != null) {
            callback.onPlayPaused();
        }
        SearchPlayListener listener = playTrace;
        if (listener != null) {
            listener.onPauseRecord();
        }
        PlayerHolder3 holder = secondaryHolder;
        if (holder != null) {
            EventTrackingSource eventSource = holder.getEventSource();
            if (eventSource != null) {
                eventSource.resumePlayback();
            }
        }
        ViewHolderPrimary primary = primaryHolder;
        if (primary != null) {
            EventTrackingSource eventSource = primary.getEventSource();
            if (eventSource != null) {
                eventSource.resumePlayback();
            }
        }
        // The video cache is cleared on pause unless the lazily read version setting equals 1.
        if (((Number) PlayVersionConfig.lazyValue.getValue()).intValue() != 1) {
            VideoCacheManager.getInstance().clearCache();
        }
        // A seek recorded while the player was not playing is also cleared on the player.
        if (seekPending) {
            Player3 player2 = dataProvider.player;
            if (player2 != null) {
                player2.clearSeek();
            }
        }
        return true;
    }

    @Override
    public final void play() {
        boolean videoViewReady = isVideoViewReady();
        if (!videoViewReady) {
            playState = 4;
        } else {
            String trigger = "play";

            playVideo(trigger);
        }
        if (SearchPlayerCrosstalkMonitor.isEnabled()) {
            SearchPlayListener listener = playTrace;
            if (listener != null) {
                // keep the call stack of the latest play request
                listener.lastError = new Exception();
                listener.lastErrorTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void release() {
        resetPlayer();
        clearSurfaceLayer();
    }

    @Override
    public final void setPlayMetrics(ProgressTracker metrics) {
        ProgressTracker current = dataProvider.progressTracker;
        if (current == null || current.isEnded()) {
            dataProvider.progressTracker = metrics;
        }
        if (LocalTestConfig2.IS_LOCAL_TEST) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setPlayMetrics, old:").append(current).append(", new:").append(metrics));
        }
    }
}
