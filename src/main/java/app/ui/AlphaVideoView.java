/*
 * Hosts an alpha-channel video player inside a FrameLayout and manages the lifetime of its
 * PlayerController. startPlayer tears down any existing controller, builds a new one from a
 * Configuration and attaches the caller's action listener. The play, cancel and first-frame
 * methods each forward to whatever controller is currently held and do nothing when none exists.
 * releasePlayer detaches and releases the controller but keeps the field pointing at it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.live.alphaplayer.Configuration;
import com.ss.android.ugc.aweme.live.alphaplayer.controller.PlayerController;
import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.player.DefaultSystemPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlphaVideoView extends FrameLayout {

    public static final int DEFAULT_TYPE = 0;
    public PlayerController playerController;

    public AlphaVideoView(Context context, AttributeSet attributeSet) {
        // Mask 4 does not have bit 2 set, because (4 & 2) == 0, so the attribute set is passed
        // through unchanged.
        this(context, attributeSet, 4);
    }

    // i is a default-argument mask: bit 2 drops the attribute set
    public AlphaVideoView(Context context, AttributeSet attributeSet, int i) {
        // The default style attribute is always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public final void startPlayer(Context context, LifecycleOwner lifecycleOwner, AlphaPlayerAction iAlphaPlayerAction, boolean enableDefaultNewRenderer) {
        // The old controller is detached from this view and released before a replacement is
        // built, so two controllers never stay attached at once.
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            playerController.detachAlphaView(this);
        }
        PlayerController playerController2 = this.playerController;
        if (playerController2 != null) {
            playerController2.release();
        }
        Configuration alphaVideoViewConfig = new Configuration();
        alphaVideoViewConfig.setContext(context);
        alphaVideoViewConfig.setLifecycleOwner(lifecycleOwner);
        alphaVideoViewConfig.setAlphaVideoViewType(1);
        // A true flag selects renderer version 2; false selects version 1.
        alphaVideoViewConfig.useVideoRendererVersion(enableDefaultNewRenderer ? 2 : 1);
        try {
            // A PLAYER_TYPE of 0 picks AlphaMediaPlayer, and any other value picks AlphaListener.
            // Any exception while building either one falls through to the system-player fallback
            // below.
            this.playerController = PlayerController.get(alphaVideoViewConfig, ((Number) AlphaPlayerSettings.PLAYER_TYPE.getValue()).intValue() == 0 ? new AlphaMediaPlayer(context) : new AlphaListener(context));
        } catch (Exception e) {
            // 异常则走系统播放器兜底
            this.playerController = PlayerController.get(alphaVideoViewConfig, new DefaultSystemPlayer());
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("use DefaultSystemPlayer, error: ").append(e));
        }
        PlayerController playerController3 = this.playerController;
        if (playerController3 != null) {
            // The action listener is attached only after a controller exists, whichever branch
            // produced it.
            playerController3.withVideoAction(iAlphaPlayerAction);
        }
    }

    public final void releasePlayer() {
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            playerController.detachAlphaView(this);
        }
        PlayerController playerController2 = this.playerController;
        if (playerController2 != null) {
            playerController2.release();
        }
    }

    public final void playWithLastFrameHold(DataSource dataSource, boolean enableGlFrameHold) {
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            playerController.startWithLastFrameHold(dataSource, enableGlFrameHold);
        }
    }

    public final void cancelPlayer() {
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            playerController.cancel();
        }
    }

    public final void setFirstFrameListener(Function0<Unit> function0) {
        PlayerController controller = this.playerController;
        // The instanceof test already rules out null. The wrapper swaps itself for a no-op after
        // its first call.
        if (controller instanceof PlayerController && controller != null) {
            // 防止频繁调用方法导致多次回调
            controller.setFirstGLFrameListener(new OneShotFirstFrameListener(function0, controller));
        }
    }
}
