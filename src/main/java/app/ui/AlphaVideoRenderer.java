/*
 * Draws a video whose frames pack a color region and an alpha region side by side, using one
 * external OES texture fed by a SurfaceTexture and a shader that gets separate texture coordinates
 * for each region. setConfigParams fixes the regions and builds the direct coordinate buffers.
 * updateLayout then crops the texture coordinates or shrinks the vertex quad to fit the view.
 * onSurfaceCreated builds the GL program, texture and Surface for the frame producer. Each
 * frame-available signal sets a flag and requests a render, and onDrawFrame latches the frame and
 * draws the video, then per-frame mask elements and layers, then edge-fade meshes. onPause starts
 * a rendering run and onCompletion ends it and reports an fps metric.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

/**
 * Holds all GL and layout state for one player view. Mutable fields are written from the GL
 * thread, from the caller of the setters and, for frame signals, from the SurfaceTexture callback
 * or the worker thread.
 */
public final class AlphaVideoRenderer implements AlphaRenderer, Handler.Callback, PlaybackListener8 {
    /**
     * May be null; every use in this class checks for null first.
     */
    public final AlphaPlayerView playerView;
    /**
     * When true, frame-available signals are relayed through a dedicated HandlerThread instead of
     * being handled on the callback thread.
     */
    public final boolean useRenderThread;
    /**
     * Direct, native-order buffers of 8 floats (four corners of two coordinates each). They stay
     * null until setConfigParams builds them, and later layout updates rewrite them in place.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer colorTexCoordBuffer;
    public FloatBuffer alphaTexCoordBuffer;
    public SurfaceTexture surfaceTexture;
    public SurfaceCallback7 surfaceCallback;
    public HandlerThread renderThread;
    public BPEAHandler renderHandler;
    /**
     * Color and alpha regions in normalized texture coordinates (0 to 1); insets from updateLayout
     * are applied to both the same way so the two samples stay aligned.
     */
    public AreaRect rgbArea;
    public AreaRect alphaArea;
    /**
     * Starts as the unit rectangle and is converted by QuadUtils.toVertexArea; updateVertexCoords
     * moves its edges inward by twice each inset, which matches a span of 2 per axis.
     */
    public AreaRect fullArea;
    public List<LayerConfig> layers;
    public LayerRenderer layerRenderer;
    public MaskDrawer maskRenderer;
    /**
     * Keyed first by frame number written as a decimal string, then by element name; only set when
     * the config supports masks, and cleared by onCompletion.
     */
    public Map<String, Map<String, DataSource.Element>> masks;
    public int textureId;
    public int videoWidth;
    public int videoHeight;
    public int actualWidth;
    public int actualHeight;
    /**
     * Program handle and attribute locations, copied into every LayerDrawer so layers and masks
     * draw with the same program as the video.
     */
    public int programId;
    public int positionLocation;
    public int textureCoordLocation;
    public int alphaTextureCoordLocation;
    /**
     * Divisor for mapping frameIndex onto mask keys in onDrawFrame, so it must be positive
     * whenever masks is non-null.
     */
    public int totalFrame;
    public DataSource.ScaleType scaleType;
    public final float[] vertexCoords;
    public final float[] colorTexCoords;
    public final float[] alphaTexCoords;
    /**
     * Last inset set by a layout update, passed to the mask drawer so masks follow the same crop
     * or shrink as the video.
     */
    public final CropRect2 cropTransform;
    /**
     * Set by each frame signal and cleared by onDrawFrame when it latches the frame, so one signal
     * triggers at most one updateTexImage.
     */
    public final AtomicBoolean frameAvailable;
    /**
     * True from onPause to onCompletion; while false onDrawFrame only clears (or holds) the
     * screen.
     */
    public final AtomicBoolean isRendering;
    /**
     * Counts drawn frames since onPause and may jump forward to the producer's frame number.
     */
    public final AtomicInteger frameIndex;
    public GradientRenderer gradientRenderer;
    public FirstFrameListener5 firstFrameListener;
    /**
     * Set by onPause so the first drawn frame afterwards fires firstFrameListener exactly once.
     */
    public boolean pendingFirstFrame;
    public Map<String, float[]> transformMatrices;
    /**
     * Timing and counting for the fps metric: start times from onPause, frameCount incremented per
     * frame signal, endTime set in onCompletion.
     */
    public long startElapsedTime;
    public long startCpuTime;
    public int frameCount;
    public long endTime;

    public AlphaVideoRenderer(AlphaPlayerView playerView, boolean useRenderThread) {
        this.playerView = playerView;
        this.useRenderThread = useRenderThread;
        this.vertexCoords = new float[8];
        this.colorTexCoords = new float[8];
        this.alphaTexCoords = new float[8];
        this.frameAvailable = new AtomicBoolean(false);
        this.isRendering = new AtomicBoolean(false);
        this.frameIndex = new AtomicInteger(0);
        this.scaleType = DataSource.ScaleType.ScaleAspectFill;
        this.cropTransform = new CropRect2();

        // Inside the constructor renderThread is always null, so the worker thread is created
        // exactly when useRenderThread is true.
        if (this.useRenderThread && this.renderThread == null) {
            HandlerThread thread = new HandlerThread("renderWorker");
            this.renderThread = thread;
            thread.start();
            // The handler uses this object as its callback, so message 1 runs handleMessage on the
            // worker thread.
            this.renderHandler = new BPEAHandler(thread.getLooper(), this);
        }
    }

