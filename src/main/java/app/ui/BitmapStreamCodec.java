/*
 * Reads a Bitmap from a stream along with its width and height, and writes one back to a stream as
 * PNG.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;

// 这是一个 Bitmap 的解析与编码器
public final class BitmapStreamCodec implements StreamCodec<Bitmap> {

    @Override
    public final VideoFrameData<Bitmap> decode(InputStream input) {
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        return new VideoFrameData<>(bitmap.getWidth(), bitmap.getHeight(), bitmap);
    }

    @Override
    public final void encode(OutputStream output, VideoFrameData<Bitmap> data) {
        // PNG is lossless, so the quality argument of 100 does not change the output.
        data.bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
    }
}
