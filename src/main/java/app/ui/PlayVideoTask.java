/*
 * Runnable that starts, resumes or defers playback for one template item holder. run wraps
 * playVideo in trace markers and rethrows any throwable that ExceptionFilter does not mark as
 * ignorable. playVideo proceeds only when the texture view is attached, the holder has a data item
 * and a player. A caller asking to continue an already playing video is a no-op, and so is a
 * holder whose canPlay returns false. Otherwise the path branches: invalid data reports a failure,
 * a RESUMED lifecycle plays fresh or resumes a pending resume, and an earlier lifecycle state sets
 * pendingPlay so playback can start later.
 */
package app.ui;

import app.lambda.PlayVideoRunnable;

import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

import java.util.List;

public final class PlayVideoTask implements Runnable {
    /**
     * Copied into the holder on a fresh play; values above zero are read by
     * TemplateItemPlayListener as a pending seek.
     */
    public final float seekProgress;
    /**
     * When true, a player that is already playing is left alone, and a pending resume is preferred
     * over a fresh start.
     */
    public final boolean continueIfPlaying;
    public final TemplateItemViewHolder2 itemHolder;

    public PlayVideoTask(TemplateItemViewHolder2 itemHolder, float seekProgress, boolean continueIfPlaying) {
        this.itemHolder = itemHolder;
        this.seekProgress = seekProgress;
        this.continueIfPlaying = continueIfPlaying;
    }

    public final void playVideo() {
        View view = itemHolder.textureView;
        if (view != null && view.getParent() != null && itemHolder.textureView != null) {
            float seekProgress = this.seekProgress;
            boolean continueIfPlaying = this.continueIfPlaying;
            TemplateItemViewHolder2 itemHolder = this.itemHolder;
            CutsameDataItem dataItem = itemHolder.dataItem;
            if (dataItem == null) {
                return;
            }
            VideoPlayer player = itemHolder.player;
            if (player != null) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("TemplateItemViewHolder playVideo internal: ");
                sb.append(itemHolder.dataItem == null ? null : itemHolder.dataItem.title);
                sb.append(", lifecycle = ");
                sb.append((itemHolder.lifecycleOwner.getLifecycle().getCurrentState()));
                sb.append(", seekProgress: ");
                sb.append(seekProgress);
                sb.append(", getVideoProgress = ");
                sb.append(itemHolder.getProgressPercent());
                sb.append(" continueIfPlaying = ");
                sb.append(continueIfPlaying);
                sb.append(", isPlaying = ");
                sb.append((player.isPlaying()));
                ToolsLog.info(LogTag6.TAG, StringBuilderUtils.build(sb));

                // Both conditions must pass: the player is not already playing under
                // continueIfPlaying, and the holder's canPlay gate allows it.
                if (!(continueIfPlaying && player.isPlaying()) && itemHolder.canPlay.invoke()) {
                    if (!dataItem.isValid()) {
                        ToolsLog.info(LogTag6.TAG, "TemplateItemViewHolder playVideo: templateData is invalid");
                        // Failure is reported with a null error, the same call
                        // TemplateItemPlayListener.onPlayFailed makes.
                        TemplatePlaybackCallback cb = itemHolder.playerStateListener;
                        if (cb != null) {
                            cb.onPlayFailed(null);
                        }
                        return;
                    }
                    if (itemHolder.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        // A fresh start happens unless the caller wants to continue and a resume
                        // is already pending, in which case resumePlayer is used instead.
                        if (!continueIfPlaying || !itemHolder.pendingResume) {
                            // Both pending flags are cleared here so the deferred play or resume
                            // does not fire again after this start.
                            itemHolder.pendingPlay = false;
                            itemHolder.pendingResume = false;
                            itemHolder.updateCacheState(dataItem);
                            // Only a strictly positive progress counts as a seek, so 0 starts from
                            // the beginning.
                            boolean needSeek = seekProgress > 0.0f;
                            sb = StringBuilderUtils.newBuilder();
                            sb.append("TemplateItemViewHolder playVideo: needSeek = ");
                            sb.append((needSeek));
                            sb.append(", progress = ");
                            sb.append(seekProgress);
                            sb.append(", coverView.visibility = ");
                            sb.append(itemHolder.coverView.getVisibility());
                            ToolsLog.info(LogTag6.TAG, StringBuilderUtils.build(sb));

                            ViewUtils5.setVisibility(View.VISIBLE, itemHolder.videoView);

                            TextureView textureView = itemHolder.textureView;
                            if (textureView != null) {
                                // Posted to the texture view's message queue, so it runs after the
                                // current pass rather than inline.
                                HandlerHook.viewPost(textureView, new PlayVideoRunnable(dataItem, textureView, 25));
                            }

                            // Each call forces a new play with looping off, so the end of the
                            // video reaches onPlayCompleted, which stops the holder's player.
                            player.setForceNewPlay(true);
                            player.setLoop(false);
                            // TemplateItemPlayListener.onRenderFirstFrame reads this field to
                            // report whether the first frame precedes a seek.
                            itemHolder.seekProgress = seekProgress;
                            itemHolder.updateMuteState();

                            StringBuilder playLog = StringBuilderUtils.newBuilder().append("TemplateItemViewHolder real play: ")
                                    .append(dataItem.title).append(", video = ");
                            String videoUrls = null;
                            UrlModel playAddr = CutsameItemMapper.map(dataItem).getPlayAddr();
                            if (playAddr != null) {
                                List<String> urlList = playAddr.getUrlList();
                                if (urlList != null) {
                                    videoUrls = ListUtils17.join(urlList);
                                }
                            }
                            ToolsLog.info(LogTag6.TAG, StringBuilderUtils.build(playLog.append(videoUrls)));

                            // The data item is mapped again for the player call, separately from
                            // the mapping used for the log line.
                            player.tryResume(CutsameItemMapper.map(dataItem), ResumeCallback3.create(itemHolder, 0));
                            // The stats flag, start time and resume flag are reset only after a
                            // fresh start is requested; the resume and deferred branches leave
                            // them untouched.
                            itemHolder.statsReported = false;
                            itemHolder.playStartTime = System.currentTimeMillis();
                            itemHolder.shouldResume = true;
                            return;
                        }
                        ToolsLog.info(LogTag6.TAG, "TemplateItemViewHolder playVideo->resume");
                        itemHolder.resumePlayer();
                        return;
                    }
                    // Not resumed yet: remember to play once the lifecycle allows it
                    if (!continueIfPlaying || !itemHolder.pendingResume) {
                        // When continueIfPlaying is set and a resume is already pending, nothing
                        // is recorded, and the pending resume stands.
                        itemHolder.pendingPlay = true;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("TemplateItemViewHolder@95ba.playVideo$1");
        try {
            playVideo();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("TemplateItemViewHolder@95ba.playVideo$1");
    }
}
