/*
 * Watches the pager adapter and, on every data change, queues a refresh of the preview scene. The
 * refresh is posted through the pager rather than run inside the adapter's notify call.
 */
package app.ui;

import app.lambda.SceneRefreshRunnable;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene;

public final class OnThisDayAdapterObserver extends DataSetObserver {
    public final ViewPager pager;
    public final OnThisDayCardPreviewScene scene;

    public OnThisDayAdapterObserver(ViewPager pager, OnThisDayCardPreviewScene scene) {
        this.pager = pager;
        this.scene = scene;
    }

    @Override
    public final void onChanged() {
        // Posting defers SceneRefreshRunnable to a later turn of the pager's message queue, so the
        // adapter finishes notifying before the scene refreshes.
        HandlerHook.viewPost(pager, new SceneRefreshRunnable(scene, 95));
    }
}
