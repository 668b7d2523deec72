/*
 * Reacts to effect download callbacks for an EffectListAdapter2. When a download finishes, it
 * finds the effect's index in the adapter's effects list and posts a runnable with that index and
 * code 6 to the adapter's handler. A failure clears both state flags on the effect. Start and
 * progress are ignored.
 */
package app.ui;

import Y.ARunnableS13S0101000_3;

import android.os.Handler;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import java.util.ArrayList;

public final class ListRemovalListener implements LiveEffectCallback {

    public final EffectListAdapter2 adapter;

    public ListRemovalListener(EffectListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownloaded(LiveEffect effect) {
        // indexOf relies on LiveEffect.equals, so an equal but different instance still matches
        // its position.
        int index = ((ArrayList) this.adapter.effects).indexOf(effect);
        // indexOf gives -1 for an effect not in the list, and the method then returns without
        // posting anything.
        if (index < 0 || index >= ((ArrayList) this.adapter.effects).size()) {
            return;
        }

        ViewUtils2.postToHandler((Handler) this.adapter.handlerLazy.getValue(),
                new ARunnableS13S0101000_3(index, this.adapter, 6));
    }

    @Override
    public void onProgress(LiveEffect effect, int progress, long total) {
    }

    @Override
    public void onStart(LiveEffect effect) {
    }

    @Override
    public void onFail(LiveEffect effect, ExceptionResult error) {
        // A null effect is skipped, and unlike onDownloaded nothing is posted to the handler.
        if (effect != null) {
            effect.setDownloading(false);
            effect.setDownloaded(false);
        }
    }
}