    @Override
    public final void setFirstGLFrameListener(FirstFrameListener5 listener) {
        this.firstFrameListener = listener;
    }

    @Override
    public final void setMaskSrcs(List<MaskSrc> maskSrcs) {
        // A mask drawer is built only when masks came from setConfigParams, and setConfigParams
        // releases any existing drawer, so this must be called after setConfigParams.
        Map<String, Map<String, DataSource.Element>> maskElementMap = this.masks;
        if (maskElementMap != null && maskSrcs != null && !maskSrcs.isEmpty()) {
            this.maskRenderer = new MaskDrawer(this.playerView != null ? this.playerView.getContext() : null, maskSrcs, this);
            MaskDrawer maskDrawer = this.maskRenderer;
            if (maskDrawer != null) {
                // If the surface is not created yet programId is still 0 here; onSurfaceCreated
                // replaces this drawer with one bound to the real program.
                maskDrawer.layerDrawer = new LayerDrawer(this.programId, this.positionLocation, this.textureCoordLocation, this.alphaTextureCoordLocation);
            }
            Boolean isReady = this.playerView != null ? this.playerView.isSurfaceReady() : null;
            // Prepares only when the surface is ready; otherwise onSurfaceCreated calls prepare
            // once the GL context exists.
            if (BooleanUtils.isTrue(isReady)) {
                MaskDrawer maskDrawer2 = this.maskRenderer;
                if (maskDrawer2 != null) {
                    maskDrawer2.prepare();
                }
            }
        }
    }

    @Override
    public final void setTransformMatrix(String maskFile, float[] matrix) {
        // Created lazily; a repeated key replaces the earlier matrix, and the array is stored as
        // given.
        if (this.transformMatrices == null) {
            this.transformMatrices = new HashMap<>();
        }
        Map<String, float[]> map = this.transformMatrices;
        if (map != null) {
            map.put(maskFile, matrix);
        }
    }

