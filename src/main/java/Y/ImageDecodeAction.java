/*
 * Small mapping steps chosen by type, where captured holds the one outside value each step needs.
 * Type 2 maps a position to a ThumbData naming which image URL of the aweme's first BigThumb
 * covers it and the offset inside that image. Type 3 consumes such a ThumbData: it decodes the
 * cropped region from the local file with the ThumbSaver's region decoder, or posts a download
 * when the file is absent. The other types pair a list with the input, gate a one-shot boolean,
 * delegate to a Function1, or crop a bitmap into a small circle.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.KeyFrameBoundaryFlag;
import app.ui.ThumbData;
import app.ui.AwemeThumbLoader;
import common.LocalFile;
import app.ui.ThreadUtils4;
import app.ui.ResultMapper4;
import app.ui.EmptyResult10;
import app.ui.ThumbSaver;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BigThumb;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class ImageDecodeAction implements ResultMapper4 {
    public final int type;
    /**
     * Its runtime type depends on type: a List, a BooleanHolder, a ThumbSaver or a Function1, and
     * it is unused by type 5.
     */
    public Object captured;

    public ImageDecodeAction(Object captured, int type) {
        this.type = type;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object data) {
        switch (type) {
            case 0:
                List list = (List) this.captured;
                // Type 0 puts the captured list first and the incoming value second.
                return new Pair<>(list, data);
            case 1:
                // Type 1 treats holder.element as a one-shot flag. For inputs true then true with
                // the flag set, it yields (true, true) and then (true, false); a false input
                // always yields (false, false).
                boolean inProcess = ((Boolean) data).booleanValue();
                BooleanHolder holder = (BooleanHolder) this.captured;
                if (inProcess && holder.element) {
                    holder.element = false;
                    return new Pair(true, true);
                }
                return new Pair(Boolean.valueOf(inProcess), false);
            case 2:
                Integer position = (Integer) data;
                AwemeThumbLoader thumbSaver = (ThumbSaver) this.captured;
                int position2 = position.intValue();
                // Without an aweme, a video or a non-empty big-thumb list, the result is
                // ThumbData(null, 0, 0), which type 3 treats as nothing to decode.
                Aweme aweme = thumbSaver.aweme;
                if (aweme != null) {
                    Video video = aweme.getVideo();
                    if (video != null) {
                        List<BigThumb> bigThumbs = video.getBigThumbs();
                        if (bigThumbs != null && !bigThumbs.isEmpty()) {
                            // Only the first BigThumb is consulted.
                            BigThumb bigThumb = ListProtector.get(bigThumbs, 0);
                            int s = bigThumb.getImgUrls().size();
                            float tt = 0.0f;
                            // Each image covers interval × imgXLen × imgYLen position units, and
                            // tt sums the spans of earlier images. Example: interval 2 with a 5×5
                            // grid gives 50 per image. Position 120 passes image 0 (tt becomes 50)
                            // and image 1 (tt becomes 100), then lands in image 2 with offset 20.
                            for (int i = 0; i < s; i++) {
                                // The two modes differ only at a boundary. With a span of 50 and
                                // position 50, interval mode's strict comparison gives image 1 at
                                // offset 0, while the other mode gives image 0 at offset 50.
                                if ((Boolean) KeyFrameBoundaryFlag.useIntervalMode.getValue()) {
                                    if (tt + bigThumb.getInterval() * bigThumb.getImgXLen() * bigThumb.getImgYLen() > position2) {
                                        return new ThumbData(bigThumb, i, position2 - tt);
                                    }
                                } else if (tt + bigThumb.getInterval() * bigThumb.getImgXLen() * bigThumb.getImgYLen() >= position2) {
                                    return new ThumbData(bigThumb, i, position2 - tt);
                                }
                                tt += (float) (bigThumb.getInterval() * bigThumb.getImgXLen() * bigThumb.getImgYLen());
                            }
                            // Positions beyond every span map to the last index, with the offset
                            // measured from the combined span of all images.
                            return new ThumbData(bigThumb, bigThumb.getImgUrls().size() - 1, position2 - tt);
                        }
                    }
                }
                return new ThumbData(null, 0, 0.0f);
            case 3:
                // Type 3 recycles and nulls the decoder on every path, including exceptions, so no
                // decoder is kept past a single call.
                ThumbData thumbData = (ThumbData) data;
                ThumbSaver thumbSaver2 = (ThumbSaver) this.captured;
                Bitmap bitmap = null;
                try {
                    // A null bigThumb only releases a leftover decoder and yields no bitmap.
                    if (thumbData.bigThumb == null) {
                        if (thumbSaver2.decoder != null) {
                            BitmapRegionDecoder decoder = thumbSaver2.decoder;
                            if (decoder != null) {
                                decoder.recycle();
                            }
                        }
                        thumbSaver2.decoder = null;
                    } else {
                        System.currentTimeMillis();
                        // The crop rectangle comes from the offset and the thumb, and the file
                        // path from the image index.
                        Rect rect = ThumbSaver.cropRect(thumbData.offset, thumbData.bigThumb);
                        String path = thumbSaver2.getImagePath(thumbData.index, thumbData.bigThumb);
                        if (new LocalFile(path).exists()) {
                            System.currentTimeMillis();
                            // The decoder is opened on the local file with isShareable false and
                            // is released right after one region is decoded.
                            thumbSaver2.decoder = BitmapRegionDecoder.newInstance(path, false);
                            System.currentTimeMillis();
                            bitmap = thumbSaver2.decoder == null ? null : thumbSaver2.decoder.decodeRegion(rect, thumbSaver2.options);
                            Bitmap bitmap2 = bitmap;
                            if (thumbSaver2.decoder != null) {
                                BitmapRegionDecoder decoder2 = thumbSaver2.decoder;
                                if (decoder2 != null) {
                                    decoder2.recycle();
                                }
                            }
                            thumbSaver2.decoder = null;
                            bitmap = bitmap2;
                        } else {
                            // When the image is not on disk, a download runnable is posted with
                            // the saver and the ThumbData, and this call yields the empty result.
                            ThreadUtils4.post(new ThumbDownloadRunnable(thumbSaver2, thumbData, 22));
                            if (thumbSaver2.decoder != null) {
                                BitmapRegionDecoder decoder3 = thumbSaver2.decoder;
                                if (decoder3 != null) {
                                    decoder3.recycle();
                                }
                            }
                            thumbSaver2.decoder = null;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed after the decoder is released, so the bitmap stays
                    // null and the empty result is returned.
                    if (thumbSaver2.decoder != null) {
                        BitmapRegionDecoder decoder = thumbSaver2.decoder;
                        if (decoder != null) {
                            decoder.recycle();
                        }
                    }
                    thumbSaver2.decoder = null;
                } catch (Throwable th) {
                    // Other throwables release the decoder too but are rethrown.
                    if (thumbSaver2.decoder != null) {
                        BitmapRegionDecoder decoder2 = thumbSaver2.decoder;
                        if (decoder2 != null) {
                            decoder2.recycle();
                        }
                    }
                    thumbSaver2.decoder = null;
                    throw th;
                }
                if (bitmap == null) {
                    // A skipped or failed decode returns EmptyResult10.INSTANCE rather than null.
                    return EmptyResult10.INSTANCE;
                }
                return bitmap;
            case 4:
                Function1 function = (Function1) this.captured;
                // Type 4 hands the input to the captured function and returns its result
                // unchanged.
                return function.invoke(data);
            case 5:
                Bitmap source = (Bitmap) data;
                // scale down, then crop the centre square into a circle
                Bitmap scaled = Bitmap.createScaledBitmap(source, 61, 61, true);
                // Since the bitmap was just scaled to a square, size equals its side and left and
                // top are 0; the centring arithmetic keeps the crop square for any other shape.
                int size = Math.min(scaled.getWidth(), scaled.getHeight());
                int left = (scaled.getWidth() - size) / 2;
                int top = (scaled.getHeight() - size) / 2;
                Rect rect2 = new Rect(left, top, left + size, top + size);
                Rect rect3 = new Rect(0, 0, size, size);
                Bitmap bitmap4 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap4);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                float radius = size / 2.0f;
                // The opaque circle must be drawn first: SRC_IN then keeps the bitmap's pixels
                // only inside it, leaving the ARGB_8888 corners transparent.
                canvas.drawCircle(radius, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(scaled, rect2, rect3, paint);
                return bitmap4;
            default:
                return null;
        }
    }
}
