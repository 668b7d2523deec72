/*
 * Wraps a string as a UTF-8 JSON body for the TypedInput interface; the type, length and stream
 * all come from bytes encoded once in the constructor.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class JsonTypedInput implements TypedInput {

    public final String contentType;
    public final byte[] body;

    public JsonTypedInput(String msg) {
        contentType = "application/json; charset=UTF-8";
        body = msg.getBytes(StandardCharsets.UTF_8);

    }

    @Override
    public final String mimeType() {
        return contentType;
    }

    @Override
    public final long length() {
        // This is a byte count, so a non-ASCII character counts as more than one.
        return body.length;
    }

    @Override
    public final InputStream in() {
        return new ByteArrayInputStream(body);
    }

}
