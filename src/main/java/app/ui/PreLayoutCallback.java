/*
 * Callback for an asynchronous pre-layout of a LiteLynxView into an EntityPatchSlot. On success it
 * marks the slot SUCCEED. Unless the slot is detached, it also stores the view and fires a render
 * listener, taken from the slot's lifeCycle or from SearchPreLayoutManager.renderCallbacks
 * depending on LynxAsyncSwitch. On error it passes the host fragment, slot, cache key and error
 * message to SearchPreLayoutManager.onRequestFailed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.zenlafen.tasm.LynxError;

import spark.lynx.view.LiteLynxView;

public final class PreLayoutCallback implements LayoutCallback<LiteLynxView> {
    public final EntityPatchSlot slot;
    public final Fragment hostFragment;
    public final String cacheKey;

    public PreLayoutCallback(EntityPatchSlot entityPatchSlot, Fragment fragment, String str) {
        this.slot = entityPatchSlot;
        this.hostFragment = fragment;
        this.cacheKey = str;
    }

    @Override
    public final void onSuccess(LynxViewProvider listener, String str) {
        LiteLynxView liteView = (LiteLynxView) listener;
        EntityPatchSlot entityPatchSlot = this.slot;
        // The status becomes SUCCEED even for a detached slot; only the view assignment and the
        // render notification are skipped.
        entityPatchSlot.status = PreloadStatus.SUCCEED;
        if (!entityPatchSlot.detached) {
            this.slot.liteView = liteView;
            if (LynxAsyncSwitch.isEnabled()) {
                KitEventListener kitEventListener = this.slot.lifeCycle;
                if (kitEventListener != null) {
                    kitEventListener.onRender(this.slot.liteView);
                }
            } else {
                // remove both fetches and unregisters the listener keyed by the view just stored,
                // so it fires at most once for that view.
                KitEventListener kitEventListener = SearchPreLayoutManager.renderCallbacks.remove(this.slot.liteView);
                if (kitEventListener != null) {
                    kitEventListener.onRender(this.slot.liteView);
                }
            }
        }
    }

    @Override
    public final void onError(AsyncLoadError asyncLoadError, LynxError lynxError) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onPreLayoutError: errorCode = ");
        sb.append(lynxError != null ? Integer.valueOf(lynxError.LIZIZ()) : null);
        sb.append(", errorMsg = ");
        sb.append(lynxError != null ? lynxError.LIZJ() : null);
        StringBuilderUtils.build(sb);
        EntityPatchSlot entityPatchSlot = this.slot;
        // A null slot stops before onRequestFailed, while a null lynxError still reports, with a
        // null message.
        if (entityPatchSlot == null) {
            return;
        }
        Fragment fragment = this.hostFragment;
        String str = this.cacheKey;
        String errorMsg = lynxError != null ? lynxError.LIZJ() : null;
        SearchPreLayoutManager.onRequestFailed(fragment, entityPatchSlot, str, errorMsg);
    }
}
