/*
 * Static helpers used around image upload. One checks that an upload auth config has every field
 * filled and has not yet reached its expiry, using the UTC timestamp parser. Another reads an
 * image's byte size, MIME type and dimensions from a content URI or a file path, reading only the
 * header. A parse failure escapes as an unchecked exception.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoImageUploadAuthConfig;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.u;

public final class ImageUtils3 {
    /**
     * A null config, or any empty credential, domain or service id, makes the config invalid.
     */
    public static final boolean isUploadAuthValid(TakoImageUploadAuthConfig takoImageUploadAuthConfig, Integer num) {
        if (takoImageUploadAuthConfig == null) {
            return false;
        }
        int length = takoImageUploadAuthConfig.sessionToken.length();
        if (length == 0 || takoImageUploadAuthConfig.accessKeyId.length() == 0 || takoImageUploadAuthConfig.secretAccessKey.length() == 0 || takoImageUploadAuthConfig.domain.length() == 0 || takoImageUploadAuthConfig.serviceId.length() == 0) {
            return false;
        }
        long parseIsoDate = parseIsoDate(takoImageUploadAuthConfig.expiredTime);
        // The margin defaults to 30000 ms. For an expiry of 12:00:00Z, the config stays valid
        // until 11:59:30Z.
        int intValue = num != null ? num.intValue() : 30000;
        // Valid only while the expiry is at least the given margin (ms) away.
        return System.currentTimeMillis() <= parseIsoDate - intValue;
    }

    public static final ImageInfo3 getImageInfo(Context context, String str) {
        long j;
        String str2 = "image/*";
        if (u.LJJIII(str, "content://", false)) {
            Uri parse = UriProtector.parse(str);
            if (context == null) {
                return new ImageInfo3(0, str2, 0.0f, 0.0f);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is read: outWidth, outHeight and outMimeType are filled, and no
            // pixels are decoded.
            options.inJustDecodeBounds = true;
            long j2 = 0;
            // Any failure while reading the content leaves the size at 0.
            try {
                InputStream openInputStream = ContentResolverHelper.openInputStream(context.getContentResolver(), parse);
                if (openInputStream != null) {
                    try {
                        BitmapFactory.decodeStream(openInputStream, null, options);
                    } catch (Throwable th2) {
                        CloseableUtils.closeResource(openInputStream, th2);
                        throw th2;
                    }
                    CloseableUtils.closeResource(openInputStream, null);
                }
                // The byte size comes from a second open of the URI, through a file descriptor.
                AssetFileDescriptor openFileDescriptor = ContentResolverHelper.openFileDescriptor(context.getContentResolver(), parse, "r");
                if (openFileDescriptor != null) {
                    try { j = openFileDescriptor.getLength(); }
                    catch (Throwable th3) {
                        CloseableUtils.closeResource(openFileDescriptor, th3);
                        throw th3;
                    }
                    CloseableUtils.closeResource(openFileDescriptor, null);
                    j2 = j;
                }
            } catch (Throwable e) {
            }
            String str3 = options.outMimeType;
            if (str3 != null) {
                str2 = str3;
            }
            // Height is passed before width, in the same order as the file-path return below.
            return new ImageInfo3(j2, str2, (float) options.outHeight, (float) options.outWidth);
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options2);
        String str4 = options2.outMimeType;
        if (str4 != null) {
            str2 = str4;
        }
        return new ImageInfo3(new LocalFile(str).length(), str2, (float) options2.outHeight, (float) options2.outWidth);
    }

    public static final long parseIsoDate(String str) {
        try {
            // The Z in the pattern is a literal and the zone is set to UTC, so input must match
            // the form yyyy-MM-ddTHH:mm:ssZ exactly, with no fractional seconds or offsets.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = simpleDateFormat.parse(str);
            return parse != null ? parse.getTime() : 0;
        } catch (ParseException e) {
            // The ParseException reaches callers undeclared. isUploadAuthValid does not catch it,
            // so a bad expiredTime propagates out of that check too.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
