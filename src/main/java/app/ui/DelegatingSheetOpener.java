/*
 * Captures the arguments of a preview-opening request and replays them when execute is called, so
 * code that holds only an ActionCallback31 can open the preview later. Each call to execute opens
 * the preview again, because no flag records that it already ran.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class DelegatingSheetOpener implements ActionCallback31 {

    public final boolean cancelable;
    public final PreviewCallback4 callback;
    public final String containerId;
    public final Context androidContext;
    public final SparkContext sparkContext;

    public DelegatingSheetOpener(boolean z, PreviewCallback4 callback, SparkContext context, Context context2, String str) {
        this.cancelable = z;
        this.callback = callback;
        this.sparkContext = context;
        this.androidContext = context2;
        this.containerId = str;
    }

    @Override // app.ui.ActionCallback31
    public final void execute() {
        // Reading INSTANCE makes sure PreviewDialogHelper is initialized before its static
        // openPreview runs.
        PreviewDialogHelper.INSTANCE.getClass();
        PreviewDialogHelper.openPreview(this.cancelable, this.callback, this.sparkContext, this.androidContext, this.containerId);
    }
}
