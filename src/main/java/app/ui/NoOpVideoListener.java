/*
 * Player listener for a live room card that updates the card holder as playback events arrive. The
 * first frame hides the cover and records the start time. A size report resizes the count
 * container and picks a background color by orientation. An error, a report, or a message that the
 * player's checkSubOnly accepts marks the holder paused and then either fails playback or stops
 * the live stream. The other callbacks are empty or return fixed values: no interception, not
 * muted, and a null tag and position.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final
class NoOpVideoListener implements LiveCardBridge {

    public final LiveRoomCardHolder holder;

    public NoOpVideoListener(LiveRoomCardHolder hodlder) {
        holder = hodlder;
    }

    @Override
    public void onFirstFrame() {
        ViewHider.hide(holder.coverView);
        // The wall-clock start time is saved on the holder at the moment the first frame shows.
        holder.liveStartTime = System.currentTimeMillis();
    }

    @Override
    public void onViewReady(int i, int i2, View view) {
        LiveRoomCardHolder hodlder = holder;
        // Zero or negative dimensions are ignored, and layout and background stay as they were.
        if (i > 0 && i2 > 0) {
            int height;
            if (i > i2) {
                // landscape video: fit the 180dp width to the video's aspect ratio
                height = (int) (DimenUtils3.round(DpConverter.dpToPx(180.0f)) / (((float) i) / i2));
                Context context = hodlder.blurBackground.getContext();
                if (context != null) {
                    // The theme color is applied only when a context exists and the attribute
                    // resolves; otherwise the background keeps its previous color.
                    Integer num = ThemeAttrResolver2.resolveColor(R.attr.dr, context);
                    if (num != null) {
                        hodlder.blurBackground.setBackgroundColor(num.intValue());
                    }
                }
            } else {
                // Portrait and square videos (equal sides included) get a transparent background
                // and -1 as the height value.
                hodlder.blurBackground.setBackgroundColor(0);
                height = -1;
            }
            ScreenUtils10.setLayoutSize(-1, height, hodlder.countContainer);
            int logLevel = LogConfig.blackDenseRegionValue;
            StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("onVideoSizeChange: width = ").append(i).append(", height = ").append(i2));
        }
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onStart6() {
    }

    @Override
    public void bindData(CompetitionMessage2 competitionMessage) {
    }

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, Object obj) {
    }

    @Override
    public void onError(String str) {
        LiveRoomCardHolder hodlder = holder;
        // paused is set before onPlayError, so the holder is already marked paused while it
        // handles the error.
        hodlder.paused = true;
        hodlder.onPlayError();
    }

    @Override
    public void onReport(String str) {
        LiveRoomCardHolder hodlder = holder;
        // A report is handled exactly like an error.
        hodlder.paused = true;
        hodlder.onPlayError();
    }

    @Override
    public void onAttached() {
    }

    @Override
    public boolean interceptPlay() {
        // Returning false lets play proceed without interception; interceptPause below does the
        // same for pause.
        return false;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public Object getPlayerTag() {
        return null;
    }

    @Override
    public Integer getPosition() {
        return null;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean interceptPause() {
        return false;
    }

    @Override
    public void onAction(String str) {
    }

    @Override
    public void onMessage(String str) {
        // Only a message that checkSubOnly accepts stops the stream, with the reason "subOnly";
        // any other message is ignored.
        if (((LivePlayer) holder.iconFirst.getValue()).checkSubOnly(str)) {
            LiveRoomCardHolder hodlder = holder;
            hodlder.paused = true;
            hodlder.stopLive("subOnly");
            int logLevel = LogConfig.blackDenseRegionValue;
        }
    }
}
