/*
 * Renders a video whose frames carry color and alpha in two regions onto a transparent GL surface,
 * then draws mask and layer overlays on top. setConfigParams reads the video layout and builds the
 * vertex and texture-coordinate buffers. onSurfaceCreated compiles the shader program, creates the
 * video texture and hands a Surface wrapping it to surfaceCallback, and applyScaleType rewrites
 * the buffers to fit the view. Each frame arrival sets frameAvailable and requests a render;
 * onDrawFrame latches the image and draws the quad and overlays while playing is true, and clears
 * otherwise.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class AlphaVideoRenderer2 implements AlphaRenderer, Handler.Callback, PlaybackListener8 {
    public SurfaceTexture surfaceTexture;
    public int programId;
    public int positionHandle;
    public int textureCoordHandle;
    public int alphaTextureCoordHandle;
    public int textureId;
    /**
     * The video and actual sizes come from setConfigParams and are passed unchanged to mask and
     * layer drawing.
     */
    public int videoWidth, videoHeight;
    public int actualWidth, actualHeight;
    /**
     * Normalized 0..1 rectangles selecting the color and alpha regions of each frame; fullArea is
     * passed through QuadUtils.toVertexCoords before it is used for vertex positions.
     */
    public AreaRect rgbArea, alphaArea, fullArea;
    /**
     * Per-frame mask elements: the outer key is the frame index within the loop as a decimal
     * string, the inner key the mask or layer name.
     */
    public Map<String, Map<String, DataSource.Element>> masks;
    public MaskDrawer maskDrawer;
    public LayerRenderer layerRenderer;
    public List<LayerConfig> layers;
    public int totalFrames;
    public DataSource.ScaleType scaleType;
    public Map<String, float[]> floatParams;
    public final AlphaPlayerView hostView;

    /**
     * Eight floats each, four vertices as x,y pairs, filled by QuadUtils.fillCoords and copied
     * into the matching direct FloatBuffer that GL reads at draw time.
     */
    public final float[] vertexCoords;
    public FloatBuffer vertexBuffer;
    public final float[] rgbTextureCoords;
    public FloatBuffer rgbTextureCoordBuffer;
    public final float[] alphaTextureCoords;
    public FloatBuffer alphaTextureCoordBuffer;

    /**
     * Holds the inset from the last scale-type update and is passed to MaskDrawer.draw so overlays
     * follow the same crop or fit; setConfigParams resets it to zeros.
     */
    public final CropRect2 cropRect;

    public boolean pendingFirstFrame;
    public FirstFrameListener5 firstFrameListener;

    /**
     * frameAvailable is set by the frame callbacks and consumed once per draw, playing gates
     * drawing, and frameCount counts frames drawn since onStart; they are atomics because
     * callbacks write them and onDrawFrame reads them.
     */
    public final AtomicBoolean frameAvailable;
    public final AtomicBoolean playing;
    public final AtomicInteger frameCount;

    public SurfaceCallback7 surfaceCallback;

    public AlphaVideoRenderer2(AlphaPlayerView hostView) {
        this.hostView = hostView;
        this.vertexCoords = new float[8];
        this.rgbTextureCoords = new float[8];
        this.alphaTextureCoords = new float[8];
        this.frameAvailable = new AtomicBoolean(false);
        this.playing = new AtomicBoolean(false);
        this.frameCount = new AtomicInteger(0);
        this.scaleType = DataSource.ScaleType.ScaleAspectFill;
        this.layers = null;
        this.floatParams = null;
        this.cropRect = new CropRect2();
    }

    @Override
    public final void setMaskSrcs(List<MaskSrc> maskSrcs) {
        if (masks != null && maskSrcs != null && !maskSrcs.isEmpty()) {
            MaskDrawer drawer = maskDrawer = new MaskDrawer(hostView.getContext(), maskSrcs, this);
            drawer.layerDrawer = new LayerDrawer(programId, positionHandle, textureCoordHandle, alphaTextureCoordHandle);
            if (hostView.isSurfaceCreated()) {
                drawer.initGL();
            }
        }
    }

    @Override
    public final void setFloatArray(String name, float[] values) {
        // The map is created lazily; a later call with the same name replaces the earlier array.
        if (floatParams == null) {
            floatParams = new HashMap<>();
        }
        floatParams.put(name, values);
    }

    @Override
    public final void applyScaleType(float viewW, float viewH, float videoW, float videoH) {
        // A zero or negative size leaves every buffer unchanged.
        if (viewW <= 0.0f || viewH <= 0.0f || videoW <= 0.0f || videoH <= 0.0f) return;

        // The layer renderer gets the same sizes and scale type so its layers are placed to match
        // the video.
        LayerRenderer lr = layerRenderer;
        if (lr != null) {
            lr.scaleType = scaleType;
            lr.videoWidth = videoWidth;
            lr.videoHeight = videoHeight;
            lr.actualWidth = actualWidth;
            lr.actualHeight = actualHeight;
            lr.viewWidth = viewW;
            lr.viewHeight = viewH;
        }

        // Example: a 1000x500 view (ratio 2) showing a 500x500 video (ratio 1) takes the first
        // branch, where vOffset = (1 - 500/1000)/2 = 0.25, so aspect fill samples the middle half
        // of the video's height.
        float videoRatio = videoW / videoH;
        float viewRatio = viewW / viewH;
        float hOffset, vOffset;
        if (viewRatio > videoRatio) {
            // View wider than video -> crop top/bottom
            hOffset = 0;
            vOffset = (1.0f - viewH / (viewW / videoRatio)) / 2;
        } else { // View taller/narrower -> crop left/right
            vOffset = 0;
            hOffset = (1.0f - viewW / (viewH * videoRatio)) / 2;
        }
        // Margins that keep the whole video visible inside the view
        float fitH = (1.0f - viewH * videoRatio / viewW) / 2.0f;
        float fitV = (1.0f - viewW / videoRatio / viewH) / 2.0f;

        // Fill modes crop by moving texture coordinates, and Fit modes leave margins by moving
        // vertex positions. One-sided variants keep one edge and double the offset on the opposite
        // side: LeftFill with hOffset 0.1 crops 0.2 from the right only.
        switch (scaleType) {
            case ScaleAspectFill:
                updateTextureCoords(hOffset, vOffset, hOffset, vOffset);
                break;
            case ScaleAspectFitCenter:
                if (viewRatio > videoRatio) {
                    updateVertexCoords(fitH, 0, fitH, 0);
                } else {
                    updateVertexCoords(0, fitV, 0, fitV);
                }
                break;
            case LeftFill:
                updateTextureCoords(0, vOffset, hOffset * 2, vOffset);
                break;
            case RightFill:
                updateTextureCoords(hOffset * 2, vOffset, 0, vOffset);
                break;
            case TopFill:
                updateTextureCoords(hOffset, 0, hOffset, vOffset * 2);
                break;
            case BottomFill:
                updateTextureCoords(hOffset, vOffset * 2, hOffset, 0);
                break;
            case LeftFit:
                updateVertexCoords(0, 0, fitH * 2, 0);
                break;
            case RightFit:
                updateVertexCoords(fitH * 2, 0, 0, 0);
                break;
            case TopFit:
                updateVertexCoords(0, 0, 0, fitV * 2);
                break;
            case BottomFit:
                updateVertexCoords(0, fitV * 2, 0, 0);
                break;
            case ScaleToFill:
                updateTextureCoords(0, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public final void setSurfaceCallback(SurfaceCallback7 cb) {
        this.surfaceCallback = cb;
    }

    @Override
    public final float[] getFloatArray(String name) {
        return floatParams == null ? null : floatParams.get(name);
    }

    /**
     * Crops rgbArea and alphaArea by the same fractions of their own size, so the color and alpha
     * samples stay aligned. cropRect gets each margin as a negative ratio of the kept size: with
     * lT = rB = 0.25, totalH is 0.5 and top and bottom become -0.5. With the default rgbArea (0.5,
     * 0, 1, 1), the texture's top and bottom become 0.25 and 0.75. Nothing happens before
     * setConfigParams creates the buffers.
     */
    public final void updateTextureCoords(float lL, float lT, float rR, float rB) {
        if (rgbTextureCoordBuffer == null || alphaTextureCoordBuffer == null || rgbArea == null || alphaArea == null) {
            return;
        }
        float totalW = 1 - rR - lL;
        float totalH = 1 - lT - rB;
        cropRect.set(-lL / totalW, -lT / totalH, -rR / totalW, -rB / totalH);
        QuadUtils.fillCoords(rgbTextureCoords,
                rgbArea.left + (rgbArea.right - rgbArea.left) * lL,
                rgbArea.top + (rgbArea.bottom - rgbArea.top) * lT,
                rgbArea.right - (rgbArea.right - rgbArea.left) * rR,
                rgbArea.bottom - (rgbArea.bottom - rgbArea.top) * rB);
        ((Buffer) rgbTextureCoordBuffer).position(0);
        rgbTextureCoordBuffer.put(rgbTextureCoords);
        QuadUtils.fillCoords(alphaTextureCoords,
                alphaArea.left + (alphaArea.right - alphaArea.left) * lL,
                alphaArea.top + (alphaArea.bottom - alphaArea.top) * lT,
                alphaArea.right - (alphaArea.right - alphaArea.left) * rR,
                alphaArea.bottom - (alphaArea.bottom - alphaArea.top) * rB);
        ((Buffer) alphaTextureCoordBuffer).position(0);
        alphaTextureCoordBuffer.put(alphaTextureCoords);
    }

    /**
     * Insets the drawn quad instead of cropping, so the whole video stays visible with transparent
     * margins, and cropRect stores the fractions directly. Each fraction is doubled against the
     * fullArea edges set up in setConfigParams; fullArea is non-null whenever vertexBuffer is,
     * since setConfigParams creates both.
     */
    public final void updateVertexCoords(float lL, float lT, float rR, float rB) {
        if (vertexBuffer == null) return;
        cropRect.set(lL, lT, rR, rB);
        QuadUtils.fillCoords(vertexCoords,
                fullArea.left + (2 * lL),
                fullArea.top - (2 * lT),
                fullArea.right - (2 * rR),
                fullArea.bottom + (2 * rB));
        ((Buffer) vertexBuffer).position(0);
        vertexBuffer.put(vertexCoords);
    }

    @Override
    public final void onStart() {
        frameCount.set(0);
        playing.compareAndSet(false, true);
        hostView.requestRender();
        pendingFirstFrame = true;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1 && hostView != null) {
            frameAvailable.compareAndSet(false, true);
            hostView.requestRender();
        }
        return false;
    }

    @Override
    public final void onCompletion() {
        playing.compareAndSet(true, false);
        hostView.requestRender();
        if (maskDrawer != null) {
            maskDrawer.release();
            maskDrawer = null;
        }
        this.masks = null;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Latches at most one new image per draw; a frame arriving after the flag is cleared
        // requests another draw. Exceptions from updateTexImage are swallowed and the previous
        // image is drawn.
        if (frameAvailable.compareAndSet(true, false)) {
            try {
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
            }
        }

        // When stopped, the view is cleared to transparent unless the last frame is held, and
        // nothing else is drawn.
        if (!playing.get()) {
            if (!hostView.getLastFrameHold()) {
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glClear(16640); // DEPTH|COLOR
            }
            GLES20.glFinish();
            return;
        }

        frameCount.addAndGet(1);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(16640);

        // Resync with the player when the rendered frame count falls behind
        int activeMaskFrame;
        // surfaceCallback must be set before playback reaches this point.
        int surfaceCount = surfaceCallback.getCurrentFrame();
        int myCount = frameCount.get();
        // Example: if the player reports frame 10 while frameCount is 7, 10 > 9 so both jump to
        // 10; at 9 the local 7 is kept, tolerating a lag of two frames.
        if (surfaceCount > myCount + 2) {
            frameCount.set(surfaceCount);
            activeMaskFrame = surfaceCount;
        } else {
            activeMaskFrame = myCount;
        }

        // The video quad is skipped until setConfigParams builds the buffers, while overlays below
        // still draw.
        if (vertexBuffer != null && rgbTextureCoordBuffer != null && alphaTextureCoordBuffer != null) {
            GLES20.glUseProgram(programId);
            // Each glGetError result is discarded, which only clears the GL error flag.
            GLES20.glGetError();
            ((Buffer) vertexBuffer).position(0);
            // Buffer positions are rewound because the coordinate updates leave them at the end
            // after put. Each attribute reads two floats per vertex, and the color and alpha
            // coordinates sample different regions of the same video texture.
            GLES20.glVertexAttribPointer(
                    positionHandle,
                    2, 5126, false, 0, vertexBuffer);
            GLES20.glGetError();
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glGetError();
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, textureId);
            ((Buffer) rgbTextureCoordBuffer).position(0);
            GLES20.glVertexAttribPointer(
                    textureCoordHandle, 2, 5126,
                    false, 0, rgbTextureCoordBuffer);
            GLES20.glGetError();
            GLES20.glEnableVertexAttribArray(textureCoordHandle);
            GLES20.glGetError();
            ((Buffer) alphaTextureCoordBuffer).position(0);
            GLES20.glVertexAttribPointer(
                    alphaTextureCoordHandle, 2, 5126,
                    false, 0, alphaTextureCoordBuffer);
            GLES20.glGetError();
            GLES20.glEnableVertexAttribArray(alphaTextureCoordHandle);
            GLES20.glGetError();
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glGetError();
        }

        // Masks are looked up by loop position: frame 130 with totalFrames 120 uses key "10".
        Map<String, DataSource.Element> currentMasks = masks != null ? masks.get(String.valueOf(activeMaskFrame % totalFrames)) : null;

        // With layers, drawing follows the list order: types 0 and 1 draw the mask element named
        // by the layer, type 2 goes to the layer renderer, and other types are skipped. Without
        // layers, every mask element of the frame is drawn in map iteration order with no layer
        // config.
        if (layers != null) {
            for (LayerConfig layer : layers) {
                if (layer.type == 0 || layer.type == 1) {
                    String frameName = layer.name;
                    MaskDrawer drawer = maskDrawer;
                    if (currentMasks != null && drawer != null) {
                        DataSource.Element maskElement = currentMasks.get(frameName);
                        if (maskElement != null) {
                            drawer.draw(textureId, videoWidth, videoHeight, actualWidth, actualHeight,
                                    cropRect, frameName, maskElement, layer);
                        }
                    }
                } else if (layer.type == 2) {
                    String frameName = layer.name;
                    LayerRenderer lr = layerRenderer;
                    if (lr != null) {
                        lr.renderLayer(frameName);
                    }
                }
            }
        } else if (currentMasks != null) {
            for (Map.Entry<String, DataSource.Element> entryElement : currentMasks.entrySet()) {
                String frameName = entryElement.getKey();
                DataSource.Element maskElement = entryElement.getValue();
                MaskDrawer drawer;
                if ((drawer = maskDrawer) != null) {
                    drawer.draw(textureId, videoWidth, videoHeight, actualWidth, actualHeight,
                            cropRect, frameName, maskElement, null);
                }
            }
        }

        // glFinish waits for the draw to finish before the first-frame callback, which fires once
        // per onStart.
        GLES20.glFinish();
        FirstFrameListener5 firstFrameListener = this.firstFrameListener;
        if (firstFrameListener != null && pendingFirstFrame) {
            firstFrameListener.onFirstFrame();
            pendingFirstFrame = false;
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture st) {
        if (hostView != null) {
            frameAvailable.compareAndSet(false, true);
            hostView.requestRender();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        String vertSrc = ShaderUtils.loadShaderSource(hostView.getResources(), "video/video_vertex.sh");
        String fragSrc = ShaderUtils.loadShaderSource(hostView.getResources(), "video/video_frag.sh");
        this.programId = ShaderUtils.createProgram(vertSrc, fragSrc);

        if (programId != 0) {
            positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
            GLES20.glGetError();
            if (positionHandle == -1) {
                throw new RuntimeException("Could not get attrib location for aPosition");
            }
            textureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
            GLES20.glGetError();
            if (textureCoordHandle == -1) {
                throw new RuntimeException("Could not get attrib location for aTextureCoord");
            }
            alphaTextureCoordHandle = GLES20.glGetAttribLocation(programId, "aAlphaTextureCoord");
            GLES20.glGetError();
            if (alphaTextureCoordHandle == -1) {
                throw new RuntimeException("Could not get attrib location for aAlphaTextureCoord");
            }
            if (this.layerRenderer != null) {
                this.layerRenderer.layerDrawer = new LayerDrawer(programId, positionHandle, textureCoordHandle, alphaTextureCoordHandle);
            }
            MaskDrawer md = maskDrawer;
            if (md != null) {
                md.layerDrawer = new LayerDrawer(programId, positionHandle, textureCoordHandle, alphaTextureCoordHandle);
            }
        }

        // The SurfaceTexture wraps this texture, and its default buffer size comes from the view's
        // measured size.
        int[] texArr = new int[1];
        GLES20.glGenTextures(1, texArr, 0);
        textureId = texArr[0];
        GLES20.glBindTexture(36197, textureId);
        GLES20.glGetError();
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        this.surfaceTexture = new SurfaceTexture(textureId);
        this.surfaceTexture.setDefaultBufferSize(hostView.getMeasuredWidth(), hostView.getMeasuredHeight());
        this.surfaceTexture.setOnFrameAvailableListener(this);
        Surface surface = new Surface(this.surfaceTexture);
        // The Surface is delivered only here, so with no callback set at this moment it is never
        // handed out.
        SurfaceCallback7 callback = surfaceCallback;
        if (callback != null) {
            callback.onSurfacePrepared(surface);
        }
        // Clears any frame flag left over from before this texture existed.
        frameAvailable.compareAndSet(true, false);
        MaskDrawer md2 = maskDrawer;
        if (md2 != null) {
            // Completes GL setup deferred from setMaskSrcs.
            md2.initGL();
        }
    }

    @Override
    public final void release() {
        if (layerRenderer != null) {
            layerRenderer.layerCache.clear();
            layerRenderer = null;
        }
    }

    @Override
    public final void setConfigParams(DataSource.DataInfo config) {
        scaleType = config.getScaleType();
        videoWidth = config.getVideoWidth();
        videoHeight = config.getVideoHeight();
        actualWidth = config.getActualWidth();
        actualHeight = config.getActualHeight();
        // With the zip layout the areas come from config and are normalized by the video size;
        // otherwise alpha is the left half and color the right half.
        if (config.isSupportZip()) {
            rgbArea = config.getRgbArea();
            rgbArea.normalize(config.getVideoWidth(), config.getVideoHeight());
            alphaArea = config.getAlphaArea();
            alphaArea.normalize(config.getVideoWidth(), config.getVideoHeight());
        } else {
            rgbArea = new AreaRect(0.5f, 0.0f, 1.0f, 1.0f);
            alphaArea = new AreaRect(0.0f, 0.0f, 0.5f, 1.0f);
        }
        fullArea = new AreaRect(0.0f, 0.0f, 1.0f, 1.0f);
        if (config.isSupportMask()) {
            this.masks = config.getMasks();
        } else {
            this.masks = null;
        }

        totalFrames = config.getTotalFrame();
        // A previous renderer's cache is cleared before a new one is built; when layers are
        // unsupported, layers becomes null but an existing renderer is kept.
        if (config.isSupportLayers()) {
            List<LayerConfig> newLayers = config.getLayers();
            layers = newLayers;
            if (layerRenderer != null) {
                layerRenderer.layerCache.clear();
                layerRenderer = null;
            }
            if (newLayers != null) {
                layerRenderer = new LayerRenderer(hostView.getContext(), newLayers,
                        new LayerDrawer(programId, positionHandle, textureCoordHandle, alphaTextureCoordHandle), this);
            }
        } else {
            layers = null;
        }
        QuadUtils.toVertexCoords(fullArea);
        QuadUtils.fillCoords(vertexCoords, fullArea.left, fullArea.top, fullArea.right, fullArea.bottom);
        // Direct native-order buffers of four bytes per float, rewound after put so GL reads from
        // index 0.
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);
        QuadUtils.fillCoords(rgbTextureCoords, rgbArea.left, rgbArea.top, rgbArea.right, rgbArea.bottom);
        rgbTextureCoordBuffer = ByteBuffer.allocateDirect(rgbTextureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        rgbTextureCoordBuffer.put(rgbTextureCoords);
        ((Buffer) rgbTextureCoordBuffer).position(0);
        QuadUtils.fillCoords(alphaTextureCoords, alphaArea.left, alphaArea.top, alphaArea.right, alphaArea.bottom);
        alphaTextureCoordBuffer = ByteBuffer.allocateDirect(alphaTextureCoords.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
        alphaTextureCoordBuffer.put(alphaTextureCoords);
        ((Buffer) alphaTextureCoordBuffer).position(0);
        // No scale-type inset applies until applyScaleType runs.
        cropRect.left = cropRect.top = cropRect.right = cropRect.bottom = 0.0f;
        if (maskDrawer != null) {
            maskDrawer.release();
            maskDrawer = null;
        }
    }

    @Override
    public final void setFirstGLFrameListener(FirstFrameListener5 listener) {
        this.firstFrameListener = listener;
    }
}
