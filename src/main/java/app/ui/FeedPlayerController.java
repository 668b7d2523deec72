/*
 * Drives playback of one feed video through a PlayerManager for a panel title view holder and its
 * TuxPlayerView. The constructor attaches a surface texture listener to the video view and builds
 * the playback and prepare listeners, each given this controller. The start method plays only once
 * prepared is true; before that it only sets startPending. When playback starts, it picks a
 * caption track by language and passes that selection with the video to the player manager. The
 * release method stops playback, detaches the listener and surface, then frees the player.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.CaptionItemModel;
import com.ss.android.ugc.aweme.feed.model.CaptionLanguage;
import com.ss.android.ugc.aweme.feed.model.CaptionModel;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;

public final class FeedPlayerController implements VideoPlayer12 {
    public final PlayerEventAdapter5 prepareListener;
    public final PlayerManager playerManager;
    public String playerTag;
    public SurfaceTexture surfaceTexture;
    public final TuxPlayerView playerView;
    public final UiPlayListenerProxy playbackListener;
    public final PanelTitleViewHolder adapter;
    /**
     * Video to play; start does nothing while it is null.
     */
    public Video video;
    /**
     * Gate for start and resume; while false, start only records a pending request and resume does
     * nothing.
     */
    public boolean prepared;
    /**
     * Set when start is called before preparation and cleared when a start actually runs.
     */
    public boolean startPending;
    public boolean ended;

    public FeedPlayerController(PanelTitleViewHolder adapter, TuxPlayerView playerView, PlayerManager playerManager) {
        this.adapter = adapter;
        this.playerView = playerView;
        this.playerManager = playerManager;
        this.playerTag = "";

        // The listener receives this controller so surface events can reach it.
        playerView.getVideoView().setSurfaceTextureListener(new PlayerSurfaceTextureListener(this));

        // Both listeners hold this controller; start and resume hand the playback listener to the
        // player manager.
        this.playbackListener = new UiPlayListenerProxy(this);
        this.prepareListener = new PlayerEventAdapter5(this);
    }

    @Override
    public void mute() {
        this.playerManager.muteAudio();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void pause() {
        this.playerManager.pausePlayback();
    }

    @Override
    public void setLooping() {
        this.playerManager.enableLooping();
    }

    @Override
    public void release() {
        // Stops and clears playback first, then clears the listener and unbinds the surface before
        // releasing the player itself.
        this.playerManager.stopAndClear();
        this.playerManager.setPlayListener(null);
        this.playerManager.unbindSurface();
        this.playerManager.release();
    }

    @Override
    public void setPlaybackSpeed() {
        // Sets no speed: it calls start with position 0, so it plays from the beginning when
        // prepared and otherwise only marks a start as pending.
        this.start(0);
    }

    @Override
    public void setSurface() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isMute() {
        return this.playerManager.isMute();
    }

    @Override
    public void resume() {
        // Unlike start, a resume before preparation is dropped rather than remembered.
        if (this.prepared) {
            this.playerManager.refreshState();
            this.playerManager.setPlayListener(this.playbackListener);
            // Registers the playback listener again and restores the stored video, passing the
            // listener along with it.
            this.playerManager.restoreVideo(this.video, this.playbackListener);
        }
    }

    @Override
    public int getNetworkSpeed() {
        // Always reports 0.
        return 0;
    }

    @Override
    public void seekToPercent(float percent) {
        // The fraction is passed to the player manager unchanged.
        this.playerManager.seek(percent);
    }

    @Override
    public void start(int position) {
        CaptionModel captionModel;
        // Without a video there is nothing to play, and no pending start is recorded either.
        if (this.video == null) {
            return;
        }
        if (this.prepared) {
            // A real start consumes any pending request.
            this.startPending = false;
            PlayerManager pm = this.playerManager;
            pm.setPlayListener(this.playbackListener);
            Video videoInfo = this.video;
            // The cast throws if the adapter bound to the holder is not a PhlFeedAdapter; its
            // languageId, when set, chooses the caption language.
            Long langId = ((PhlFeedAdapter) this.adapter.getBindingAdapter()).languageId;
            CaptionSelection captionSelection = null;
            if (videoInfo != null && videoInfo.getCaptionModel() != null) {
                CaptionModel model = videoInfo.getCaptionModel();
                // Stays -1 when there is no original caption language, no caption items or no
                // matching item.
                int selectedId = -1;
                if (model != null) {
                    CaptionLanguage lang = model.getOriginalCaptionLanguage();
                    if (lang != null) {
                        List<CaptionItemModel> items = model.getCaptionList();
                        if (items != null && !items.isEmpty()) {
                            // A single caption is taken whatever its language; for example, one
                            // item with sub id 7 gives selectedId 7 even if langId names another
                            // language.
                            if (model.getCaptionList().size() == 1) {
                                CaptionItemModel item = ListProtector.get(model.getCaptionList(), 0);
                                selectedId = item.getSubId();
                            } else {
                                // With several items, the first whose language id equals langId
                                // wins, or, when langId is null, the first matching the original
                                // caption language; for example, items in languages 1 and 2 with
                                // langId 2 select the second item's sub id.
                                for (CaptionItemModel item : model.getCaptionList()) {
                                    if (langId != null) {
                                        if (item.getLanguageId() == langId.longValue()) {
                                            selectedId = item.getSubId();
                                            break;
                                        }
                                    } else {
                                        if (item.getLanguageId() == lang.getLanguageId()) {
                                            selectedId = item.getSubId();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                captionModel = videoInfo.getCaptionModel();
                // Built whenever a caption model exists, even when no track matched, in which case
                // it carries selectedId -1.
                captionSelection = new CaptionSelection(true, selectedId, false, captionModel, 28);
            }
            // captionSelection stays null for videos without a caption model.
            pm.playVideo(videoInfo, position, captionSelection);
            pm.refreshState();
        } else {
            // Not prepared yet: only the request is remembered, and the position is not kept, so a
            // later start must pass it again.
            this.startPending = true;
        }
    }
}
