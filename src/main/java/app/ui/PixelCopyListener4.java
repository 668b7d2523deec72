/*
 * Receives the PixelCopy result of a frame capture. It always clears the share assembly's loading
 * flag first. It then either stores the callback on the assembly and hands over the bitmap, or
 * reports failure through onShareFailed with a Result4.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.ss.android.ugc.aweme.minis.page.main.functions.share.MinisShareToStoryAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PixelCopyListener4 implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1<Result4, Unit> callback;
    public final Bitmap bitmap;
    public final MinisShareToStoryAssem assembly;

    public PixelCopyListener4(MinisShareToStoryAssem assem, Function1<? super Result4, Unit> result, Bitmap bitmap) {
        this.assembly = assem;
        this.callback = (Function1<Result4, Unit>) result;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        assembly.getLoadingState().setLoading(false);
        // 0 is PixelCopy.SUCCESS. Any other code, such as a timeout or an invalid source, takes
        // the failure path.
        if (copyResult == 0) {
            MinisShareToStoryAssem assem = assembly;
            assem.pendingCallback = callback;
            assem.onFrameCopied(this.bitmap);
        } else {
            assembly.onShareFailed(callback, new Result4(1, "h5 - copy frame failed", 4));
        }
    }
}
