/*
 * Player event listener used by PreviewStartAction: on each event it hands an IndexedRunnable,
 * built for the helper with index 36, to HandlerHook.viewPost on the helper's container, then
 * logs.
 */
package app.ui;

import app.task.IndexedRunnable;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PreviewStartEventA implements PreviewEventListener {
    public final EffectCallback2 helper;

    public PreviewStartEventA(EffectCallback2 effectCallback2) {
        this.helper = effectCallback2;
    }

    @Override
    public void onEvent() {
        EffectCallback2 effectCallback2 = this.helper;
        ViewGroup group = effectCallback2.container;
        // With no container nothing is posted, but the log line still runs.
        if (group != null) {
            HandlerHook.viewPost(group, new IndexedRunnable(effectCallback2, 36));
        }
        Logger.info("LiveEffectPreviewHelper", "startPreview");
    }
}
