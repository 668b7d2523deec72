/*
 * Surface holder callback that passes the holder's surface to the broadcast view's controller as
 * its preview surface. It does this when the surface is created and again each time it changes.
 * Each time, it first hides the controller's own preview view if that view is a SurfaceView, using
 * visibility 4, which is View.INVISIBLE. Destruction is only logged.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

public final class LiveBroadcastSurfaceCallback implements SurfaceHolder.Callback {
    public final TTLiveBroadcastView view;

    public LiveBroadcastSurfaceCallback(TTLiveBroadcastView view) {
        this.view = view;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
        View previewView = view.getController().getPreviewView();
        if (previewView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) previewView;
            if (surfaceView != null) {
                ViewUtils5.setVisibility(surfaceView, 4);
            }
        }
        // Every size or format change also ends here, so the controller gets the same surface
        // again on each change.
        view.getController().setPreviewSurface(holder.getSurface());
        Logger26.log("TTLiveBroadcastView", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        View previewView = view.getController().getPreviewView();
        if (previewView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) previewView;
            if (surfaceView != null) {
                ViewUtils5.setVisibility(surfaceView, 4);
            }
        }
        // The preview view is hidden before the surface is set, so the SurfaceView is already
        // invisible when the controller receives the holder's surface.
        view.getController().setPreviewSurface(surfaceHolder.getSurface());
        Logger26.log("TTLiveBroadcastView", "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger26.log("TTLiveBroadcastView", "surfaceDestroyed");
    }
}
