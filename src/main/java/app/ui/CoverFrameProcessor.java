/*
 * Turns one raw ARGB_8888 frame buffer into a cover Bitmap, saves it as a PNG when an output path
 * is given, and hands it to the callback on the main thread. Rotation is the file's metadata
 * rotation plus the cut info's extra rotation, and it is applied only while the rotate flag is off
 * and skipRotation is false; otherwise the frame keeps its buffer orientation.
 */
package app.ui;

import lambdas.PairRunnable;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.services.effect.IEffectService;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.vesdk.VEUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CoverFrameProcessor implements FrameProcessor2 {
    public final boolean skipRotation;
    public final EditVideoSegment segment;
    public final String outputPath;
    public final IEffectService.OnVideoCoverCallback callback;

    public CoverFrameProcessor(boolean skipRotation, EditVideoSegment segment, String outputPath,
            IEffectService.OnVideoCoverCallback callback) {
        this.skipRotation = skipRotation;
        this.segment = segment;
        this.outputPath = outputPath;
        this.callback = callback;
    }

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int extra) {
        boolean skip = this.skipRotation;
        EditVideoSegment videoSegment = this.segment;
        String path = this.outputPath;
        IEffectService.OnVideoCoverCallback coverCallback = this.callback;
        int rotation;
        // Example: a file rotation of 90 plus a cut rotate of 90 gives 180, and the bitmap is
        // later turned 180 degrees.
        if (!EffectVideoCoverRotateFlag.isEnabled() && !skip) {
            VEUtils.VEVideoFileInfo fileInfo = VEUtils.getVideoFileInfo(videoSegment.getVideoPath());
            if (fileInfo == null) {
                // Missing file info counts as no rotation instead of failing.
                rotation = 0;
            } else {
                rotation = fileInfo.rotation;
            }

            if (videoSegment.getVideoCutInfo() != null) {
                rotation += videoSegment.getVideoCutInfo().getRotate();
            }
        } else {
            rotation = 0;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Rewinding to position 0 makes the copy start at the first pixel wherever the producer
        // left the buffer; the buffer must hold at least width*height*4 bytes or
        // copyPixelsFromBuffer throws.
        bitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
        // Only a positive total rotates, so a negative sum leaves the frame unturned.
        if (!EffectVideoCoverRotateFlag.isEnabled() && rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float)rotation);
            // The rotated copy is filtered, and for 90 or 270 degrees its width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        if (!TextUtils.isEmpty(path) && bitmap != null) {
            LocalFile coverFile = new LocalFile(path);
            // PNG is lossless, so the quality value of 60 has no effect on the output.
            BitmapCodec.compress(60, Bitmap.CompressFormat.PNG, bitmap, coverFile);
        }

        // The callback runs on the main thread even when no file was written.
        MainThreadExecutor17.post(new PairRunnable(coverCallback, bitmap, 17));
        return false;
    }
}
