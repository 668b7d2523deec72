/*
 * Resumes the view model's loadCategoryEffects. invokeSuspend keeps the incoming result in
 * rawResult, marks label, and calls loadCategoryEffects with null, false and this object,
 * returning that call's result unchanged.
 */
package app.ui;

import app.sticker.PropPanelViewModel;

import X._03KS;
import X._0myo;
import X._0nDh;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource", f = "DefaultStickerSource.kt", l = {811,
        747}, m = "postCategoryDataUpdate")
public final class PostCategoryDataUpdateContinuation extends SuspendContinuationImpl {
    public Object result;
    public _0nDh mutex;
    public boolean locked;
    public Object rawResult;
    public int label;
    public final PropPanelViewModel stickerSource;

    public PostCategoryDataUpdateContinuation(PropPanelViewModel stickerSource, _03KS<? super PostCategoryDataUpdateContinuation> continuation) {
        super((_03KS) continuation);
        this.stickerSource = stickerSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postCategoryDataUpdate$1");
        // Stored on this object because only this, not result, is passed on to
        // loadCategoryEffects.
        rawResult = result;
        // Sets the highest bit and keeps the lower bits; for example, label 1 becomes 0x80000001.
        label |= 0x80000000;
        Object returnValue = stickerSource.loadCategoryEffects(null, false, this);
        TraceLogger.end("DefaultStickerSource@cf79.postCategoryDataUpdate$1");
        return returnValue;
    }
}
