/*
 * Forwards every EffectCallback14 event to the callback that the wrapped MediaTrayBase holds at
 * the moment of the call. When that field is null, the event is dropped silently. The field is
 * re-read on each call, so the target can be set or swapped later without recreating this
 * delegate.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class EffectCallbackDelegate implements EffectCallback14 {

    /**
     * Holds the tray rather than its callback, so a change to effectCallback takes effect on the
     * next event.
     */
    public final MediaTrayBase delegateHolder;

    public EffectCallbackDelegate(MediaTrayBase mediaTrayBase) {
        this.delegateHolder = mediaTrayBase;

    }

    @Override
    public final void onStart() {
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the field changes in between.
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            effectCallback.onStart();
        }
    }

    @Override
    public final void onStop() {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            effectCallback.onStop();
        }
    }

    @Override
    public final void onRetry() {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            effectCallback.onRetry();
        }
    }

    @Override
    public final void onItemLoad(StickerMediaItem item, ImageSuccessCallback callback) {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            // The item and its ImageSuccessCallback are passed through unchanged.
            effectCallback.onItemLoad(item, callback);
        }
    }

    @Override
    public final void onSelectionChanged(List<MediaItem3> selectedItems, Map<StickerMediaItem, Integer> map) {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            // The selection list and the item-to-count map are handed on as received, with no copy
            // made here.
            effectCallback.onSelectionChanged(selectedItems, map);
        }
    }

    @Override
    public final void onConfirm(List<MediaItem3> result) {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            // The confirmed list goes to the target as-is.
            effectCallback.onConfirm(result);
        }
    }

    @Override
    public final void onClear() {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            effectCallback.onClear();
        }
    }

    @Override
    public final void onDismiss() {
        EffectCallback14 effectCallback = this.delegateHolder.effectCallback;
        if (effectCallback != null) {
            effectCallback.onDismiss();
        }
    }
}
