/*
 * Kit lifecycle listener that acts on the first show or hide callback. It first tries to let the
 * popup load silently, and opens the preview with the captured arguments only if that attempt
 * fails. The executed flag makes this one-shot: whichever callback arrives first does the work,
 * and later callbacks return at once.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class OnceSheetOpener implements KitLifecycleListener {

    /**
     * Set after the first callback whichever path it took, so the preview opens at most once for
     * each instance.
     */
    public boolean executed;
    public final boolean cancelable;
    public final PreviewCallback4 callback;
    public final String containerId;
    public final Context androidContext;
    public final SparkPopup popup;
    public final SparkContext sparkContext;

    public OnceSheetOpener(SparkPopup popup, boolean z, PreviewCallback4 callback, SparkContext context, Context context2, String str) {
        this.popup = popup;
        this.cancelable = z;
        this.callback = callback;
        this.sparkContext = context;
        this.androidContext = context2;
        this.containerId = str;
    }

    @Override // app.ui.KitLifecycleListener
    public final void onShow() {
        if (this.executed) {
            return;
        }
        // The code falls back to openPreview only when trySilentLoad returns false.
        if (!this.popup.trySilentLoad()) {
            PreviewDialogHelper.INSTANCE.getClass();
            PreviewDialogHelper.openPreview(this.cancelable, this.callback, this.sparkContext, this.androidContext, this.containerId);
        }
        // Set even when the silent load succeeded, so a later callback does not try again.
        this.executed = true;
    }

    @Override // app.ui.KitLifecycleListener
    public final void onHide() {
        if (this.executed) {
            return;
        }
        // Same steps as onShow, so either callback can be the one that runs them.
        if (!this.popup.trySilentLoad()) {
            PreviewDialogHelper.INSTANCE.getClass();
            PreviewDialogHelper.openPreview(this.cancelable, this.callback, this.sparkContext, this.androidContext, this.containerId);
        }
        this.executed = true;
    }
}
