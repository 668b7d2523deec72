/*
 * Passes media player callbacks into the view model's data channel. Progress updates become a
 * 0–100 percentage on the progress channel. Completion sends the game-finish event and then marks
 * the media as not playing. The prepare callback only logs, and the stop, data and video-size
 * callbacks do nothing. Each publish is skipped when the view model has no data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameFinishEvent;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceGameProgressChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMediaIsPlayingChannel;

import java.nio.Buffer;

public final class PlayerProgressListener2 implements MediaPlayerListener {
    public final LetsDanceBaseViewModel viewModel;

    public PlayerProgressListener2(LetsDanceBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPrepared() {
        Logger26.info("LetsDanceBaseViewModel", "onPrepared");
    }

    @Override
    public final void onProgressChange(long currentMs, long totalMs) {
        int progress;
        if (totalMs > 0) {
            // Computes the percentage of elapsed to total time: 30000 of 120000 gives 25. The
            // product is taken in long before dividing, and the clamp maps positions past the end
            // or below zero to 100 or 0.
            progress = (int) ((currentMs * 100) / totalMs);
            progress = MathUtils4.clamp(progress, 0, 100);
        } else {
            // A total of zero or less, such as before the duration is known, reports 0 instead of
            // dividing by zero.
            progress = 0;
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onPlayProgressChange progress = ");
        sb.append(progress);
        sb.append(", duration = ");
        sb.append(totalMs);
        Logger26.info("LetsDanceBaseViewModel", StringBuilderUtils.build(sb));
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.putValue(MultiLetsDanceGameProgressChannel.class, progress);
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCompletion() {
        Logger26.info("LetsDanceBaseViewModel", "onPlayProgressChange onCompletion");
        DataChannel dataChannel = viewModel.dataChannel;
        if (dataChannel != null) {
            dataChannel.sendEvent(MultiLetsDanceGameFinishEvent.class);
        }
        DataChannel playState = viewModel.dataChannel;
        if (playState != null) {
            playState.putValue(MultiLetsDanceMediaIsPlayingChannel.class, Boolean.FALSE);
        }
    }

    @Override
    public final void onDataReceived(Buffer byteBuffer, int type, int moduleId, int extra, long timestamp) {
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
    }
}
