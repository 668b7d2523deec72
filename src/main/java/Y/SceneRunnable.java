/*
 * Defers one of three scene callbacks. run() dispatches on caseId to a handler that casts the
 * stored scene and uses index as a slot number or a progress value. Two cases read the grid slot
 * rectangle for index from the camera layout scene: one reports its size through the onSizeChanged
 * action, and the other sizes and places the surface view. The third case forwards progress to an
 * upload task's listener. Each handler brackets its work with TraceLogger markers and rethrows
 * only the throwables that ExceptionFilter does not report as handled.
 */
package Y;

import X.BaseUploadTask;
import X.CameraLayoutGridActions;
import X.CameraLayoutGridScene;
import X.ExceptionFilter;
import X.RtlUtils4;
import X.TraceLogger;
import X.UploadProgressListener2;
import X.ViewUtils5;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class SceneRunnable implements Runnable {
    // Selects which action run() performs.
    public final int caseId;
    /**
     * A CameraLayoutGridScene for cases 0 and 1, and a BaseUploadTask for case 2.
     */
    public Object scene;
    /**
     * Grid slot index for cases 0 and 1, and the progress value for case 2.
     */
    public int index;

    @Override // java.lang.Runnable
    public final void run() {
        // Any other case value makes run() a no-op.
        int i = this.caseId;
        if (i == 0) {
            runInitObservables(this);
        } else if (i == 1) {
            runApplySurfaceLayout(this);
        } else if (i == 2) {
            runProgressUpdated(this);
        }
    }

    @Override
    public String toString() {
        return this.caseId + "_" + super.toString();
    }

    /**
     * The index precedes the case number: new SceneRunnable(task, 75, 2) reports progress 75.
     */
    public SceneRunnable(Object obj, int i, int i2) {
        this.caseId = i2;
        this.scene = obj;
        this.index = i;
    }

    public static final void runProgressUpdated(SceneRunnable sceneRunnable) {
        TraceLogger.begin("BaseUploadTask@e3e1.onProgressUpdated$1");
        try {
            UploadProgressListener2 uploadProgressListener2 = ((BaseUploadTask) sceneRunnable.scene).progressListener;
            // With no progress listener set, the update is dropped.
            if (uploadProgressListener2 != null) {
                uploadProgressListener2.onProgress(sceneRunnable.index);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseUploadTask@e3e1.onProgressUpdated$1");
    }

    public static final void runInitObservables(SceneRunnable sceneRunnable) {
        TraceLogger.begin("CameraLayoutGridScene@9962.initObservables$6$1");
        try {
            Rect slotRect = ((CameraLayoutGridScene) sceneRunnable.scene).getSlotProvider().getSlotRect(sceneRunnable.index);
            // A null rect means no size is reported. Otherwise width and height come from the
            // rect: left 0, right 540, top 0 and bottom 960 report 540 by 960.
            if (slotRect != null) {
                ((CameraLayoutGridActions) ((CameraLayoutGridScene) sceneRunnable.scene).getActions()).onSizeChanged.invoke(Integer.valueOf(slotRect.width()), Integer.valueOf(slotRect.height()));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CameraLayoutGridScene@9962.initObservables$6$1");
    }

    public static final void runApplySurfaceLayout(SceneRunnable sceneRunnable) {
        TraceLogger.begin("CameraLayoutGridScene@9962.initObservables$6$2");
        try {
            sceneRunnable.applySurfaceLayout();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CameraLayoutGridScene@9962.initObservables$6$2");
    }

    // Sizes and positions the surface view to the grid slot, mirroring the x offset for RTL layouts.
    public final void applySurfaceLayout() {
        Rect slotRect = ((CameraLayoutGridScene) this.scene).getSlotProvider().getSlotRect(this.index);
        if (slotRect != null) {
            CameraLayoutGridScene cameraLayoutGridScene = (CameraLayoutGridScene) this.scene;
            SurfaceView surfaceView = cameraLayoutGridScene.getSurfaceView();
            // Changes the view's existing LayoutParams in place, then passes them back through
            // ViewUtils5.setLayoutParams so the new size is applied.
            ViewGroup.LayoutParams layoutParams = cameraLayoutGridScene.getSurfaceView().getLayoutParams();
            layoutParams.width = slotRect.width();
            layoutParams.height = slotRect.height();
            ViewUtils5.setLayoutParams(surfaceView, layoutParams);
            SurfaceView surfaceView2 = cameraLayoutGridScene.getSurfaceView();
            Context sceneContext = cameraLayoutGridScene.getSceneContext();
            // In RTL the x translation is the negated left edge, so a slot with left 360 gives
            // -360, and 360 otherwise. A null scene context falls back to the left-to-right value.
            ViewUtils5.setTranslationX(surfaceView2, (sceneContext == null || !RtlUtils4.isRtl(sceneContext)) ? slotRect.left : -(float) slotRect.left);
            // The y translation uses the slot's top edge unchanged in both directions.
            ViewUtils5.setTranslationY(cameraLayoutGridScene.getSurfaceView(), slotRect.top);
        }
    }
}
