/*
 * Collector that takes a prepared ForwardVideoDataWrapper and may report elapsed time. It then
 * opens the publish page with an intent built from the wrapper and the edit model, and closes
 * whichever dialogs are present. The dialogs are read from ElementRef holders at emit time, so
 * values stored after construction are seen.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

public final class PublishEditCollector<T> implements ValueCollector {
    public final boolean logEnabled;
    public final long startTimeMillis;
    public final Context context;
    public final VideoPublishEditModel publishModel;
    public final ElementRef<NavigationState> dialogRef;
    public final ElementRef<CreativeLoadingDialog> loadingDialogRef;

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        ForwardVideoDataWrapper videoDataWrapper = (ForwardVideoDataWrapper) value;
        // Elapsed time is the current time minus the start time given at construction: a start of
        // 1000 ms and a current time of 1450 ms report 450 under the edit event.
        if (logEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = startTimeMillis;
            OnThisDayTracker.reportDownloadPerformance(0, 1, 0, currentTimeMillis - startTime, "edit", "");
        }
        SchemeRouter4.get().openPublish(context, ForwardIntentFactory.buildPublishIntent(context, videoDataWrapper, publishModel));
        // Each dismissal is followed by its own notifyDismissed call, so with both dialogs present
        // it is called twice.
        Dialog dialog = (Dialog) dialogRef.element;
        if (dialog != null) {
            DialogUtils2.dismissSafely(dialog);
            ForwardIntentFactory.notifyDismissed();
        }
        CreativeLoadingDialog loadingDialog = (CreativeLoadingDialog) loadingDialogRef.element;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            ForwardIntentFactory.notifyDismissed();
        }
        return Unit.INSTANCE;
    }

    public PublishEditCollector(boolean z, long j, Context context, VideoPublishEditModel videoPublishEditModel, ElementRef<NavigationState> objectRef, ElementRef<CreativeLoadingDialog> objectRef2) {
        logEnabled = z;
        startTimeMillis = j;
        this.context = context;
        publishModel = videoPublishEditModel;
        dialogRef = objectRef;
        loadingDialogRef = objectRef2;
    }
}
