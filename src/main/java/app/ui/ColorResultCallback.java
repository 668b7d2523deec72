/*
 * Receives a loaded bitmap, extracts its primary color through FlyMainColor.LIZ.LIZ, releases the
 * bitmap through BitmapCompressor and resumes the stored continuation with that color. A null
 * bitmap, a zero-sized bitmap, a missing color or any thrown error all resume with 0, so the
 * continuation is resumed once per accept call and never with a failure.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.fly_main_color.FlyMainColor;

/**
 * 描述: 从位图中提取主色后恢复协程；没有位图或提取失败时返回0。
 */
public final class ColorResultCallback<T> implements ValueAcceptor {

    public final CancellableContinuation3<Integer> continuation;
    public final ProTemplateEffectViewHolder holder;

    public ColorResultCallback(CancellableContinuation2 dm, ProTemplateEffectViewHolder kc) {
        this.continuation = dm;
        this.holder = kc;
    }

    /**
     * The Object is cast to Bitmap, and null skips all extraction so the resumed value is 0.
     */
    @Override
    public void accept(Object bitmapObject) {
        Bitmap bitmap = (Bitmap) bitmapObject;
        CoroutineContinuation resume = this.continuation;
        int color = 0;
        if (bitmap != null) {
            Object result;
            Object value = null;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int primary;
                Integer primaryColor;
                // The width and height check short-circuits, so a 0×N bitmap never reaches the
                // extractor and yields 0.
                if (width > 0 && height > 0 && (primaryColor = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null)).getPrimaryColor()) != null) {
                    primary = primaryColor;
                } else {
                    primary = 0;
                }
                // Releasing happens before the result is stored, so the bitmap is released on the
                // success path whether or not a color was found.
                BitmapCompressor.release(bitmap);
                result = primary;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            Throwable exception = Result2.exceptionOrNull_impl(result);
            // If the try block threw, the catch stores a ResultFailure, and this releases the
            // bitmap on that path as well.
            if (exception != null) {
                BitmapCompressor.release(bitmap);
            }
            if (!Result2.isFailure_impl(result)) {
                value = result;
            }
            // A failure leaves value null, which keeps color at 0. A success unboxes the extracted
            // color, for example a primary of 0xFF336699 resumes with that int.
            Integer num = (Integer) value;
            if (num != null) {
                color = num;
            }
        }
        Integer boxed = color;
        Result2.constructor_impl(boxed);
        resume.resumeWith(boxed);
    }
}
