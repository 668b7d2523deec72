/*
 * Produces a random token by filling 16 bytes from one shared SecureRandom and encoding them as
 * Base64 that is URL-safe, unpadded and on a single line.
 */
package app.ui;

import android.util.Base64;

import java.security.SecureRandom;

public final class RandomTokenGenerator {
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 16 random bytes yield 22 characters.
     */
    public static String generateToken() {
        byte[] bArr = new byte[16];
        RANDOM.nextBytes(bArr);
        return Base64.encodeToString(bArr, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
