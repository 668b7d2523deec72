/*
 * Holds the resume state for BitmapCache.recycleReference, with result, mutex and rawResult next
 * to label. invokeSuspend writes only rawResult and label, then calls recycleReference again with
 * a null first argument and this object, inside a TraceLogger span.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;
import X._0nDh;

@_0myo(
        c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.util.SafeBitmapManager",
        f = "SafeBitmapManager.kt",
        l = {228},
        m = "recycleReference")
public final class RecycleReferenceContinuation extends _03Yr {
    public Object result;
    public _0nDh mutex;
    public Object rawResult;
    public int label;
    public final BitmapCache manager;

    public RecycleReferenceContinuation(BitmapCache manager, _03KS<? super RecycleReferenceContinuation> continuation) {
        super((_03KS) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeBitmapManager@8e38.recycleReference$1");
        this.rawResult = obj;
        // Sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever recycleReference returns is returned as is.
        Object result = manager.recycleReference(null, this);
        TraceLogger.end("SafeBitmapManager@8e38.recycleReference$1");
        return result;
    }
}
