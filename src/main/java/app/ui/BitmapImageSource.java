/*
 * Turns a bitmap into an RGB texture for the requested width and height. The bitmap is
 * centre-cropped to the target ratio, flipped vertically and uploaded on the GL thread through the
 * inherited handler, and the texture id is wrapped in a ByteFrameBuffer. release() frees that
 * texture, and resize() either re-uploads the bitmap or keeps the existing texture id, depending
 * on two configuration flags.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS86S0200000_20;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer;

public final class BitmapImageSource extends ImageSourceBase {
    public final String logTag;
    public Bitmap bitmap;
    public int textureId;
    public ByteFrameBuffer texture;
    public Matrix transformMatrix;

    public BitmapImageSource(ImageSourceParams params, int width, int height) {
        super();
        this.logTag = "AuxStreamImageSource";
        this.bitmap = params.bitmap;
        this.width = width;
        this.height = height;
    }

    public final void uploadBitmapToTexture() {
        Bitmap bitmap = this.bitmap;
        int targetWidth = this.width;
        int targetHeight = this.height;

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
        float targetRatio = (float) targetWidth / (float) targetHeight;

        // center-crop the bitmap to the target aspect ratio
        int sourceX;
        int sourceY;
        int sourceWidth;
        int sourceHeight;
        // A wider bitmap loses columns and a taller one loses rows. For 1920x1080 into 720x720,
        // 1.78 exceeds 1.0, so a 1080x1080 region starting at x=420 is kept.
        if (bitmapRatio > targetRatio) {
            sourceWidth = (int) (bitmapHeight * targetRatio);
            sourceY = 0;
            sourceX = (bitmapWidth - sourceWidth) / 2;
            sourceHeight = bitmapHeight;
        } else {
            sourceHeight = (int) (bitmapWidth / targetRatio);
            sourceX = 0;
            sourceY = (bitmapHeight - sourceHeight) / 2;
            sourceWidth = bitmapWidth;
        }

        Matrix matrix = new Matrix();
        // A negative y scale flips the rows. The copy keeps the crop size, not the target size.
        matrix.postScale(1.0f, -1.0f);

        Bitmap flippedBitmap = Bitmap.createBitmap(
                bitmap,
                sourceX, sourceY, sourceWidth, sourceHeight,
                matrix,
                true
        );
        int[] textures = new int[1];
        ThreadUtils5.runOnGlThread(this.mainHandler, new ARunnableS86S0200000_20
                (flippedBitmap, textures, 67));
        // The array is read as soon as runOnGlThread returns, so this relies on the GL task having
        // written the id by then.
        this.textureId = textures[0];
        // The flipped copy is not needed once its pixels are in the texture.
        ViewUtils5.recycleBitmap(flippedBitmap);
        this.texture = new ByteFrameBuffer(this.width, this.height, TextureType.RGB, this.textureId,
                null, null, null);
    }

    public final void release() {
        // Repeated calls do nothing, because texture is set to null below.
        if (this.texture == null) {
            return;
        }
        ThreadUtils5.runOnGlThread(this.mainHandler, new ARunnableS105S0100000_20(this, 172));
        // textureId is cleared at once, while the GL-side work is posted to the GL thread.
        this.textureId = 0;
        this.texture.release();
        this.texture = null;
    }

    public final void updateTransform() {
        if (this.transformMatrix == null) {
            this.transformMatrix = new Matrix();
        }
        this.transformMatrix.reset();
        // Pre-operations apply in reverse order: a point is shifted by -0.5, its y is negated, and
        // it is shifted back. So y maps to 1 - y (0.25 becomes 0.75) and x is unchanged.
        this.transformMatrix.preTranslate(0.5f, 0.5f);
        this.transformMatrix.preScale(1.0f, -1.0f);
        this.transformMatrix.preTranslate(-0.5f, -0.5f);
        if (this.texture != null) {
            this.texture.setTransformMatrix(transformMatrix);
        }
    }

    public final void resize(int width, int height) {
        // Unchanged dimensions skip all work.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;

            // Without the crop option, the bitmap is released, re-cropped for the new ratio and
            // uploaded again.
            if (!interactCfg.getAuxStreamCropOpt()) {
                this.release();
                this.uploadBitmapToTexture();
                return;
            }

            // Otherwise the same texture id is kept. Only when this flag is set is the wrapper
            // rebuilt with the new size before the transform is refreshed.
            if (interactCfg.getAuxStreamBugfix()) {
                if (texture != null) {
                    this.texture.release();
                }
                this.texture = new ByteFrameBuffer(this.width, this.height, TextureType.RGB,
                        this.textureId, null, null, null);
            }
            this.updateTransform();
        }

    }

}
