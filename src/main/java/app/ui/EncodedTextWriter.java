/*
 * Shared TextSink singleton whose write and flush both go straight to one BufferedTextWriter,
 * which reads from a UrlTextReader built on the promote web creation H5 URL when the instance is
 * constructed.
 */
package app.ui;

import java.io.UnsupportedEncodingException;

public final class EncodedTextWriter implements TextSink {
    public static final EncodedTextWriter INSTANCE = new EncodedTextWriter();

    public final BufferedTextWriter delegate = new BufferedTextWriter(new UrlTextReader(PromoteWebCreationUrlConfig.getPromoteWebCreationH5Url()));

    @Override
    public final void write(String str) throws UnsupportedEncodingException {
        delegate.write(str);
    }

    @Override
    public final void flush() {
        delegate.flush();
    }
}
