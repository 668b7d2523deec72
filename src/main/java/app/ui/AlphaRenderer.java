/*
 * Contract for the renderer behind both alpha player views: a GLSurfaceView.Renderer that also
 * listens for new SurfaceTexture frames and for FrameRendererListener events, and takes masks,
 * config, a drawing rectangle and lifecycle calls from the view.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public interface AlphaRenderer extends GLSurfaceView.Renderer,
        FrameRendererListener,
        SurfaceTexture.OnFrameAvailableListener {

    void setMaskSrcs(List<MaskSrc> maskSrcs);

    void setConfigParams(DataSource.DataInfo dataInfo);

    void setRect(float left, float top, float right, float bottom);

    /**
     * Each view passes its own callback here; through it the renderer can hand over its Surface
     * and read the current frame.
     */
    void setSurfaceCallback(SurfaceCallback7 surfaceCallback);

    void setFirstGLFrameListener(FirstFrameListener5 firstGLFrameListener);

    void onPause();

    void onCompletion();

    void release();

}
