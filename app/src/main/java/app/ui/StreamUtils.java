/*
 * Reads a whole InputStream into memory until end of stream, then decodes the bytes into one
 * String.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    // Returns null when the stream is null or reading fails
    public static String readToString(InputStream inputStream) {
        byte[] bArr;
        if (inputStream != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr2 = new byte[2048];
            try {
                while (true) {
                    // Reads in 2048-byte chunks until read returns -1. Only the bytes actually
                    // read are copied, so a short final chunk adds no padding.
                    int read = inputStream.read(bArr2, 0, 2048);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr2, 0, read);
                }
                bArr = byteArrayOutputStream.toByteArray();
            } catch (IOException unused) {
                bArr = null;
            }
        } else {
            bArr = null;
        }
        // Decodes with the platform default charset. The stream is not closed here, so the caller
        // still owns it.
        return bArr != null ? new String(bArr) : null;
    }
}
