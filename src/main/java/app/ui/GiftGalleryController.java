/*
 * Contract for a queue of gift effect states: enqueue, filter by predicate, clear, read the
 * current item, and release.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.jvm.functions.Function1;

public interface GiftGalleryController {
    void clearAll();

    void filterQueue(Function1<? super GiftEffectState, Boolean> predicate);

    void enqueue(GiftMessage message, GiftPlayView playView, GiftEffectState effectState);

    GiftEffectState getCurrentItem();

    void release();
}
