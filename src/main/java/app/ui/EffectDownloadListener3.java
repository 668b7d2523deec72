/*
 * Download listener for a BaseEffectAdapter2's effects. Success and failure keep the effect's
 * downloading and downloaded flags in step; success also posts work for the effect's list position
 * to the adapter's handler. Progress and start are ignored.
 */
package app.ui;

import Y.ARunnableS13S0101000_3;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import java.util.ArrayList;

public final class EffectDownloadListener3 implements LiveEffectCallback {
    public final BaseEffectAdapter2 adapter;

    public EffectDownloadListener3(BaseEffectAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDownloaded(LiveEffect effect) {
        if (effect != null) {
            effect.setDownloading(false);
            effect.setDownloaded(true);
        }
        // The cast throws ClassCastException unless effects is an ArrayList; indexOf returns -1
        // for an effect not in it, so nothing is posted.
        ArrayList<?> list = (ArrayList<?>) adapter.effects;
        int index = list.indexOf(effect);
        if (index >= 0 && index < list.size()) {
            ARunnableS13S0101000_3 runnable = new ARunnableS13S0101000_3(index, adapter, 5);
            ViewUtils5.postRunnable(adapter.getHandler(), runnable);
        }
    }

    @Override
    public final void onProgress(LiveEffect effect, int progress, long timestamp) {
    }

    @Override
    public final void onStart(LiveEffect effect) {
    }

    @Override
    public final void onFail(LiveEffect effect, ExceptionResult error) {
        // Clearing both flags returns the effect to a not-downloaded state.
        if (effect != null) {
            effect.setDownloading(false);
            effect.setDownloaded(false);
        }
    }
}
