/*
 * Downloads an image from the stored URL and decodes it into a Bitmap, returning null if anything
 * fails. Both variants run the same steps. A call built from the URL and an empty list is made
 * through the HTTP client factory, and the whole response body is wrapped in a byte stream for
 * BitmapFactory. Any exception is logged with its stack trace and message under the
 * "NinePatchUtil" tag.
 */
package Y;

import X.HttpClientFactory;
import X.HttpResponseWrapper;
import X.Logger26;
import X.ResultMapper4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class NinePatchDecoder implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    public String url;

    public NinePatchDecoder(String str, int i) {
        this.variant = i;
        this.url = str;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap;
        switch (this.variant) {
            case 0:
                try {
                    HttpClientFactory factory = HttpClientFactory.getInstance();
                    String str = this.url;
                    ArrayList arrayList = new ArrayList();
                    factory.getClass();
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, so a null result can come from bad data as well as from the catch
                    // block below.
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(((HttpResponseWrapper) HttpClientFactory.newCall(str, arrayList)).execute().body));
                } catch (Exception e) {
                    Logger26.logStackTrace(6, "NinePatchUtil", e.getStackTrace());
                    Logger26.error("NinePatchUtil", e.getMessage());
                    // Catching Exception turns network, response and decode failures into a null
                    // Bitmap instead of an error for the caller.
                    bitmap = null;
                }
                return bitmap;
            case 1:
                try {
                    HttpClientFactory factory2 = HttpClientFactory.getInstance();
                    String str2 = this.url;
                    ArrayList arrayList2 = new ArrayList();
                    factory2.getClass();
                    bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(((HttpResponseWrapper) HttpClientFactory.newCall(str2, arrayList2)).execute().body));
                } catch (Exception e2) {
                    Logger26.logStackTrace(6, "NinePatchUtil", e2.getStackTrace());
                    Logger26.error("NinePatchUtil", e2.getMessage());
                    bitmap = null;
                }
                return bitmap;
            default:
                return null;
        }
    }
}
