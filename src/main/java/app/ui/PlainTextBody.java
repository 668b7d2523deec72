/*
 * Sends a string as a UTF-8 plain-text body and turns null into an empty string.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedString;

public final class PlainTextBody extends TypedString {
    @Override
    public final String mimeType() {
        return "text/plain; charset=UTF-8";
    }

    public PlainTextBody(String str) {
        super(str == null ? "" : str);
    }
}
