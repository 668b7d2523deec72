/*
 * Frame callback that turns one raw frame into an image file at the output path, then closes the
 * shared gate so later frames are ignored. The encode settings choose the image format and the
 * quality. A successful write reports completion; null data and write failures report errors with
 * fixed codes.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.vesdk.VEVideoEncodeSettings;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class FrameBitmapEncoder implements FrameCallback {
    public final PreconnectGate session;
    public final CompileListener3 compileCallback;
    public final VEVideoEncodeSettings encodeSettings;
    public final String outputPath;

    public FrameBitmapEncoder(PreconnectGate NLEEditorSession, CompileListener3 compileListener, VEVideoEncodeSettings vEVideoEncodeSettings, String str) {
        this.session = NLEEditorSession;
        this.compileCallback = compileListener;
        this.encodeSettings = vEVideoEncodeSettings;
        this.outputPath = str;
    }

    @Override
    public final int onFrame(byte[] bArr, int i, int i2, int i3, float f) {
        // A negative first int, or a gate that is already closed, drops the frame without any
        // listener call. After the first handled frame, no further results are produced.
        if (i < 0 || this.session.isClosed()) {
            Logger6.error("ImageNLECompileUtils", "ignore invalid callback");
            return 0;
        }
        if (bArr == null) {
            DebugLogger.log("getNLEDisplayFrame failed with null data");
            // The gate is closed before reporting, so a frame that arrives during the error
            // callback is ignored.
            this.session.setClosed(true);
            this.compileCallback.onCompileError(200002, 200002, -1.0f, "NleSessionGetImages null data");
            return 0;
        }
        try {
            ImageNleCompileUtils imageNLECompileUtils = ImageNleCompileUtils.INSTANCE;
            VEVideoEncodeSettings.COMPILE_TYPE compileType = this.encodeSettings.compileType;
            imageNLECompileUtils.getClass();
            Bitmap.CompressFormat compressFormat = ImageNleCompileUtils.getCompressFormat(compileType);
            // The array must hold at least width*height*4 bytes in ARGB_8888 layout, since
            // copyPixelsFromBuffer throws on a shorter buffer. For example, a 2x2 frame needs 16
            // bytes.
            Bitmap createBitmap = Bitmap.createBitmap(i2, i3, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bArr));
            BytesFileWriter outputStream = new BytesFileWriter(this.outputPath);
            // Quality is truncated to int and clamped to 0..100, so 150.7 becomes 100 and -3
            // becomes 0.
            createBitmap.compress(compressFormat, MathUtils.clamp((int) this.encodeSettings.getImageCompileQuality().floatValue(), 0, 100), outputStream);
            outputStream.flush();
            outputStream.close();
            this.compileCallback.onCompileDone();
        } catch (IOException unused) {
            this.compileCallback.onCompileError(200003, 200003, -1.0f, "NleSessionGetImages compress failed");
        } finally {
            // The gate closes whether compression succeeded or threw, so later frames are ignored
            // in either case.
            this.session.setClosed(true);
        }
        return 0;
    }
}
