/*
 * Adapts a Kotlin no-argument callback to the alpha player's action listener. The callback runs
 * only when playback ends; start and size-change notifications are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlphaPlayerEndAction implements AlphaPlayerAction {
    /**
     * Must be non-null, because endAction invokes it without a check.
     */
    public final Function0<Unit> endCallback;
    public AlphaPlayerEndAction(Function0<Unit> function0) {
        this.endCallback = function0;
    }

    @Override // com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction
    public final void endAction() {
        this.endCallback.invoke();
    }

    /**
     * Size changes are ignored here, so no layout adjustment follows a video resize.
     */
    @Override // com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction
    public final void onVideoSizeChange(int width, int height, DataSource.ScaleType scaleType) {
    }

    @Override // com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction
    public final void startAction() {
    }
}
