/*
 * One-shot callback that unregisters itself on the first anchor transfer and posts the data to the
 * anchor entry view 500 ms later.
 */
package app.ui;

import app.lambda.AnchorTransRunnable;
import app.lambda.DelayedRunnable;
import app.lambda.ViewListener;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;

import java.util.ArrayList;

public final class AnchorTransDelayedListener implements AnchorTransCallback {
    public final AnchorTransRunnable task;

    @Override
    public final void onAnchorTrans(AnchorTransData data) {
        ((ArrayList) ((WikiServiceImpl) MusicServiceHolder.INSTANCE.getWikiService()).anchorTransCallbacks).remove(this);
        // The removal above runs first, so later transfers skip this listener. The task's listener
        // must be a ViewListener wrapping an AnchorEntryView, or these casts throw.
        HandlerHook.viewPostDelay(((AnchorEntryView) ((ViewListener) this.task.listener).target).view,
                new DelayedRunnable(data, this, 15), 500L);
    }

    public AnchorTransDelayedListener(AnchorTransRunnable anchorTransRunnable) {
        this.task = anchorTransRunnable;
    }
}
