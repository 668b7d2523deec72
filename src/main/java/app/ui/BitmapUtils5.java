/*
 * Static helpers for Android bitmaps: recycling that also records the recycle with
 * BitmapCrashChecker, center-cropping into a new bitmap of a requested size, compressing a bitmap
 * into a file, and decoding an image file with power-of-two subsampling, optional rotation and a
 * fit mode. decodeScaled is the main pipeline. It reads the image bounds, picks a sample size,
 * decodes, rotates, then passes the result to cropCenter or to its own drawing code for the chosen
 * ScaleMode3 value. Each transform draws into a fresh ARGB_8888 bitmap and recycles its input
 * through recycleBitmap, so a source handed to cropCenter cannot be used after the call.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.BufferedOutputStream;
import java.io.File;

public final class BitmapUtils5 {

    public static final int ZERO = 0;

    /**
     * 安全地回收Bitmap
     */
    public static void recycleSafely(Bitmap bitmap) {
        // Any exception from recycling or from the checker is swallowed, so this never throws an
        // Exception to its caller; recycleBitmap below does the same work without the catch.
        try {
            // The isRecycled guard makes repeated calls harmless: through this path a bitmap is
            // recycled and recorded at most once, and null or already-recycled bitmaps leave no
            // record.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Same null and already-recycled guard as recycleSafely but with no catch, so exceptions from
     * recycle() or the checker reach the caller; every transform in this class releases its inputs
     * through this variant.
     */
    public static void recycleBitmap(final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
    }

    /**
     * 中心切图
     */
    public static Bitmap cropCenter(int width, int height, Bitmap source) {
        // A null source yields null and nothing is allocated.
        if (source == null) {
            return null;
        }

        // The crop window starts as the whole source and is shrunk along one axis until its aspect
        // ratio matches width:height; left and top then center it.
        float left = 0F;
        float top = 0F;
        float cropWidth = source.getWidth();
        float cropHeight = source.getHeight();
        
        // Landscape target. Example: target 200x100 (ratio 2) on a 1000x800 source gives
        // calculatedHeight 1000/2 = 500, which is below 800, so top = (800-500)/2 = 150 and the
        // window is 1000x500 starting at row 150.
        if (width > height) {
            float aspectRatio = (width * 1.0f) / height;
            float calculatedHeight = cropWidth / aspectRatio;
            
            if (cropHeight > calculatedHeight) {
                top = (cropHeight - calculatedHeight) / 2;
                cropHeight = calculatedHeight;
            } else {
                // The source is already wider than the target ratio, so full height is kept and
                // width is trimmed instead: 200x100 on a 1000x400 source gives calculatedWidth 800
                // and left 100.
                float calculatedWidth = cropHeight * aspectRatio;
                left = (cropWidth - calculatedWidth) / 2;
                cropWidth = calculatedWidth;
            }
        } else if (width < height) {
            // Portrait target mirrors the landscape case with the ratio inverted. Example: target
            // 100x200 on an 800x1000 source gives calculatedWidth 500, so left = 150.
            float aspectRatio = (height * 1.0f) / width;
            float calculatedWidth = cropHeight / aspectRatio;
            
            if (cropWidth > calculatedWidth) {
                left = (cropWidth - calculatedWidth) / 2;
                cropWidth = calculatedWidth;
            } else {
                float calculatedHeight = cropWidth * aspectRatio;
                top = (cropHeight - calculatedHeight) / 2;
                cropHeight = calculatedHeight;
            }
        } else {
            // Square target: the shorter source side sets a square window centered along the
            // longer side, so 1000x800 gives left 100 and an 800x800 window.
            if (cropWidth > cropHeight) {
                left = (cropWidth - cropHeight) / 2;
                cropWidth = cropHeight;
            } else {
                top = (cropHeight - cropWidth) / 2;
                cropHeight = cropWidth;
            }
        }

        // The output is exactly width x height whatever the source size, and drawBitmap below
        // stretches the crop window onto all of it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Float bounds are truncated toward zero when the window is turned into integer pixel
        // coordinates.
        Rect src = new Rect(
            (int) left,
            (int) top,
            (int) (left + cropWidth),
            (int) (top + cropHeight)
        );
        
        Rect dest = new Rect(
            0,
            0,
            width,
            height
        );
        
        Canvas canvas = new Canvas(bitmap);
        // The draw filter sets anti-aliasing and bitmap filtering on this canvas so the scaled
        // pixels are smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(source, src, dest, paint);
        // The source is recycled only after drawing; decodeScaled relies on this to release its
        // decoded bitmap in the ASPECT_FILL and default paths.
        recycleBitmap(source);
        return bitmap;
    }

    /**
     * 保存Bitmap到文件
     */
    public static boolean saveBitmap(Bitmap bitmap, String dirPath, String fileName, Bitmap.CompressFormat format) {
        // An empty directory path or a null or empty file name returns false before the file
        // system is touched.
        if (dirPath.length() == 0 || fileName == null || fileName.length() == 0) {
            return false;
        }

        // Missing parent directories are created before the file is opened.
        File dir = new LocalFile(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        BufferedOutputStream stream = null;
        try {
            LocalFile file = new LocalFile(dirPath, fileName);
            stream = new BufferedOutputStream(new FileOutput(file));
            // Quality 100 asks for the highest quality; for lossless formats such as PNG, compress
            // ignores the value.
            boolean written = bitmap.compress(format, 100, stream);
            // Closing here flushes the buffer before the result is reported. The finally block covers
            // the failure path.
            stream.close();
            return written;
        } catch (Exception e) {
            // Any exception while opening, compressing or closing is reported as false.
            return false;
        } finally {
            // On success the stream is already closed and this repeats the close; on failure it
            // releases the stream, which is still null if opening failed.
            StreamUtils4.closeQuietly(stream);
        }
    }

    /**
     * 解码并缩放图片
     */
    public static Bitmap decodeScaled(String filePath, int targetWidth, int targetHeight, int rotation, ScaleMode3 scaleMode) {
        // Stays null until the real decode below.
        Bitmap bitmap = null;
        
        try {
            // 检查文件路径有效性
            boolean inaccessible = false;
            // A null or empty path returns null without decoding.
            if (filePath == null || filePath.length() == 0) {
                inaccessible = true;
            }

            if (inaccessible) {
                return null;
            }

            // 解码图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: with inJustDecodeBounds set, BitmapFactory fills outWidth and
            // outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            UriUtils6.decodeFile(filePath, options);
            
            // 计算缩放比例
            int sampleSize = 1;
            // A zero target width or height skips subsampling and the image is decoded at full
            // size.
            if (targetWidth != 0 && targetHeight != 0) {
                int width = options.outWidth;
                int height = options.outHeight;
                // Example: a 4000x3000 image with a 500x500 target has halves of 2000x1500. Both
                // exceed 500 at size 1 and at size 2, giving 4, but 2000/4 = 500 is not above 500,
                // so the loop stops at 4 and decodes about 1000x750.
                if (width > targetWidth || height > targetHeight) {
                    int halfWidth = width >> 1;
                    int halfHeight = height >> 1;
                    while (true) {
                        // The zero check protects the division. Both halves must still exceed
                        // their targets for another doubling, so the decoded sides stay above the
                        // target on both axes.
                        boolean canContinue = (sampleSize != 0 && halfWidth / sampleSize > targetWidth);
                        if (canContinue) {
                            canContinue = (halfHeight / sampleSize > targetHeight);
                        }
                        if (!canContinue) {
                            break;
                        }
                        sampleSize = sampleSize << 1;
                    }
                }
            }
            
            // 实际解码
            options.inSampleSize = sampleSize;
            // Second pass decodes the pixels at 1/sampleSize of each dimension.
            options.inJustDecodeBounds = false;
            bitmap = UriUtils6.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            // Running out of memory in either decode pass returns null; other exceptions are not
            // caught here.
            return null;
        }

        // A null decode result returns null before any rotation or scaling.
        if (bitmap == null) {
            return null;
        }

        // 如果需要旋转
        if (rotation != 0) {
            // Rotation makes a matrix-transformed copy; at 90 or 270 degrees width and height
            // swap, and the scale modes below see the swapped size.
            try {
                // 创建一个矩阵，用于旋转图像
                Matrix matrix = new Matrix();
                // 根据传入的rotation旋转图像
                matrix.setRotate(rotation);
                // 使用createBitmap方法创建一个新的图像
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                // The unrotated decode is recycled once the rotated copy exists, so only one
                // full-size bitmap is kept afterward.
                recycleBitmap(bitmap);
                bitmap = rotatedBitmap;
            } catch (OutOfMemoryError e) {
                // Running out of memory while rotating returns null.
                return null;
            }
        }

        // 根据缩放模式处理图像
        switch (scaleMode) {
            // ASPECT_FILL fills the whole target and crops the overflow through cropCenter, which
            // also recycles the decoded bitmap.
            case ASPECT_FILL:
                // 居中裁剪
                return cropCenter(targetWidth, targetHeight, bitmap);
                
            case ASPECT_FIT:
                // 保持宽高比适应
                if (bitmap != null) {
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    
                    // Each factor is how much the image must grow (above 1) or shrink (below 1) to
                    // match that target side.
                    float scaleX = (targetWidth * 1.0f) / imageWidth;
                    float scaleY = (targetHeight * 1.0f) / imageHeight;
                    
                    float scale;
                    boolean isScaleWidth;
                    
                    // Every branch picks the smaller factor so the whole image fits, and
                    // isScaleWidth records whether width is the limiting side. Example: a 1000x500
                    // image into 400x400 gives scaleX 0.4 and scaleY 0.8, both below 1, so scale
                    // is 0.4 and isScaleWidth is true.
                    if (scaleX > 1 && scaleY > 1) {
                        isScaleWidth = scaleX < scaleY;
                        scale = isScaleWidth ? scaleX : scaleY;
                    } else if (scaleX <= 1 && scaleY >= 1) {
                        scale = scaleX;
                        isScaleWidth = true;
                    } else if (scaleX >= 1 && scaleY <= 1) {
                        scale = scaleY;
                        isScaleWidth = false;
                    } else if (scaleX < 1 && scaleY < 1) {
                        isScaleWidth = scaleX < scaleY;
                        scale = isScaleWidth ? scaleX : scaleY;
                    } else {
                        scale = 1;
                        isScaleWidth = false;
                    }
                    
                    // A zero target side makes the scale 0, which falls back to 1.
                    if (scale <= 0) scale = 1;
                    
                    if (imageWidth > 0 && imageHeight > 0) {
                        // The result always has the full target size, and the area outside dest
                        // stays transparent, which leaves bars above and below or at the sides.
                        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                        int scaledHeight = (int) (imageHeight * scale);
                        int scaledWidth = (int) (imageWidth * scale);
                        int offsetY = 0;
                        int offsetX = 0;
                        
                        // Only the limiting axis fits exactly, so only the other axis gets a
                        // centering offset. In the 1000x500 into 400x400 example, scaledHeight is
                        // 200 and offsetY is 100.
                        if (isScaleWidth) {
                            offsetY = (targetHeight - scaledHeight) / 2;
                        } else {
                            offsetX = (targetWidth - scaledWidth) / 2;
                        }
                        
                        Rect src = new Rect(0, 0, imageWidth, imageHeight);
                        // Each offset is removed from both sides, so dest is centered and spans
                        // the target minus twice the offset: (0,100)-(400,300) in the example.
                        Rect dest = new Rect(offsetX, offsetY, targetWidth - offsetX, targetHeight - offsetY);
                        
                        Canvas canvas = new Canvas(resultBitmap);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        
                        canvas.drawBitmap(bitmap, src, dest, paint);
                        // The decoded bitmap is recycled after drawing, and the caller receives
                        // only resultBitmap.
                        recycleBitmap(bitmap);
                        return resultBitmap;
                    }
                }
                // Reached only when the image has a non-positive side; the method then returns
                // null below.
                break;
                
            case ASPECT_WIDTH:
                // 适应宽度
                if (bitmap != null) {
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    // A uniform scale makes the image width equal targetWidth, and the height
                    // follows the same ratio. Example: 800x600 into 400x500 gives ratio 0.5, a
                    // 400x300 scaled image and offsetY (500-300)/2 = 100.
                    float scaleRatio = (targetWidth * 1.0f) / imageWidth;
                    
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleRatio, scaleRatio);
                    
                    if (imageWidth > 0 && imageHeight > 0) {
                        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, false);
                        
                        if (scaledBitmap != null) {
                            int finalHeight = scaledBitmap.getHeight();
                            int offsetY = (targetHeight - finalHeight) / 2;
                            // A scaled image taller than the target gets offset 0, so its top
                            // lines up with the canvas top and the rows past targetHeight are
                            // clipped.
                            if (offsetY < 0) {
                                offsetY = 0;
                            }
                            
                            Bitmap finalBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(finalBitmap);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            // The scaled image is drawn at its own size with no further
                            // stretching; any uncovered area stays transparent.
                            canvas.drawBitmap(scaledBitmap, 0, offsetY, paint);
                            
                            // Both the decoded and the intermediate scaled bitmaps are recycled,
                            // so only finalBitmap is returned live.
                            recycleBitmap(bitmap);
                            recycleBitmap(scaledBitmap);
                            return finalBitmap;
                        }
                    }
                }
                break;
                
            case CENTER_ZOOM:
                // 中心缩放
                if (bitmap != null) {
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    
                    if (imageWidth > 0 && imageHeight > 0) {
                        int cropHeight = imageHeight;
                        int cropOffset = 0;
                        
                        // Images narrower than 9:16 get a centered vertical band trimmed to 9:16,
                        // while wider images keep their full height. Example: 900x2000 gives
                        // 900*16 = 14400 < 2000*9 = 18000, so calculatedHeight is 1600 and
                        // cropOffset is 200.
                        if (imageWidth * 16 < imageHeight * 9) {
                            int calculatedHeight = (imageWidth * 16) / 9;
                            cropOffset = (imageHeight - calculatedHeight) / 2;
                            cropHeight = calculatedHeight;
                        }
                        
                        // The scale maps the image width onto targetWidth, and the result height
                        // follows from cropHeight, so targetHeight plays no part in this mode.
                        // With targetWidth 450 the example scales by 0.5 to a 450x800 result.
                        float scaleRatio = (targetWidth * 1.0f) / imageWidth;
                        int resultWidth = (int) (imageWidth * scaleRatio);
                        int resultHeight = (int) (cropHeight * scaleRatio);
                        
                        Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
                        // The source window drops cropOffset rows from the top and from the
                        // bottom, keeping rows 200 to 1800 in the example.
                        Rect src = new Rect(0, cropOffset, imageWidth, imageHeight - cropOffset);
                        Rect dest = new Rect(0, 0, resultWidth, resultHeight);
                        
                        Canvas canvas = new Canvas(resultBitmap);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(bitmap, src, dest, paint);
                        
                        recycleBitmap(bitmap);
                        return resultBitmap;
                    }
                }
                break;
                
            case FREE_MODE:
                // 自由模式
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    
                    if (width > 0 && height > 0) {
                        // An image that already fits within the target on both sides is returned
                        // as is: not copied and not recycled.
                        if (width <= targetWidth && height <= targetHeight) {
                            return bitmap;
                        }
                        
                        float ratioW = (targetWidth * 1.0f) / width;
                        float ratioH = (targetHeight * 1.0f) / height;
                        // The smaller ratio keeps the aspect ratio and fits both sides, and the
                        // early return above means this mode only shrinks. Example: 2000x1000 into
                        // 500x500 gives ratios 0.25 and 0.5, so the result is 500x250.
                        float ratio = ratioW > ratioH ? ratioH : ratioW;
                        
                        int newWidth = (int) (width * ratio);
                        int newHeight = (int) (height * ratio);
                        
                        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                        Rect src = new Rect(0, 0, width, height);
                        Rect dest = new Rect(0, 0, newWidth, newHeight);
                        
                        Canvas canvas = new Canvas(newBitmap);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(bitmap, src, dest, paint);
                        
                        recycleBitmap(bitmap);
                        return newBitmap;
                    }
                }
                break;

            default:
                // Any other mode value falls back to a center crop, the same as ASPECT_FILL.
                return cropCenter(targetWidth, targetHeight, bitmap);
        }

        // Reached only when a mode's size guard fails, and the decoded bitmap is left as it is.
        return null;
    }
}
