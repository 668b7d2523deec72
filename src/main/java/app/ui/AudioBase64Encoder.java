/*
 * Encodes bytes as single-line Base64 text.
 */
package app.ui;

import android.util.Base64;

import kotlin.text.Charsets;

/**
 * 把字节数组编码为不换行的 Base64 字符串。
 */
@UtilityClass
public final class AudioBase64Encoder {

    public static final int DEFAULT_FLAGS = 0;

    public static final String encodeBase64(byte[] bArr) {
        // NO_WRAP keeps the output on one line; Base64 output is ASCII, so UTF-8 decoding
        // preserves it.
        byte[] encode = Base64.encode(bArr, Base64.NO_WRAP);
        return new String(encode, Charsets.UTF_8);
    }

}
