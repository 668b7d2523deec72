/*
 * Runnables that convert a texture frame into YUV data in a ByteBuffer through a YuvConverter kept
 * on a SurfaceTextureHelper. taskType 0 uses the helper and converter from com.ss.pusher and
 * passes TextureTarget.OES; taskType 1 uses those from com.ss.ttlivestreamer, whose convert call
 * takes no target. Both create the converter lazily on the helper, so later frames on the same
 * helper reuse it, and both run in a trace section guarded by ExceptionFilter.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.TextureTarget;
import app.ui.TraceLogger;

import com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper;
import com.ss.ttlivestreamer.core.opengl.YuvConverter;

import java.nio.ByteBuffer;

public class ARunnableS0S0304000_20 implements Runnable{
    public final int taskType;
    /**
     * Its class depends on taskType; a helper from the other package fails the cast.
     */
    public Object textureHelper;
    public Object buffer;
    public int width;
    public int height;
    /**
     * Strides of the Y and UV planes, passed straight to the converter along with width, height
     * and the transform matrix.
     */
    public int yStride;
    public int uvStride;
    /**
     * Cast to float[] at conversion time.
     */
    public Object transformMatrix;

    public ARunnableS0S0304000_20(Object helper, Object buffer, int width, int height, int yStride,int uvStride,Object transformMatrix,int taskType) {
        this.taskType = taskType;
        this.textureHelper = helper;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.yStride = yStride;
        this.uvStride = uvStride;
        this.transformMatrix = transformMatrix;
    }

    public final void convertTextureToYuv(){
        com.ss.pusher.core.buffer.SurfaceTextureHelper helper = (com.ss.pusher.core.buffer.SurfaceTextureHelper) this.textureHelper;
        // Creates the converter on first use and stores it on the helper for later frames.
        if (helper.yuvConverter == null) {
            helper.yuvConverter = new com.ss.pusher.core.opengl.YuvConverter();
        }
        com.ss.pusher.core.opengl.YuvConverter yuvConverter = ((com.ss.pusher.core.buffer.SurfaceTextureHelper) this.textureHelper).yuvConverter;
        // Every conversion in this task passes TextureTarget.OES as the texture target.
        yuvConverter.convertTexture((ByteBuffer) this.buffer, this.width, this.height, this.yStride, this.uvStride, (float[]) this.transformMatrix, TextureTarget.OES);
    }
    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                ARunnableS0S0304000_20.runConvertTextureToYuv(this);
                return;
            case 1:
                ARunnableS0S0304000_20.runConvertTextureToYuvInline(this);
                return;
            default:
                return;
        }
    }

    public static final void runConvertTextureToYuv(ARunnableS0S0304000_20 $this) {
        TraceLogger.beginSection("SurfaceTextureHelper@9678.textureToYUV$1");
        try {
             $this.convertTextureToYuv();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SurfaceTextureHelper@9678.textureToYUV$1");
    }

    public static final void runConvertTextureToYuvInline(ARunnableS0S0304000_20 $this) {
        TraceLogger.beginSection("SurfaceTextureHelper@14cc.textureToYUV$1");
        try {
            // Same lazy creation as convertTextureToYuv, applied to the helper type from the other
            // package.
            if (((SurfaceTextureHelper) $this.textureHelper).yuvConverter == null) {
                ((SurfaceTextureHelper) $this.textureHelper).yuvConverter = new YuvConverter();
            }
            ((SurfaceTextureHelper) $this.textureHelper).yuvConverter.convert((ByteBuffer) $this.buffer, $this.width, $this.height, $this.yStride, $this.uvStride, (float[]) $this.transformMatrix);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SurfaceTextureHelper@14cc.textureToYUV$1");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
