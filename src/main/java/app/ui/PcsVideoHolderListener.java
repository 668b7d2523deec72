/*
 * Reacts to course-video view holders as they attach, detach and become ready, and drives the
 * controller assem's video player. Attach and detach act only for holders within two positions of
 * playingPosition that have playable video, and they attach or detach that video's source id in
 * the player's cache. onItemPrepared takes the item at the holder's position from state and binds
 * the holder's player view with the author nickname and title text. Unless the holder is pending
 * on its first attempt, it then preloads the video and installs a surface listener. Every callback
 * reads the getVm124 state at call time.
 */
package app.ui;

import android.view.TextureView;

import com.bytedance.android.livesdk.chatroom.api.ContentAuditStatus;
import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerControllerAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;

public final class PcsVideoHolderListener implements VideoItemListener {
    public final VideoPlayerControllerAssem assem;

    @Override
    public final void onHolderDetached(CourseVideoViewHolder holder) {
        // The window is inclusive: with playingPosition 5, positions 3 through 7 pass and 8 is
        // ignored.
        if (Math.abs(holder.getBindingAdapterPosition() - ((PcsCourseVideoPlayerState) this.assem.getVm124().getState()).playingPosition) <= 2 && holder.hasPlayableVideo()) {
            StringBuilder builder = StringBuilderPool.obtain().append("PcsVideoPlayerControllerAssem onHolderDetached ");
            Aweme holderAweme = holder.getAweme();
            // Logs the source id, or null, and the holder before the cache changes.
            Logger26.log(StringBuilderPool.release(builder.append(holderAweme != null ? AwemeUtilsKt.getVideoSourceId(holderAweme) : null).append(' ').append(holder)));
            Aweme aweme = holder.getAweme();
            if (aweme != null) {
                String sourceId = AwemeUtilsKt.getVideoSourceId(aweme);
                this.assem.videoPlayer.videoCache.detach(sourceId);
            }
        }
    }

    @Override
    public final void onHolderAttached(CourseVideoViewHolder holder) {
        // Uses the same inclusive two-position window as detach, so attach and detach cover the
        // same holders.
        if (Math.abs(holder.getBindingAdapterPosition() - ((PcsCourseVideoPlayerState) this.assem.getVm124().getState()).playingPosition) <= 2 && holder.hasPlayableVideo()) {
            StringBuilder builder = StringBuilderPool.obtain().append("PcsVideoPlayerControllerAssem onHolderAttached ");
            Aweme holderAweme = holder.getAweme();
            Logger26.log(StringBuilderPool.release(builder.append(holderAweme != null ? AwemeUtilsKt.getVideoSourceId(holderAweme) : null).append(' ').append(holder)));
            Aweme aweme = holder.getAweme();
            if (aweme != null) {
                String sourceId = AwemeUtilsKt.getVideoSourceId(aweme);
                assem.videoPlayer.videoCache.attach(sourceId);
            }
        }
    }

    @Override
    public final void onItemPrepared(CourseVideoViewHolder holder) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // The item comes from the state list at the holder's current adapter position, not from
        // the holder, and later reads use this item.
        PcsCourseVideoPlayerItem pcsCourseVideoPlayerItem = ListProtector.get(((PcsCourseVideoPlayerState) this.assem.getVm124().getState()).items, bindingAdapterPosition);
        Aweme aweme = pcsCourseVideoPlayerItem.getAweme();
        if (aweme != null) {
            VideoPlayerControllerAssem videoPlayerControllerAssem = this.assem;
            Video video = aweme.getVideo();
            // An Aweme without video returns here, before any log or bind.
            if (video == null) {
                return;
            }
            StringBuilder builder = StringBuilderPool.obtain().append("PcsVideoPlayerControllerAssem tryPrepare ").append(bindingAdapterPosition).append(' ');
            Aweme holderAweme = holder.getAweme();
            Logger26.log(StringBuilderPool.release(builder.append(holderAweme != null ? AwemeUtilsKt.getVideoSourceId(holderAweme) : null)));
            VideoPlayer videoPlayer = videoPlayerControllerAssem.videoPlayer;
            FeedPlayerView feedPlayerView = holder.playerView;
            int focusPosition = ((PcsCourseVideoPlayerState) videoPlayerControllerAssem.getVm124().getState()).focusPosition;
            // Skip the player setup for a pending holder on its first attempt.
            boolean z = !holder.pendingReport || holder.attemptCount > 1;
            // event ends up as the author nickname, or empty. The nickname variable is then reused
            // for the title content, which stays empty when any link in the chain is null.
            String event = null;
            User author = (aweme = pcsCourseVideoPlayerItem.getAweme()) != null ? aweme.getAuthor() : null;
            String nickname = "";
            if (author != null) {
                event = author.getNickname();
            }
            if (event == null) {
                event = nickname;
            }
            SMBCourseVideo smbVideo = pcsCourseVideoPlayerItem.smbVideo;
            if (smbVideo != null) {
                ContentAuditStatus contentAuditStatus = smbVideo.title;
                if (contentAuditStatus != null) {
                    String content = contentAuditStatus.content;
                    if (content != null) {
                        nickname = content;
                    }
                }
            }
            VideoPlayerViewConfig videoPlayerViewConfig = new VideoPlayerViewConfig(null, new OverlayConfig(false, new VideoInfo4(event, nickname), null, 11), 3);
            // Binding happens on every prepare, even when the player setup below is skipped.
            feedPlayerView.bind(video, focusPosition, videoPlayerViewConfig);
            // With pendingReport true and attemptCount 1 the setup is skipped. With attemptCount
            // 2, or pendingReport false, it runs.
            if (z) {
                // The player is looked up by the view's current source id, read after bind.
                PlayerManager player2 = videoPlayer.getPlayer(feedPlayerView.getCurrentSourceID());
                PlayerConfigBuilder playerConfigBuilder2 = new PlayerConfigBuilder();
                // The request turns off prefetch and cache use and copies the video's cookie flag.
                playerConfigBuilder2.request.needPrefetch = false;
                SimVideo convert2 = SimVideoConverter.convert(video);
                playerConfigBuilder2.request.simVideo = convert2;
                boolean needSetCookie = video.isNeedSetCookie();
                VideoRequest request = playerConfigBuilder2.request;
                request.needSetCookie = needSetCookie;
                request.useCache = false;
                VideoRequest request2 = playerConfigBuilder2.build();
                // With no player, no preload is launched, but the surface listener is still
                // installed.
                if (player2 != null) {
                    AwemeUtilsKt.launchInScope(player2, videoPlayer.scope, new PreloadBeforeViewReadyContinuation(request2, null));
                }
                TextureView textureView = feedPlayerView.getTextureView();
                if (textureView != null) {
                    textureView.setSurfaceTextureListener(new PlayerSurfaceListener(videoPlayer, feedPlayerView, video));
                }
            }
        }
    }

    public PcsVideoHolderListener(VideoPlayerControllerAssem videoPlayerControllerAssem) {
        this.assem = videoPlayerControllerAssem;
    }
}
