/*
 * Binds an edit presenter to a screen. It stores the context, lifecycle owner and surface view,
 * then subscribes observers to the preview parameters and the edit data. When stitching is on, it
 * also subscribes to the completion event.
 */
package app.ui;

import app.observers.EditPresenterObserver;
import app.observers.PreviewParamsObserver;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLETrack;

import dmt.av.video.VEPreviewParams;

public final class EditPresenter2 extends EditPresenterBase2 {

    public NLETrack nleTrack;

    public EditPresenter2(int templateType, int uploadTypeCode, boolean stitchEnabled) {
        super(templateType, uploadTypeCode, stitchEnabled);
    }

    public final void bindView(Context context, LifecycleOwner lifecycleOwner, SurfaceView surfaceView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.surfaceView = surfaceView;

        if (previewParamsData != null) {
            // Each LiveData is observed only if the base class has already set it, and every
            // observer is tied to the given lifecycle owner.
            previewParamsData.observe(lifecycleOwner, new PreviewParamsObserver(lifecycleOwner, this, 11));
        }
        if (editDataLiveData != null) {
            editDataLiveData.observe(lifecycleOwner, new EditPresenterObserver(this, 279));
        }

        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.surfaceView = surfaceView;

        if (isStitchEnabled) {
            // completeEvent is final and created in the base constructor, so it needs no null
            // check here.
            completeEvent.observe(lifecycleOwner, new EditPresenterObserver(this, 280));
        }
    }
}