    @Override
    public final void updateLayout(float parentWidth, float parentHeight, float parentRatio, float targetRatio) {
        // Any zero or negative size makes this a no-op, which also keeps the later divisions by
        // parentHeight, targetRatio and visible spans away from zero.
        if (parentWidth <= 0.0f || parentHeight <= 0.0f || parentRatio <= 0.0f || targetRatio <= 0.0f) {
            return;
        }
        // Copies the config sizes and current view size into the layer renderer so text layers are
        // laid out against the same geometry as the video.
        LayerRenderer layerRenderer = this.layerRenderer;
        if (layerRenderer != null) {
            DataSource.ScaleType scaleType = this.scaleType;
            float videoWidth = this.videoWidth;
            float videoHeight = this.videoHeight;
            float actualWidth = this.actualWidth;
            float actualHeight = this.actualHeight;

            layerRenderer.scaleType = scaleType;
            layerRenderer.videoWidth = videoWidth;
            layerRenderer.videoHeight = videoHeight;
            layerRenderer.actualWidth = actualWidth;
            layerRenderer.actualHeight = actualHeight;
            layerRenderer.viewWidth = parentWidth;
            layerRenderer.viewHeight = parentHeight;
        }

        // Example: parentRatio 0.75 and targetRatio 1 give parentAspect 0.75; a 1080x1920 view
        // gives videoAspect 0.5625.
        float parentAspect = parentRatio / targetRatio;
        float videoAspect = parentWidth / parentHeight;

        // Share of the texture cut off on each side to fill the view
        float cropX;
        float cropY;
        // With the numbers above, videoAspect 0.5625 is not above 0.75, so cropX = (1 - 1080 /
        // (1920 * 0.75)) / 2 = (1 - 0.75) / 2 = 0.125 and cropY = 0; a 1920x1080 view with
        // parentAspect 1 instead gives cropY = (1 - 0.5625) / 2 = 0.21875.
        if (videoAspect > parentAspect) {
            cropY = (1.0f - parentHeight / (parentWidth / parentAspect)) / 2.0f;
            cropX = 0.0f;
        } else {
            cropX = (1.0f - parentWidth / (parentHeight * parentAspect)) / 2.0f;
            cropY = 0.0f;
        }

        IHostPad hostPad = ServiceLocator.getService(IHostPad.class);
        // The pad path ignores scaleType and always draws a shrunken, bottom-anchored quad with
        // faded edges.
        if (hostPad.isPad()) {
            // Pad layout: shrink the video and fade out its top, left and right edges
            float scaleFactor = ResourceUtils4.isPortrait() ? 0.6f : 0.4f;
            float adjustedScaleY = (parentWidth * scaleFactor / parentAspect) / parentHeight;
            float newLeft = (1.0f - scaleFactor) / 2.0f;
            float newTop = 2.0f * ((1.0f - adjustedScaleY) / 2.0f);

            // Bottom inset is 0, so the shrunken video keeps touching the bottom edge while the
            // top and both sides move in.
            updateVertexCoords(newLeft, newTop, newLeft, 0.0f);

            GradientRenderer gradientRenderer = this.gradientRenderer;
            if (gradientRenderer != null) {
                // Cleared first so repeated layout calls do not stack extra fade meshes.
                gradientRenderer.meshes.clear();
                // Bounds are written directly in vertex space to match the quad from
                // updateVertexCoords; with the example above they are -0.6, 0.6, -1 and -0.1.
                float leftBound = -scaleFactor;
                float rightBound = 1.0f * scaleFactor;
                float bottomBound = -1.0f;
                float topBound = -1.0f + 2.0f * adjustedScaleY;

                // Each fade band is 20% of the shrunken size along its axis; in the example 0.12
                // wide at the sides and 0.09 tall at the top.
                float horizontalGradientLength = scaleFactor * 0.2f;
                float leftInner = leftBound + horizontalGradientLength;
                float rightOuter = rightBound - horizontalGradientLength;

                float verticalGradientLength = adjustedScaleY * 0.2f;
                float topInner = topBound - verticalGradientLength;

                // Each mesh is built in its own try, so a failure in one shader still lets the
                // other meshes be added.
                try {
                    // Alpha follows the texture y coordinate across the top band; with the blend
                    // in onDrawFrame the video fades to transparent toward the edge.
                    MeshData meshTop = GradientRenderer.createMesh("\nprecision mediump float;\nvarying vec2 vTextureCoord;\n\nvoid main() {\n    gl_FragColor = vec4(1.0, 1.0, 1.0, vTextureCoord.y);\n}    \n", leftBound, topBound, rightBound, topInner);
                    Result2.constructor_impl(meshTop != null ? Boolean.valueOf(gradientRenderer.meshes.add(meshTop)) : null);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }

                try {
                    MeshData meshLeft = GradientRenderer.createMesh("\nprecision mediump float;\nvarying vec2 vTextureCoord;\n\nvoid main() {\n    gl_FragColor = vec4(1.0, 1.0, 1.0, vTextureCoord.x);\n}    \n", leftBound, topBound, leftInner, bottomBound);
                    Result2.constructor_impl(meshLeft != null ? Boolean.valueOf(gradientRenderer.meshes.add(meshLeft)) : null);
                } catch (Throwable th2) {
                    Result2.constructor_impl(new ResultFailure(th2));
                }

                try {
                    // The right band uses 1 minus x so its fade runs the opposite way from the
                    // left band.
                    MeshData meshRight = GradientRenderer.createMesh("\nprecision mediump float;\nvarying vec2 vTextureCoord;\n\nvoid main() {\n    gl_FragColor = vec4(1.0, 1.0, 1.0, 1.0 - vTextureCoord.x);\n}    \n", rightOuter, topBound, rightBound, bottomBound);
                    Result2.constructor_impl(meshRight != null ? Boolean.valueOf(gradientRenderer.meshes.add(meshRight)) : null);
                } catch (Throwable th3) {
                    Result2.constructor_impl(new ResultFailure(th3));
                }
            }
        } else {
            DataSource.ScaleType scaleType = this.scaleType;
            switch (scaleType) {
                // ScaleToFill resets the texture coordinates to the full regions and leaves the
                // vertex quad as an earlier call left it.
                case ScaleToFill:
                    updateColorAndAlphaCoords(0.0f, 0.0f, 0.0f, 0.0f);
                    return;
                case RightFit:
                    // Fit cases shrink the vertex quad on one side only; the inset 2 * ((1 - r) /
                    // 2) equals 1 - r, so RightFit moves the whole gap to the left and keeps the
                    // right edge.
                    updateVertexCoords(2 * ((1 - ((parentHeight * parentAspect) / parentWidth)) / 2), 0.0f, 0.0f, 0.0f);
                    return;
                case LeftFit:
                    updateVertexCoords(0.0f, 0.0f, 2 * ((1 - ((parentHeight * parentAspect) / parentWidth)) / 2), 0.0f);
                    return;
                case BottomFit:
                    updateVertexCoords(0.0f, 2 * ((1 - (parentWidth / parentAspect / parentHeight)) / 2), 0.0f, 0.0f);
                    return;
                case TopFit:
                    updateVertexCoords(0.0f, 0.0f, 0.0f, 2 * ((1 - (parentWidth / parentAspect / parentHeight)) / 2));
                    return;
                case RightFill:
                    // Fill cases crop the texture instead; here the full horizontal crop of 2 *
                    // cropX comes off the left so the right edge of the video stays visible. These
                    // cases leave the vertex quad unchanged.
                    updateColorAndAlphaCoords(2 * cropX, cropY, 0.0f, cropY);
                    return;
                case LeftFill:
                    updateColorAndAlphaCoords(0.0f, cropY, 2 * cropX, cropY);
                    return;
                case BottomFill:
                    updateColorAndAlphaCoords(cropX, 2 * cropY, cropX, 0.0f);
                    return;
                case TopFill:
                    updateColorAndAlphaCoords(cropX, 0.0f, cropX, 2 * cropY);
                    return;
                case ScaleAspectFill:
                    // Crops evenly on both axes, e.g. 0.125 off each side in the 1080x1920
                    // example.
                    updateColorAndAlphaCoords(cropX, cropY, cropX, cropY);
                    return;
                // Letterboxes evenly: the quad shrinks on the axis where the view has room to
                // spare and the texture stays uncropped.
                case ScaleAspectFitCenter: {
                    float fitX = 0.0f;
                    float fitY;
                    if (videoAspect > parentAspect) {
                        fitX = (1 - ((parentHeight * parentAspect) / parentWidth)) / 2;
                        fitY = 0.0f;
                    } else {
                        fitY = (1 - (parentWidth / parentAspect / parentHeight)) / 2;
                    }
                    updateVertexCoords(fitX, fitY, fitX, fitY);
                    return;
                }
                default:
                    // Reached only if a new scale type is added without a branch here.
                    throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Insets are fractions of each region's own width and height, and are applied identically to
     * the color and alpha regions. Returns early until setConfigParams has built the buffers and
     * regions.
     */
    public final void updateColorAndAlphaCoords(float leftInsetCrop, float topInsetCrop, float rightInsetCrop, float bottomInsetCrop) {
        if (this.colorTexCoordBuffer == null || this.rgbArea == null || this.alphaTexCoordBuffer == null || this.alphaArea == null) {
            return;
        }

        float visibleWidth = (1.0f - rightInsetCrop) - leftInsetCrop;
        float visibleHeight = (1.0f - topInsetCrop) - bottomInsetCrop;
        // Stores the crop relative to the visible part, negated, for the mask drawer; insets of
        // 0.125 on both sides give a visible width of 0.75 and a left value of -0.125 / 0.75,
        // about -0.167.
        this.cropTransform.set(-leftInsetCrop / visibleWidth, -topInsetCrop / visibleHeight, -rightInsetCrop / visibleWidth, -bottomInsetCrop / visibleHeight);

        AreaRect rgb = this.rgbArea;
        if (rgb != null) {
            float[] colorCoords = this.colorTexCoords;
            float rgbLeft = rgb.left;
            float rgbRight = rgb.right;
            float rgbTop = rgb.top;
            float rgbBottom = rgb.bottom;
            // Example: color region 0.5 to 1 with a left and right inset of 0.125 gives u from
            // 0.5625 to 0.9375.
            QuadUtils.fillQuad(
                colorCoords,
                ((rgbRight - rgbLeft) * leftInsetCrop) + rgbLeft,
                ((rgbBottom - rgbTop) * topInsetCrop) + rgbTop,
                rgbRight - ((rgbRight - rgbLeft) * rightInsetCrop),
                rgbBottom - ((rgbBottom - rgbTop) * bottomInsetCrop)
            );
        }
        FloatBuffer buffer = this.colorTexCoordBuffer;
        // Rewinds before writing so the 8 floats overwrite the buffer from the start instead of
        // overflowing it.
        if (buffer != null) buffer.position(0);
        FloatBuffer buffer2 = this.colorTexCoordBuffer;
        if (buffer2 != null) buffer2.put(this.colorTexCoords);

        AreaRect alpha = this.alphaArea;
        if (alpha != null) {
            float[] alphaCoords = this.alphaTexCoords;
            float alphaLeft = alpha.left;
            float alphaRight = alpha.right;
            float alphaTop = alpha.top;
            float alphaBottom = alpha.bottom;
            QuadUtils.fillQuad(
                alphaCoords,
                (leftInsetCrop * (alphaRight - alphaLeft)) + alphaLeft,
                (topInsetCrop * (alphaBottom - alphaTop)) + alphaTop,
                alphaRight - (rightInsetCrop * (alphaRight - alphaLeft)),
                alphaBottom - (bottomInsetCrop * (alphaBottom - alphaTop))
            );
        }
        FloatBuffer alphaBuffer = this.alphaTexCoordBuffer;
        if (alphaBuffer != null) alphaBuffer.position(0);
        FloatBuffer alphaBuffer2 = this.alphaTexCoordBuffer;
        if (alphaBuffer2 != null) alphaBuffer2.put(this.alphaTexCoords);
    }

    /**
     * Insets are fractions of the full quad; an inset of 0.2 moves that edge 0.4 vertex units
     * inward. Returns early until setConfigParams has built the buffer and fullArea.
     */
    public final void updateVertexCoords(float leftInsetCrop, float topInsetCrop, float rightInsetCrop, float bottomInsetCrop) {
        if (this.vertexBuffer == null || this.fullArea == null) {
            return;
        }

        // Unlike the texture path, the raw positive insets are stored here, so the mask drawer
        // receives a differently shaped crop depending on which path ran last.
        this.cropTransform.set(leftInsetCrop, topInsetCrop, rightInsetCrop, bottomInsetCrop);
        AreaRect full = this.fullArea;
        if (full != null) {
            float[] vertexCoords = this.vertexCoords;
            float fullLeft = full.left;
            float fullTop = full.top;
            float fullRight = full.right;
            float fullBottom = full.bottom;
            QuadUtils.fillQuad(
                vertexCoords,
                fullLeft + (leftInsetCrop * 2),
                fullTop - (topInsetCrop * 2),
                fullRight - (rightInsetCrop * 2),
                fullBottom + (bottomInsetCrop * 2)
            );
        }
        FloatBuffer buffer = this.vertexBuffer;
        if (buffer != null) buffer.position(0);
        FloatBuffer buffer2 = this.vertexBuffer;
        if (buffer2 != null) buffer2.put(this.vertexCoords);
    }

    @Override
    public final void setSurfaceCallback(SurfaceCallback7 callback) {
        this.surfaceCallback = callback;
    }

    @Override
    public final float[] getMatrix(String maskFile) {
        Map<String, float[]> map = this.transformMatrices;
        return map != null ? map.get(maskFile) : null;
    }

    @Override
    public final void onPause() {
        // Starts a rendering run: frame numbering restarts at 0 and isRendering becomes true so
        // onDrawFrame draws the video again.
        this.frameIndex.set(0);
        this.isRendering.compareAndSet(false, true);
        // Thread CPU time of the calling thread; onCompletion subtracts it from the CPU time of
        // whatever thread calls it.
        this.startCpuTime = SystemClock.currentThreadTimeMillis();
        this.startElapsedTime = SystemClock.elapsedRealtime();
        GiftLogger4.info("AlphaPlayerRender", StringBuilderCache.release(StringBuilderCache.obtain().append("record starttimems : ").append(this.startElapsedTime)));
        this.frameCount = 0;
        this.endTime = 0L;
        AlphaPlayerView view = this.playerView;
        if (view != null) {
            // Requests a draw right away and marks the first drawn frame so the first-frame
            // listener fires after it.
            view.requestRender();
        }
        this.pendingFirstFrame = true;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        AlphaPlayerView view = this.playerView;
        String vertexShader = ShaderUtils.loadShaderSource(view != null ? view.getResources() : null, "video/video_vertex.sh");

        AlphaPlayerView view2 = this.playerView;
        String fragmentShader = ShaderUtils.loadShaderSource(view2 != null ? view2.getResources() : null, "video/video_frag.sh");

        // When program creation returns 0 the attribute lookups and drawer updates are skipped,
        // and the texture and surface are still created.
        this.programId = ShaderUtils.createProgram(vertexShader, fragmentShader);
        if (this.programId != 0) {
            this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
            // A missing attribute throws, since a -1 location would make every later vertex
            // attribute call invalid.
            if (this.positionLocation == -1) throw new RuntimeException("Could not get attrib location for aPosition");

            this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
            if (this.textureCoordLocation == -1) throw new RuntimeException("Could not get attrib location for aTextureCoord");

            this.alphaTextureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aAlphaTextureCoord");
            if (this.alphaTextureCoordLocation == -1) throw new RuntimeException("Could not get attrib location for aAlphaTextureCoord");

            LayerRenderer layerRenderer = this.layerRenderer;
            if (layerRenderer != null) {
                // Replaces drawers built earlier with programId 0, now that the real program
                // exists.
                layerRenderer.layerDrawer = new LayerDrawer(this.programId, this.positionLocation, this.textureCoordLocation, this.alphaTextureCoordLocation);
            }
            MaskDrawer maskRenderer = this.maskRenderer;
            if (maskRenderer != null) {
                maskRenderer.layerDrawer = new LayerDrawer(this.programId, this.positionLocation, this.textureCoordLocation, this.alphaTextureCoordLocation);
            }
        }

        // One external OES texture with linear filtering receives the producer's frames via the
        // SurfaceTexture.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        SurfaceTexture tex = new SurfaceTexture(this.textureId);
        this.surfaceTexture = tex;

        AlphaPlayerView view3 = this.playerView;
        if (view3 != null) {
            // Sizes the producer's buffers to the view's measured size at creation time.
            tex.setDefaultBufferSize(view3.getMeasuredWidth(), view3.getMeasuredHeight());
        }

        SurfaceTexture tex2 = this.surfaceTexture;
        if (tex2 != null) {
            tex2.setOnFrameAvailableListener(this);
        }

        // The Surface is handed to surfaceCallback so a producer can render into the texture;
        // without a callback nothing feeds it.
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceCallback7 callback = this.surfaceCallback;
        if (callback != null) {
            callback.onSurfaceAvailable(surface);
        }

        // Drops a stale frame flag from an earlier surface so the first draw does not latch an
        // empty texture.
        this.frameAvailable.compareAndSet(true, false);

        MaskDrawer maskDrawer = this.maskRenderer;
        if (maskDrawer != null) {
            maskDrawer.prepare();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        SurfaceTexture st = this.surfaceTexture;
        // compareAndSet consumes the flag, so each signal leads to one updateTexImage; failures of
        // that call are swallowed and the frame is drawn with the previous texture content.
        if (st != null && this.frameAvailable.compareAndSet(true, false)) {
            try {
                SurfaceTexture tex = this.surfaceTexture;
                if (tex != null) tex.updateTexImage();
            } catch (Exception e) {
                // Ignore
            }
        }

        boolean rendering = this.isRendering.get();
        Boolean isHolding = null;
        // Outside a run the screen is cleared to transparent unless the view asks to hold the last
        // frame, in which case nothing is drawn over it.
        if (!rendering) {
            AlphaPlayerView view = this.playerView;
            if (view != null) isHolding = view.getLastFrameHold();
            if (!BooleanUtils.isTrue(isHolding)) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            }
            GLES20.glFinish();
            return;
        }

        // frameIndex counts draws, not decoded frames; the check below pulls it forward when the
        // producer gets ahead.
        this.frameIndex.addAndGet(1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        SurfaceCallback7 callback = this.surfaceCallback;
        int syncFrameIndex = callback != null ? callback.getCurrentFrame() : 0;
        int currentIdx = this.frameIndex.get();
        int activeFrame = currentIdx;
        // Jump ahead when the decoder is more than two frames in front
        if (syncFrameIndex > currentIdx + 2) {
            this.frameIndex.set(syncFrameIndex);
            activeFrame = syncFrameIndex;
        }

        // The video quad is drawn only after setConfigParams has built all three buffers; each
        // buffer is rewound because GL reads from its current position.
        if (this.vertexBuffer != null && this.colorTexCoordBuffer != null && this.alphaTexCoordBuffer != null) {
            GLES20.glUseProgram(this.programId);

            FloatBuffer vBuffer = this.vertexBuffer;
            if (vBuffer != null) vBuffer.position(0);
            GLES20.glVertexAttribPointer(this.positionLocation, 2, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
            GLES20.glEnableVertexAttribArray(this.positionLocation);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);

            FloatBuffer cBuffer = this.colorTexCoordBuffer;
            if (cBuffer != null) cBuffer.position(0);
            GLES20.glVertexAttribPointer(this.textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, this.colorTexCoordBuffer);
            GLES20.glEnableVertexAttribArray(this.textureCoordLocation);

            FloatBuffer aBuffer = this.alphaTexCoordBuffer;
            if (aBuffer != null) aBuffer.position(0);
            GLES20.glVertexAttribPointer(this.alphaTextureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, this.alphaTexCoordBuffer);
            GLES20.glEnableVertexAttribArray(this.alphaTextureCoordLocation);

            // Four corners as a triangle strip make the full quad from the 8-float arrays.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        Map<String, Map<String, DataSource.Element>> maskMap = this.masks;
        Map<String, DataSource.Element> maskElements = null;
        if (maskMap != null) {
            // Example: activeFrame 125 with totalFrame 120 looks up key "5", so masks repeat with
            // the video loop.
            int mappedFrame = activeFrame % this.totalFrame;
            maskElements = maskMap.get(String.valueOf(mappedFrame));
        }

        List<LayerConfig> layerList = this.layers;
        if (layerList != null) {
            // Layers draw in list order: types 0 and 1 draw the mask element named like the layer
            // for this frame, type 2 draws through the layer renderer, and other types draw
            // nothing.
            for (LayerConfig layer : layerList) {
                switch (layer.type) {
                    case 0:
                    case 1:
                        String layerName = layer.name;
                        MaskDrawer maskDrawer = this.maskRenderer;
                        if (maskElements != null && maskDrawer != null) {
                            DataSource.Element e = maskElements.get(layerName);
                            if (e != null) {
                                maskDrawer.draw(this.textureId, this.videoWidth, this.videoHeight, this.actualWidth, this.actualHeight, this.cropTransform, layerName, e, layer);
                            }
                        }
                        break;
                    case 2:
                        String textLayerName = layer.name;
                        LayerRenderer layerRenderer = this.layerRenderer;
                        if (layerRenderer != null) {
                            layerRenderer.drawLayer(textLayerName);
                        }
                        break;
                }
            }
        } else if (maskElements != null && this.surfaceCallback != null) {
            for (Map.Entry<String, DataSource.Element> entry : maskElements.entrySet()) {
                String mName = entry.getKey();
                DataSource.Element mElement = entry.getValue();
                MaskDrawer maskDrawer2 = this.maskRenderer;
                if (maskDrawer2 != null) {
                    maskDrawer2.draw(this.textureId, this.videoWidth, this.videoHeight, this.actualWidth, this.actualHeight, this.cropTransform, mName, mElement, null);
                }
            }
        }

        GradientRenderer gradientRenderer = this.gradientRenderer;
        // Fade meshes are drawn last, over the video, masks and layers.
        if (gradientRenderer != null && !gradientRenderer.meshes.isEmpty()) {
            for (MeshData mesh : gradientRenderer.meshes) {
                GLES20.glUseProgram(mesh.program);
                ShaderUtils.checkGlError();
                mesh.positionBuffer.position(0);
                GLES20.glVertexAttribPointer(mesh.positionLocation, 2, GLES20.GL_FLOAT, false, 0, mesh.positionBuffer);
                ShaderUtils.checkGlError();
                GLES20.glEnableVertexAttribArray(mesh.positionLocation);
                ShaderUtils.checkGlError();
                mesh.texCoordBuffer.position(0);
                GLES20.glVertexAttribPointer(mesh.texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, mesh.texCoordBuffer);
                ShaderUtils.checkGlError();
                GLES20.glEnableVertexAttribArray(mesh.texCoordLocation);
                ShaderUtils.checkGlError();
                GLES20.glEnable(GLES20.GL_BLEND);
                // With GL_ZERO and GL_ONE_MINUS_SRC_ALPHA the result is destination times (1 -
                // source alpha), so where a mesh's alpha is 1 the picture becomes fully
                // transparent.
                GLES20.glBlendFunc(GLES20.GL_ZERO, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                ShaderUtils.checkGlError();
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }

        // Blocks until GL has finished, so the first-frame callback below runs after the frame is
        // complete.
        GLES20.glFinish();

        FirstFrameListener5 firstFrameListener = this.firstFrameListener;
        if (firstFrameListener != null && this.pendingFirstFrame) {
            firstFrameListener.onFirstFrame();
            this.pendingFirstFrame = false;
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // With a live worker thread the signal is posted as message 1 and handled there; otherwise
        // it is handled inline the same way.
        if (this.useRenderThread) {
            Thread renderThreadObj = this.renderThread;
            if (renderThreadObj != null && BooleanUtils.isTrue(renderThreadObj.isAlive())) {
                BPEAHandler handler = this.renderHandler;
                if (handler != null) {
                    ViewUtils2.sendEmptyMessage(handler, 1);
                    return;
                }
            }
        }
        if (this.playerView != null) {
            // Counts signals rather than draws, and requests a render so onDrawFrame can latch the
            // new frame.
            this.frameAvailable.compareAndSet(false, true);
            this.frameCount++;
            this.playerView.requestRender();
        }
    }

    @Override
    public final void onCompletion() {
        try {
            // Ends the run; the render requested below then clears the screen unless the view
            // holds the last frame.
            this.isRendering.compareAndSet(true, false);

            this.endTime = SystemClock.elapsedRealtime();
            GiftLogger4.info("AlphaPlayerRender", StringBuilderCache.release(StringBuilderCache.obtain().append("record endtimems : ").append(this.endTime)));

            // Example: 2000 ms of thread CPU time gives cpuTime 20 and, with 120 signals, fps 6. A
            // zero difference gives an infinite or NaN fps, and the long cast turns these into
            // Long.MAX_VALUE or 0.
            float cpuTime = ((float) SystemClock.currentThreadTimeMillis() - this.startCpuTime) / 100.0f;
            float fps = this.frameCount / cpuTime;

            // The monitor event is sent only when the sampling setting allows it; the user id is
            // encoded for this path but written in plain form in the metric below.
            if (LiveMonitorSampleSetting.INSTANCE.isReportDolphin("ttlive_gift_video_fps", 0.0d)) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("average", String.valueOf(fps));
                attributes.put("tag", "ttlive_sdk");
                Long userId = ConnectionProvider.getUserId();
                String userIdStr = RankReporter.encode(String.valueOf(userId != null ? userId : 0L));
                attributes.put("user_id", userIdStr != null ? userIdStr : "");

                JSONObject valueObj = new JSONObject();
                valueObj.put("duration", (long) fps);

                MonitorReporter6 monitor = ListenerRegistry4.getInstance(MonitorReporter6.class);
                if (monitor != null) {
                    JSONObject attrObj = new JSONObject();
                    for (Map.Entry<String, String> entry : attributes.entrySet()) {
                        // Each attribute is copied on its own so one failing put is logged and the
                        // rest are still copied.
                        try {
                            attrObj.put(entry.getKey(), entry.getValue());
                        } catch (Exception e) {
                            ErrorLogger6 errorLogger = GiftLoggerHolder.logger;
                            if (errorLogger != null) {
                                errorLogger.e("ttlive_gift_render", null, e);
                            }
                        }
                    }
                    monitor.monitorEvent("ttlive_gift_video_fps", valueObj, attrObj);
                }
            }

            HashMap<String, String> metricAttrs = new HashMap<>();
            metricAttrs.put("average", String.valueOf(fps));
            metricAttrs.put("tag", "ttlive_sdk");
            Long currentUserId = ConnectionProvider.getUserId();
            metricAttrs.put("user_id", String.valueOf(currentUserId != null ? currentUserId : 0L));

            JSONObject metricValue = new JSONObject();
            metricValue.put("duration", (long) fps);

            // The metric event gets the sampling rate, the same attributes and any extra
            // parameters from the registered provider, and is submitted to the shared executor
            // instead of being sent on this thread.
            Double sampleRate = LiveLogSampleConfigSetting.getSAMPLE_0();
            ReportEvent3 metricEvent = new ReportEvent3("ttlive_gift_video_fps", sampleRate);
            metricEvent.params.putAll(metricAttrs);

            ExtraParamsProvider3 paramsProvider = ListenerRegistry4.getInstance(ExtraParamsProvider3.class);
            if (paramsProvider != null) {
                HashMap<String, String> extraParams = paramsProvider.getExtraParams();
                if (extraParams != null) {
                    metricEvent.params.putAll(extraParams);
                }
            }

            ExecutorHolder.getExecutor().submit(new ARunnableS111S0100000_26(metricEvent, 161));

            AlphaPlayerView view = this.playerView;
            if (view != null) {
                view.requestRender();
            }

            // Masks are dropped after a run, so a later run needs setConfigParams and setMaskSrcs
            // again to show masks.
            MaskDrawer maskDrawer = this.maskRenderer;
            if (maskDrawer != null) {
                maskDrawer.release();
                this.maskRenderer = null;
            }

            this.masks = null;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; sneakyThrow rethrows it and any
            // other failure unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // Message 1 is the only one handled; it does on the worker thread what onFrameAvailable
        // does inline. Returning false lets the handler continue its own handling.
        if (what == 1) {
            if (this.playerView != null) {
                this.frameAvailable.compareAndSet(false, true);
                this.frameCount++;
                this.playerView.requestRender();
            }
            return false;
        }
        return false;
    }

    @Override
    public final void release() {
        if (this.useRenderThread) {
            Handler handler = this.renderHandler;
            if (handler != null) {
                // Pending frame messages are removed before the thread quits so none run after
                // release.
                handler.removeCallbacksAndMessages(null);
            }
        }

        if (this.useRenderThread) {
            HandlerThread thread = this.renderThread;
            if (thread != null) {
                // The thread reference is cleared, so onFrameAvailable falls back to inline
                // handling after release.
                thread.quit();
                this.renderThread = null;
            }
        }

        LayerRenderer layerRenderer = this.layerRenderer;
        if (layerRenderer != null) {
            ((LinkedHashMap) layerRenderer.layerMap).clear();
            this.layerRenderer = null;
        }
    }

    @Override
    public final void setConfigParams(DataSource.DataInfo config) {
        this.scaleType = config.getScaleType();
        this.videoWidth = config.getVideoWidth();
        this.videoHeight = config.getVideoHeight();
        this.actualWidth = config.getActualWidth();
        this.actualHeight = config.getActualHeight();

        // Packed configs give pixel regions that are normalized in place by the video size;
        // otherwise the frame is taken as alpha on the left half and color on the right half.
        if (config.isSupportZip()) {
            AreaRect rgb = config.getRgbArea();
            rgb.normalize(config.getVideoWidth(), config.getVideoHeight());
            this.rgbArea = rgb;
            AreaRect alpha = config.getAlphaArea();
            alpha.normalize(config.getVideoWidth(), config.getVideoHeight());
            this.alphaArea = alpha;
        } else {
            this.rgbArea = new AreaRect(0.5f, 0.0f, 1.0f, 1.0f);
            this.alphaArea = new AreaRect(0.0f, 0.0f, 0.5f, 1.0f);
        }

        this.fullArea = new AreaRect(0.0f, 0.0f, 1.0f, 1.0f);

        if (config.isSupportMask()) {
            this.masks = config.getMasks();
        } else {
            this.masks = null;
        }

        // Must be positive whenever masks is set, since onDrawFrame uses it as a divisor.
        this.totalFrame = config.getTotalFrame();

        if (config.isSupportLayers()) {
            List<LayerConfig> layerConf = config.getLayers();
            this.layers = layerConf;

            // Any previous layer renderer is cleared and replaced; before onSurfaceCreated its
            // drawer holds programId 0 and is replaced there.
            LayerRenderer currentRenderer = this.layerRenderer;
            if (currentRenderer != null) {
                ((LinkedHashMap) currentRenderer.layerMap).clear();
                this.layerRenderer = null;
            }

            AlphaPlayerView view = this.playerView;
            if (layerConf != null && view != null) {
                this.layerRenderer = new LayerRenderer(view.getContext(), layerConf, new LayerDrawer(this.programId, this.positionLocation, this.textureCoordLocation, this.alphaTextureCoordLocation), this);
            }
        } else {
            this.layers = null;
        }

        AreaRect full = this.fullArea;
        if (full != null && this.rgbArea != null && this.alphaArea != null) {
            QuadUtils.toVertexArea(full);
            AreaRect fullArea = this.fullArea;
            if (fullArea != null) {
                QuadUtils.fillQuad(
                    this.vertexCoords,
                    fullArea.left,
                    fullArea.top,
                    fullArea.right,
                    fullArea.bottom
                );
            }

            // Each buffer is 8 floats of 4 bytes, allocated direct and in native order so GL can
            // read it as client-side vertex data.
            ByteBuffer vByteBuffer = ByteBuffer.allocateDirect(this.vertexCoords.length * 4).order(ByteOrder.nativeOrder());
            FloatBuffer vFloatBuffer = vByteBuffer.asFloatBuffer();
            vFloatBuffer.put(this.vertexCoords);
            this.vertexBuffer = vFloatBuffer;
            this.vertexBuffer.position(0);

            AreaRect rgb = this.rgbArea;
            if (rgb != null) {
                QuadUtils.fillQuad(this.colorTexCoords, rgb.left, rgb.top, rgb.right, rgb.bottom);
            }
            ByteBuffer cByteBuffer = ByteBuffer.allocateDirect(this.colorTexCoords.length * 4).order(ByteOrder.nativeOrder());
            FloatBuffer cFloatBuffer = cByteBuffer.asFloatBuffer();
            cFloatBuffer.put(this.colorTexCoords);
            this.colorTexCoordBuffer = cFloatBuffer;
            this.colorTexCoordBuffer.position(0);

            AreaRect alpha = this.alphaArea;
            if (alpha != null) {
                QuadUtils.fillQuad(this.alphaTexCoords, alpha.left, alpha.top, alpha.right, alpha.bottom);
            }
            ByteBuffer aByteBuffer = ByteBuffer.allocateDirect(this.alphaTexCoords.length * 4).order(ByteOrder.nativeOrder());
            FloatBuffer aFloatBuffer = aByteBuffer.asFloatBuffer();
            aFloatBuffer.put(this.alphaTexCoords);
            this.alphaTexCoordBuffer = aFloatBuffer;
            this.alphaTexCoordBuffer.position(0);

            // Resets the crop to none; updateLayout must run after this for the chosen scale type
            // to take effect.
            CropRect2 cropRect = this.cropTransform;
            cropRect.left = 0.0f;
            cropRect.top = 0.0f;
            cropRect.right = 0.0f;
            cropRect.bottom = 0.0f;
        }

        // A mask drawer from an earlier config is released here, so setMaskSrcs has to be called
        // after this method.
        MaskDrawer maskRenderer = this.maskRenderer;
        if (maskRenderer != null) {
            maskRenderer.release();
            this.maskRenderer = null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
