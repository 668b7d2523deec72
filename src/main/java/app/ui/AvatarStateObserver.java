/*
 * Observes a task's GenerateProgress values and updates one avatar tile's views to match. Success
 * emits a preview-refresh event on the data channel. Progress updates the ring and a percent
 * label. Failure redraws the tile through AvatarViewFactory.bindState. Other states and null
 * values change nothing. Every view reference may be null and is checked before use.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAvatarPreviewRefresh;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * The type parameter is not used; values arrive as Object and are cast to GenerateProgress.
 */
public final class AvatarStateObserver<T> implements Observer {

    public final DataChannel channel;
    public final AvatarGenerateTask avatarTask;
    public final CircleProgressView5 progressView;
    public final ScalableTextView2 titleView;
    public final LiveIconView iconView;
    public final ScalableTextView2 subtitleView;

    public AvatarStateObserver(DataChannel channel,
                           CircleProgressView5 progressView,
                           ScalableTextView2 titleView,
                           LiveIconView iconView,
                           ScalableTextView2 subtitleView,
                           AvatarGenerateTask avatarTask) {
        this.channel = channel;
        this.progressView = progressView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.avatarTask = avatarTask;
    }

    @Override
    public final void onChanged(Object o) {
        GenerateProgress state = (GenerateProgress) o;
        if (state != null) {
            DownloadState5 downloadState = state.state;
            // On success the views are left as they are; the emitted
            // MultiGuestAvatarPreviewRefresh event is what moves things on.
            if (downloadState == DownloadState5.STATE_SUCCESS) {
                DataChannel dataChannel = channel;
                if (dataChannel != null) {
                    dataChannel.emit(MultiGuestAvatarPreviewRefresh.class);
                }
            } else {
                switch (downloadState) {
                    // The same value feeds the ring and the label.
                    case STATE_PROGRESS:
                        CircleProgressView5 progressBar = progressView;
                        if (progressBar != null) {
                            progressBar.setProgress(state.progress);
                        }
                        TextView titleText = titleView;
                        if (titleText != null) {
                            // For progress 42 the label reads "42%": the number, then a literal
                            // percent sign.
                            TextBuilder2 builder = StringBuilderUtils.newBuilder();
                            builder.append(state.progress);
                            builder.append('%');
                            CharSequence text = StringBuilderUtils.toText(builder);
                            titleText.setText(text);
                        }
                        break;
                    // All view references are copied first and handed to bindState, which hides
                    // the title and progress and shows the icon and subtitle.
                    case STATE_FAILED:
                        ScalableTextView2 titleRef = titleView;
                        CircleProgressView5 progressRef = progressView;
                        LiveIconView iconRef = iconView;
                        ScalableTextView2 subtitleRef = subtitleView;
                        AvatarGenerateTask taskRef = avatarTask;
                        // canRetry picks the icon and subtitle in bindState; true shows the build
                        // icon and the default subtitle.
                        boolean canRetry = state.task.canRetry();
                        // The task's current LiveData value is read here, not the observed state,
                        // so the avatar status comes from whatever value the task holds now.
                        GenerateProgress progressState = state.task.stateLiveData.getValue();

                        // Only status 3 on that value sets isFailed, which picks the alternate
                        // subtitle when canRetry is false.
                        boolean isFailed = progressState != null && progressState.avatar != null && progressState.avatar.status == 3;

                        AvatarViewFactory.bindState(
                            titleRef,
                            progressRef,
                            iconRef,
                            subtitleRef,
                            taskRef,
                            canRetry,
                            isFailed
                        );
                        break;
                }
            }
        }
    }
}
