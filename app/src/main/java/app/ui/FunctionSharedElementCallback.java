/*
 * Shared-element transition callback whose only custom behaviour is to let a supplied function
 * adjust the name list and the name-to-view map before the base mapping runs. Every other override
 * forwards straight to SharedElementCallback, so start, end, rejection, arrival and snapshot
 * handling stay as the platform provides them.
 */
package app.ui;

import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionSharedElementCallback extends SharedElementCallback {
    /**
     * Optional hook; when it is null, onMapSharedElements behaves exactly like the base class.
     */
    public final Function2<List<String>, Map<String, View>, Unit> callback;

    public FunctionSharedElementCallback(Function2<List<String>, Map<String, View>, Unit> callback) {
        this.callback = callback;
    }

    @Override // android.app.SharedElementCallback
    public final void onSharedElementStart(List<String> list, List<View> sharedElements, List<View> sharedElementSnapshots) {
        super.onSharedElementStart(list, sharedElements, sharedElementSnapshots);
    }

    @Override // android.app.SharedElementCallback
    public final void onSharedElementEnd(List<String> list, List<View> sharedElements, List<View> sharedElementSnapshots) {
        super.onSharedElementEnd(list, sharedElements, sharedElementSnapshots);
    }

    @Override // android.app.SharedElementCallback
    public final void onRejectSharedElements(List<View> list) {
        super.onRejectSharedElements(list);
    }

    @Override // android.app.SharedElementCallback
    public final void onSharedElementsArrived(List<String> list, List<View> sharedElements, SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        super.onSharedElementsArrived(list, sharedElements, onSharedElementsReadyListener);
    }

    /**
     * Capturing a snapshot and rebuilding a view from it are left entirely to the base class.
     */
    @Override // android.app.SharedElementCallback
    public final Parcelable onCaptureSharedElementSnapshot(View view, Matrix matrix, RectF rectF) {
        return super.onCaptureSharedElementSnapshot(view, matrix, rectF);
    }

    @Override // android.app.SharedElementCallback
    public final View onCreateSnapshotView(Context context, Parcelable parcelable) {
        return super.onCreateSnapshotView(context, parcelable);
    }

    @Override // android.app.SharedElementCallback
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        // The function runs before super, so whatever it removes from or adds to list and map is
        // what the base implementation then sees. The framework reads these same collections to
        // decide which elements take part in the transition.
        Function2<List<String>, Map<String, View>, Unit> function = this.callback;
        if (function != null) {
            function.invoke(list, map);
        }
        super.onMapSharedElements(list, map);
    }
}
