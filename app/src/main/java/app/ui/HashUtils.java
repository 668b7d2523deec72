/*
 * Turns a string into a hex digest and wraps the JDK hashCode helpers for double, long and boolean
 * values. hashToHex looks up a MessageDigest, digests the input's UTF-8 bytes under the class lock
 * and writes two characters from HEX_DIGITS per digest byte. It returns an empty string if the
 * lookup throws or the digest is empty.
 */
package app.ui;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

public final class HashUtils {
    public static final char[] HEX_DIGITS = {};

    public static final HashUtils INSTANCE = new HashUtils();

    public static String hashToHex(String input) {
        final String algorithm = "";

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
        }

        // 确保 md 不为空
        if (md == null) {
            return "";
        }

        // The input must be non-null, and fixing UTF-8 makes the digest independent of the
        // platform's default charset.
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        byte[] digest;

        // 同步对 MessageDigest 的访问
        synchronized (HashUtils.class) {
            digest = md.digest(bytes);
        }

        if (digest == null || digest.length == 0) {
            return "";
        }

        // Each byte yields two characters, so a 32-byte digest gives a 64-character string.
        char[] hexChars = new char[digest.length << 1]; // 等同于 digest.length * 2
        int index = 0;

        for (byte b : digest) {
            // Masking with 0xF0 before shifting stops sign extension: byte -1 (0xFF) gives high 15
            // and low 15, not a negative index.
            int high = (b & 0xF0) >> 4;
            int low = b & 0x0F;
            hexChars[index++] = HEX_DIGITS[high];
            hexChars[index++] = HEX_DIGITS[low];
        }

        return new String(hexChars);
    }

    /** The hash that Double.hashCode gives; data classes fold their double fields with it. */
    public static int hashDouble(double value) {
        return Double.hashCode(value);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public static int hashOf(boolean value) {
        return hashBoolean(value);
    }
}
