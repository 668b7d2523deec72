/*
 * Turns one raw byte chunk of a response body into a ChunkWithMeta holding the chunk's byte length
 * and the JSON tree parsed with the owning JsonBodyConverter's Gson. Text is decoded in the
 * charset named by the body's MIME type; any read or parse failure leaves as a RuntimeException.
 */
package app.ui;

import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.k;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class JsonChunkParser implements Transformer2 {
    public final TypedInput input;
    public final JsonBodyConverter bodyConverter;

    public JsonChunkParser(TypedInput input, JsonBodyConverter bodyConverter) {
        this.input = input;
        this.bodyConverter = bodyConverter;
    }

    @Override
    public Object apply(Object chunk) {
        byte[] bytes = (byte[]) chunk;
        if (bytes == null) return null;

        // With no input the MIME type is null; an unknown or invalid charset name makes
        // Charset.forName throw, and the catch falls back to UTF-8.
        String mimeType = input != null ? input.mimeType() : null;
        String charsetName = MimeUtil.parseCharset(mimeType, "UTF-8");
        Charset charset;
        try {
            charset = Charset.forName(charsetName);
        } catch (Exception e) {
            charset = Charset.forName("UTF-8");
        }
        try {
            InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), charset);
            Throwable throwable = null;
            InputStreamReader r = reader;
            try {
                JsonReader jsonReader = bodyConverter.gson.LJIIL(r);
                k element = (k) bodyConverter.gson.LJIIIIZZ(jsonReader, k.class);
                // Example: a 2-byte chunk reading {} yields ChunkWithMeta(2, element); the length
                // counts bytes, not characters.
                return new ChunkWithMeta(bytes.length, element);
            } catch (Throwable t) {
                throwable = t;
                // Recorded before rethrowing so closeFinally receives the failure along with the
                // reader; the finally closes it on success too.
                throw t;
            } finally {
                CloseableUtils.closeFinally(r, throwable);
            }
        } catch (Exception e) {
            // Errors are not Exceptions, so they pass through unwrapped.
            throw new RuntimeException("Failed to parse chunk JSON", e);
        }
    }
}
