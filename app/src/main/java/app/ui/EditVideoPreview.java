/*
 * Component contract for a video preview: it attaches a SurfaceView with editor state and video
 * size, sets the size in width and height, and releases the preview.
 */
package app.ui;

import android.view.SurfaceView;

import com.ss.android.vesdk.VESize;

public interface EditVideoPreview extends ComponentMarker {

    void attachSurface(EditorState3 editorState, VESize videoSize,  SurfaceView surfaceView);

    void setSize(int width,int height);

    void release();
}
