/*
 * Effect fetch listener that adds a completion callback; StickerFetchEffectCoroutine calls it
 * instead of onSuccess.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;

public interface StickerFetchListener extends IFetchEffectListener {
    void onComplete();
}
