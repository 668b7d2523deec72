/*
 * Reads the dark map style from a raw resource as a string, but only when a non-null context is in
 * dark theme; in every other case it returns null. The whole stream is read into one buffer and
 * decoded with the platform default charset. Any throwable, checked or not, leaves the method
 * unchanged through rethrow.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

import java.io.InputStream;
import java.nio.charset.Charset;

public final class AddressMapStyleLoader {
    public static final int DEFAULT_VALUE = 0;

    public static final String loadDarkMapStyle(Context context) {
        try {
            boolean isDarkTheme = context != null && ThemeUtils.isDarkTheme(context);
            String str = null;
            if (isDarkTheme) {
                Integer resId = R.raw.address_map_dark_style;
                if (resId != null && context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        InputStream openRawResource = resources.openRawResource(resId.intValue());
                        if (openRawResource != null) {
                            // The buffer is sized from available() and handed to a single read
                            // call.
                            byte[] bArr = new byte[openRawResource.available()];
                            openRawResource.read(bArr);
                            Charset defaultCharset = Charset.defaultCharset();
                            str = new String(bArr, defaultCharset);
                        }
                    }
                }
            }
            return str;
        } catch (Throwable throwable) {
            // Writing throw in front of rethrow lets the compiler treat the catch block as ending
            // the method, so no return value is needed.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without being
        // wrapped.
        throw (T) throwable;
    }
}
