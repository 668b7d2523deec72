/*
 * Callback that ends a pending animation step: whatever int it receives, onProgress clears the
 * shared BooleanRef flag, runs the widget's stored pendingAnimEnd callback if there is one, then
 * drops it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPendingCallbackListener implements IntResultCallback {
    public final BooleanRef pendingFlag;
    public final LiveShopBagWidget owner;

    public ClearPendingCallbackListener(BooleanRef booleanRef, LiveShopBagWidget liveShopBagWidget) {
        this.pendingFlag = booleanRef;
        this.owner = liveShopBagWidget;
    }

    @Override
    public final void onProgress(int i) {
        this.pendingFlag.element = false;
        Function0<Unit> function0 = this.owner.pendingAnimEnd;
        if (function0 != null) {
            function0.invoke();
        }
        // Cleared after invoking, so each stored callback runs once, and a callback that the
        // callback itself stores is discarded too.
        this.owner.pendingAnimEnd = null;
    }
}
