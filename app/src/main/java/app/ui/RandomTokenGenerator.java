package app.ui;

import android.util.Base64;

import java.security.SecureRandom;

public final class RandomTokenGenerator {
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 16 random bytes yield 22 characters. Flags 11 mean URL_SAFE, NO_WRAP and NO_PADDING.
     */
    public static String generateToken() {
        byte[] bArr = new byte[16];
        RANDOM.nextBytes(bArr);
        return Base64.encodeToString(bArr, 11);
    }
}
