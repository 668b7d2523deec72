/*
 * Resolves a media model's local URI to a file path, decodes it with bounds of 1080 by 1080, crops
 * the bitmap against the params' max_width and max_height, and returns a PhotoFile with the
 * cropped bitmap. Path resolution follows the same scheme rules as the coroutine that fetches a
 * media bitmap. The PhotoFile returned here has size, bitmap and withTextSticker set but no path.
 * Any throwable is rethrown through sneakyThrow.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.mt.protector.impl.UriProtector;

import org.json.JSONObject;

public final class PhotoFileDecoder {
    public static final int STABILITY = 0;

    /**
     * The params must be non-null, because max_width and max_height are read on every path.
     */
    public static IHostSubscription.Result.PhotoFile decodePhotoFile(Context context, LiveSubMediaModel media, IHostSubscription.Params params) {
        try {
            String filePath;
            Uri uri = UriProtector.parse(media.getFileLocalUriPath());
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme == null) {
                    filePath = uri.getPath();
                } else if ("file".equals(scheme)) {
                    filePath = uri.getPath();
                } else if ("content".equals(scheme)) {
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            EncodedString encodedData = new EncodedString(
                                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWyYhlaEZtsqXeOD5IFa8qiLXpFy61u",
                                    null
                            );
                            Cursor cursor = TextUtils6.query(
                                    contentResolver, uri, new String[]{"_data"},
                                    null, null, null, encodedData
                            );
                            // The path starts as null, so an empty cursor or a missing _data
                            // column leaves it null.
                            filePath = null;
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int colIndex = cursor.getColumnIndex("_data");
                                    if (colIndex > -1) {
                                        filePath = cursor.getString(colIndex);
                                    }
                                }
                                cursor.close();
                            }
                        } else {
                            filePath = null;
                        }
                    } else {
                        filePath = null;
                    }
                } else {
                    filePath = null;
                }
            } else {
                filePath = null;
            }
            // Width and height are read from this bitmap in every crop branch below.
            Bitmap bitmap = BitmapUtils.getBitmapFromSD(filePath, 1080, 1080);
            new IHostSubscription.Result.PhotoFile();
            JSONObject object = new JSONObject();
            object.put("uri", UriProtector.parse(media.getFileLocalUriPath()).getPath());
            object.put("file_name", media.getFileName());
            ViewUtils2.toJsonString(object);
            bitmap.getByteCount();
            media.getWithTextSticker();
            Bitmap outBitmap;
            // Center-crop to a square, or to the maximum size when both sides exceed it
            if (bitmap.getWidth() < params.max_width && bitmap.getHeight() < params.max_height) {
                // For example, 800x1200 against max 1080x1080 gives a y offset of (1200-800)/2 =
                // 200 and an 800x800 square; a wider 1000x600 takes the else branch with an x
                // offset of 200 and a 600x600 square.
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    outBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth());
                } else {
                    outBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
                }
                bitmap.getWidth();
                bitmap.getHeight();
            } else if (bitmap.getWidth() >= params.max_width && bitmap.getHeight() < params.max_height) {
                // The width is at or over the limit but the height is not, so a centered square
                // with the height's size is cut; for example, 1500x900 against 1080 gives x = 300
                // and a 900x900 result.
                outBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight());
            } else if (bitmap.getWidth() < params.max_width && bitmap.getHeight() >= params.max_height) {
                // The mirror case: for example, 900x1500 against 1080 gives y = 300 and a 900x900
                // square.
                outBitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth());
            } else {
                // When both sides reach the limits, a centered max_width by max_height window is
                // taken; for example, 1500x1300 against 1080x1080 gives offsets 210 and 110.
                int xOffset = (bitmap.getWidth() - params.max_width) / 2;
                int yOffset = (bitmap.getHeight() - params.max_height) / 2;
                outBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, params.max_width, params.max_height);
            }
            IHostSubscription.Result.PhotoFile photoFile = new IHostSubscription.Result.PhotoFile();
            // The size is the byte count of the cropped bitmap, not of the decoded original.
            photoFile.size = outBitmap.getByteCount();
            photoFile.bitmap = outBitmap;
            photoFile.withTextSticker = media.getWithTextSticker();
            return photoFile;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions such as JSONException escape without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
