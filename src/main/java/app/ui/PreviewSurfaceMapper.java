/*
 * Combines two inputs, where the second is a Boolean. When it is true, the first input is passed
 * through unchanged. When it is false, a PreviewSurface2 wrapping the camera preview's current
 * surface is returned instead. The preview view comes from CameraLayoutComponent2's camera API,
 * and the current scene is looked up from its host scope.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene;

// Hides the camera preview while the flag is set; otherwise shows it again and hands out its surface.
public final class PreviewSurfaceMapper<T1, T2, R> implements BiFunction2<T1, T2, R> {
    public final CameraLayoutComponent2 $layoutComponent;

    public PreviewSurfaceMapper(CameraLayoutComponent2 layoutComponent) {
        this.$layoutComponent = layoutComponent;
    }

    @Override
    public final R apply(T1 t1, T2 t2) {
        // Unboxing a null second input here throws NullPointerException.
        Boolean mute = (Boolean) t2;
        SceneHost4 sceneHost4 = null;
        if (mute.booleanValue()) {
            // With this flag on, an edit scene in front (VideoPublishEditContainerScene or
            // ImageEditRootScene) makes the first input return at once, leaving the preview view
            // untouched.
            if ((Boolean) FlagHolder14.avoidHidingReuseSurfaceView.getValue()) {
                NavigationHost2 this_$iv = FragmentManagerProvider.findScene(this.$layoutComponent.hostScope);
                if ((this_$iv != null ? this_$iv.getCurrentScene() : null) instanceof VideoPublishEditContainerScene) {
                    CameraLayoutRegistrar.logDebug("CameraLayoutGridComponent", "avoid hiding reuse surface view in edit page");
                    return (R) t1;
                }
                // The scene is looked up a second time for the image-edit check; a missing host
                // leaves sceneHost4 null, which fails instanceof and falls through to hiding.
                NavigationHost2 this_$iv3 = FragmentManagerProvider.findScene(this.$layoutComponent.hostScope);
                if (this_$iv3 != null) {
                    sceneHost4 = this_$iv3.getCurrentScene();
                }
                if (sceneHost4 instanceof ImageEditRootScene) {
                    CameraLayoutRegistrar.logDebug("CameraLayoutGridComponent", "avoid hiding reuse surface view in edit page");
                    return (R) t1;
                }
            }
            // Only a SurfaceView preview is hidden; any other view type, or none, is left as is,
            // and the first input is still returned.
            View previewView = this.$layoutComponent.getCameraApiComponent().getPreviewView();
            if (!(previewView instanceof SurfaceView)) {
                previewView = null;
            }
            SurfaceView surfaceView = (SurfaceView) previewView;
            if (surfaceView != null) {
                // 4 is the value of View.INVISIBLE, which hides the view but keeps its place in
                // layout.
                ViewUtils5.setVisibility(surfaceView, 4);
            }
            return (R) t1;
        }
        View previewView2 = this.$layoutComponent.getCameraApiComponent().getPreviewView();
        if (!(previewView2 instanceof SurfaceView)) {
            previewView2 = null;
        }
        SurfaceView surfaceView2 = (SurfaceView) previewView2;
        if (surfaceView2 != null) {
            // 0 is the value of View.VISIBLE.
            ViewUtils5.setVisibility(surfaceView2, 0);
        }
        // The first input is dropped here and a new PreviewSurface2 carries the surface currently
        // held by the preview's SurfaceHolder.
        return (R) new PreviewSurface2(((SurfaceView) this.$layoutComponent.getCameraApiComponent().getPreviewView()).getHolder().getSurface());
    }
}
