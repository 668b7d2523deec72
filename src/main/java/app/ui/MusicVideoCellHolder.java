/*
 * Recycler cell that shows a video card sized from the screen width. The cell switches between a
 * cover state and a playing state, and starts or stops playback through a VideoPlayerComponent it
 * resolves from its DiContainer. Callers must set musicModel before calling setPlaying(true);
 * otherwise that call returns without doing anything. setPlaying(true) sizes the texture, sets the
 * player source, turns on looping and adds listeners. setPlaying(false) stops the player and puts
 * back the cover state. updateSize, updateLoadingIcon and setControlsVisible keep the views
 * consistent and can be called again at any time.
 */
package app.ui;

import android.content.res.Resources;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.AddYoursClickListener;
import app.ui.click.StoryClickListener;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class MusicVideoCellHolder extends RecyclerView.ViewHolder implements DiContainerOwner {
  /**
   * Holds one property reference, used as the key when the video player delegate is read.
   */
  public static final DelegatedProperty<Object>[] delegates;
  public static final MusicVideoCellFactory EMPTY_MARKER;
  public final DiContainer diContainer;
  public final MusicActionListener4 actionListener;
  /**
   * Resolved from the container in the constructor; the player component itself is read through it
   * on each getVideoPlayerComponent call.
   */
  public final ServiceDelegate videoPlayerDelegate;
  /**
   * Set from outside; setPlaying(true) reads its Aweme and Video.
   */
  public VideoMusicModel musicModel;
  public final RelativeLayout playerRoot;
  public final FrameLayout videoContainer;
  public final SmartImageView coverImage;
  public final AnimatedImageView2 progressView;
  public final TuxTextView nameText;
  public final View overlay;
  public final TuxTextView subtitleText;
  public final TuxIconView playIcon;
  public final TuxTextView descriptionText;
  public final TuxIconView loadingIcon;
  /**
   * Last screen width measured, in px; it starts at 0, so the first updateSize call computes sizes
   * unless the screen width is 0.
   */
  public int screenWidth;
  /**
   * Card size in px, derived from screenWidth by updateSize and reused by fitTextureToVideo.
   */
  public int cardWidth;
  public int cardHeight;

  static {
    // Property reference through which the video player component is resolved.
    DelegatedProperty[] properties = new DelegatedProperty[1];
    DelegatedPropertyRef videoPlayerProperty = new DelegatedPropertyRef(MusicVideoCellHolder.class, "videoPlayerComponent",
        "getVideoPlayerComponent()Lcom/ss/android/ugc/aweme/tools/music/music/vertical/player/VideoPlayerComponent;",
        0);
    // This entry is delegates[0], read by getVideoPlayerComponent.
    properties[0] = videoPlayerProperty;
    delegates = properties;
    // The shared empty MusicVideoCellFactory instance exposed as EMPTY_MARKER.
    EMPTY_MARKER = new MusicVideoCellFactory();
  }

  public MusicVideoCellHolder(DiContainer container, View itemView, MusicActionListener4 actionListener) {
    super(itemView);
    this.diContainer = container;
    this.actionListener = actionListener;
    this.videoPlayerDelegate = DiProvider.provideDelegate(container, VideoPlayerComponent.class, null);
    // Every view lookup below may return null, so each later use of these fields checks for null
    // first.
    this.playerRoot = (RelativeLayout) itemView.findViewById(R.id.d4l);
    this.videoContainer = (FrameLayout) itemView.findViewById(R.id.video_container);
    this.coverImage = (SmartImageView) itemView.findViewById(R.id.kxu);
    this.progressView = (AnimatedImageView2) itemView.findViewById(R.id.nh6);
    this.nameText = (TuxTextView) itemView.findViewById(R.id.yrr);
    this.overlay = itemView.findViewById(R.id.fm9);
    this.subtitleText = (TuxTextView) itemView.findViewById(R.id.za7);
    this.playIcon = (TuxIconView) itemView.findViewById(R.id.kyp);
    this.descriptionText = (TuxTextView) itemView.findViewById(R.id.zpk);
    this.loadingIcon = (TuxIconView) itemView.findViewById(R.id.la3);
    // Initial state: card sized, play icon shown without animation, and playback controls hidden
    // so the cover, name and subtitle are visible.
    this.updateSize();
    this.updateLoadingIcon(false);
    this.setControlsVisible(false);
    RelativeLayout playerRootView = this.playerRoot;
    if (playerRootView != null) {
      // The player root and the description get AddYoursClickListener instances that differ only
      // in their integer argument; the play icon gets a StoryClickListener.
      ViewUtils5.bindClickListener(new AddYoursClickListener(this, 9), playerRootView);
    }
    TuxIconView playIconView = this.playIcon;
    if (playIconView != null) {
      ViewUtils5.bindClickListener(new StoryClickListener(this, itemView, 2), playIconView);
    }
    TuxTextView descriptionTextView = this.descriptionText;
    if (descriptionTextView != null) {
      ViewUtils5.bindClickListener(new AddYoursClickListener(this, 10), descriptionTextView);
    }
  }

  @Override
  public final DiContainer getDiContainer() {
    return this.diContainer;
  }

  /**
   * Recomputes the card size, corner rounding and progress-view height, but only when the screen
   * width has changed since the last call.
   */
  public final void updateSize() {
    int screenWidth = ScreenUtils.getScreenWidth(this.itemView.getContext());
    if (screenWidth == this.screenWidth) {
      return;
    }
    this.screenWidth = screenWidth;
    // Card width is half of what is left after subtracting a scaled 44 dp from the screen width;
    // integer division truncates.
    this.cardWidth = (screenWidth - DimensionUtils2.scaleDimension(DpConverter2.dpToPx(44))) / 2;
    // Height follows a 173:224 width-to-height ratio, multiplied before dividing to keep
    // precision. For example, a 1080 px screen with a 132 px margin gives width 474 and height
    // 474*224/173 = 613.
    this.cardHeight = this.cardWidth * 224 / 173;
    RelativeLayout playerRootView = this.playerRoot;
    // If the player root or its layout params are missing, sizing is skipped, but rounding and the
    // progress view still run.
    ViewGroup.LayoutParams params3 = playerRootView == null ? null : playerRootView.getLayoutParams();
    if (params3 != null) {
      ViewGroup.LayoutParams params2 = params3;
      params2.width = this.cardWidth;
      params2.height = this.cardHeight;
      RelativeLayout relativeLayout = this.playerRoot;
      if (relativeLayout != null) {
        ViewUtils5.applyLayoutParams(relativeLayout, params2);
      }
    }
    View provider = this.playerRoot;
    if (provider != null) {
      View view = provider;
      // Corners are clipped to an outline with a scaled 12 dp radius.
      view.setOutlineProvider(new RoundOutlineProvider8(DimensionUtils2.scaleDimension(DpConverter2.dpToPx(12))));
      view.setClipToOutline(true);
    }
    AnimatedImageView2 progressView = this.progressView;
    if (progressView != null) {
      ViewGroup.LayoutParams params = progressView.getLayoutParams();
      if (params != null) {
        ViewGroup.LayoutParams layoutParams = params;
        // Progress height is a quarter of the card height, truncated; a 613 px card gives 153 px.
        layoutParams.height = (int) (this.cardHeight * 0.25);
        View resetTarget = this.progressView;
        if (resetTarget != null) {
          // ViewAttachTracker.resetLayout runs on the progress view before the new layout params
          // are applied.
          ViewAttachTracker.resetLayout(resetTarget);
          resetTarget.setLayoutParams(layoutParams);
        }
      }
    }
  }

  /**
   * Shows a spinning spinner icon when loading, or a still play-fill icon otherwise; both use the
   * same tint attribute.
   */
  public final void updateLoadingIcon(boolean isLoading) {
    Integer iconColorAttr = R.attr.yv;
    if (isLoading) {
      TuxIconView loadingIconView = this.loadingIcon;
      if (loadingIconView != null) {
        IconDrawableBuilder iconDrawableBuilderLoading = new IconDrawableBuilder();
        iconDrawableBuilderLoading.iconRes = R.raw.icon_spinner_normal;
        iconDrawableBuilderLoading.tintColor = iconColorAttr;
        loadingIconView.setTuxIcon(iconDrawableBuilderLoading);
        Animation spinAnimation = null;
        try {
          spinAnimation = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.fe);
        } catch (Resources.NotFoundException notFoundException) {
          // If the animation resource is missing, the spinner icon stays in place but does not
          // spin.
          return;
        }
        if (spinAnimation != null) {
          Animation animation = spinAnimation;
          // A linear interpolator keeps the rotation speed constant.
          animation.setInterpolator(new LinearInterpolator());
          loadingIconView.startAnimation(animation);
        }
      }
    } else {
      TuxIconView loadingIconView = this.loadingIcon;
      if (loadingIconView != null) {
        IconDrawableBuilder iconDrawableBuilderPlay = new IconDrawableBuilder();
        iconDrawableBuilderPlay.iconRes = R.raw.icon_play_fill;
        iconDrawableBuilderPlay.tintColor = iconColorAttr;
        loadingIconView.setTuxIcon(iconDrawableBuilderPlay);
        // Clears any spin animation started by an earlier loading call.
        loadingIconView.clearAnimation();
      }
    }
  }

  /**
   * Switches between two mutually exclusive groups: when visible is true, the play icon and
   * description show and the name, overlay, subtitle, cover and loading icon are hidden; when
   * false, the groups swap.
   */
  public final void setControlsVisible(boolean isVisible) {
    boolean visible = isVisible;
    TuxIconView playIconView = this.playIcon;
    if (playIconView != null) {
      // 0 is View.VISIBLE and 8 is View.GONE.
      ViewUtils5.setIconVisibility(playIconView, visible ? 0 : 8);
    }
    TuxTextView descriptionTextView = this.descriptionText;
    if (descriptionTextView != null) {
      ViewUtils5.setTextVisibility(descriptionTextView, visible ? 0 : 8);
    }
    TuxTextView nameTextView = this.nameText;
    if (nameTextView != null) {
      ViewUtils5.setTextVisibility(nameTextView, visible ? 8 : 0);
    }
    View overlayView = this.overlay;
    if (overlayView != null) {
      ViewUtils5.setViewVisibility(visible ? 8 : 0, overlayView);
    }
    TuxTextView subtitleTextView = this.subtitleText;
    if (subtitleTextView != null) {
      ViewUtils5.setTextVisibility(subtitleTextView, visible ? 8 : 0);
    }
    SmartImageView coverImageView = this.coverImage;
    if (coverImageView != null) {
      ViewUtils5.setImageVisibility(visible ? 8 : 0, coverImageView);
    }
    TuxIconView loadingIconView = this.loadingIcon;
    if (loadingIconView != null) {
      ViewUtils5.setIconVisibility(loadingIconView, visible ? 8 : 0);
    }
  }

  /**
   * Resizes the TextureView that is the container's first child so the video fits inside the card,
   * centered. It does nothing if the container is null, has no children, its first child is not a
   * TextureView, or that view lacks FrameLayout params. The video must be non-null.
   */
  public final void fitTextureToVideo(FrameLayout container, Video video) {
    if (container == null) {
      return;
    }
    if (container.getChildCount() == 0) {
      return;
    }
    View child = container.getChildAt(0);
    TextureView textureView = child instanceof TextureView ? (TextureView) child : null;
    if (textureView == null) {
      return;
    }
    ViewGroup.LayoutParams params = textureView.getLayoutParams();
    FrameLayout.LayoutParams layoutParams = params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null;
    if (layoutParams == null) {
      return;
    }
    // Both video dimensions must be positive before fitWithin is called; otherwise the texture
    // simply fills the whole card.
    if (video.getWidth() > 0 && video.getHeight() > 0) {
      Pair fitWithin = ViewSizeUtils.fitWithin(
        video.getWidth(),
        video.getHeight(),
        this.cardWidth,
        this.cardHeight
      );
      // fitWithin returns the fitted width first and the fitted height second.
      layoutParams.width = ((Number) fitWithin.getFirst()).intValue();
      layoutParams.height = ((Number) fitWithin.getSecond()).intValue();
    } else {
      layoutParams.width = this.cardWidth;
      layoutParams.height = this.cardHeight;
    }
    // Gravity 17 is Gravity.CENTER, so any space left over is split evenly around the texture.
    layoutParams.gravity = 17;
    ViewUtils5.updateLayoutParams(textureView, layoutParams);
  }

  /**
   * Reads the component through the delegate on each call, and can return null.
   */
  private final VideoPlayerComponent getVideoPlayerComponent() {
    return (VideoPlayerComponent) this.videoPlayerDelegate.getValue(this, delegates[0]);
  }

  /**
   * With true, starts looped playback of the bound Aweme's video in videoContainer. With false,
   * stops the player and restores the cover state.
   */
  public final void setPlaying(boolean isPlaying) {
    if (isPlaying) {
      if (this.videoContainer == null) {
        return;
      }
      // Each required piece (container, model, Aweme, Video, player) is checked in turn; if any is
      // missing, the call returns and leaves the UI unchanged.
      VideoMusicModel musicModel = this.musicModel;
      if (musicModel == null) {
        return;
      }
      VideoMusicModel videoMusicModel = musicModel;
      Aweme aweme1 = videoMusicModel.getAweme();
      if (aweme1 == null) {
        return;
      }
      Aweme awemeObj = aweme1;
      Video video = awemeObj.getVideo();
      if (video == null) {
        return;
      }
      Video videoObj = video;
      VideoPlayerComponent videoPlayerComponent = this.getVideoPlayerComponent();
      PlayerControl2 playerController = videoPlayerComponent == null ? null : videoPlayerComponent.getPlayer();
      PlayerControl2 playerControl = playerController;
      if (playerControl == null) {
        return;
      }
      String aid = awemeObj.getAid();
      // A missing Aweme id becomes an empty string rather than null.
      if (aid == null) {
        aid = "";
      }
      // The primary play address is used when checkVideo accepts it; otherwise the H264 address is
      // used, which may be null.
      UrlModel urlModel = videoObj.checkVideo(videoObj.getPlayAddr()) ? videoObj.getPlayAddr() : videoObj.getH264PlayAddr();
      VideoRequestBuilder videoRequest = new VideoRequestBuilder();
      videoRequest.awemeId = aid;
      AwemeCardParams cardParams = new AwemeCardParams(videoRequest);
      // A null address leaves the key null, and its list falls back to the shared empty list.
      cardParams.coverUrlKey = urlModel != null ? urlModel.getUrlKey() : null;
      cardParams.urlList = urlModel == null ? null : urlModel.getUrlList();
      if (cardParams.urlList == null) {
        cardParams.urlList = SharedEmptyList.INSTANCE;
      }
      // prepare runs on the params that wrap videoRequest before that request is built into the
      // player source.
      cardParams.prepare();
      // The event listener gets a view provider that points at this cell's videoContainer.
      playerControl.setEventListener(new PlayerHostNoSurfaceAlt(this));
      // The texture is sized before the source is set.
      this.fitTextureToVideo(this.videoContainer, videoObj);
      playerControl.setSource(new AwemeCardWrapper(videoRequest).build());
      // Playback loops until setPlaying(false) stops it.
      playerControl.setLoop(true);
      // Each call to setPlaying(true) adds another PlayerStateListener11 that is given this cell.
      playerControl.addPlayerCallback(new PlayerStateListener11(playerControl, this));
    } else {
      VideoPlayerComponent videoPlayerComponent = this.getVideoPlayerComponent();
      PlayerControl2 playerController = null;
      if (videoPlayerComponent != null) {
        playerController = videoPlayerComponent.getPlayer();
      }
      if (playerController != null) {
        playerController.stop();
      }
      // After stopping, the icon goes back to the still play icon and the cover group is shown
      // again.
      this.updateLoadingIcon(false);
      this.setControlsVisible(false);
    }
  }
}
