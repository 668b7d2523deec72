/*
 * Returns the MD5 digest of a UTF-8 string as lowercase hex, or an empty string on any exception,
 * including a null input.
 */
package app.ui;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.Charsets;
import kotlin.text.a0;

public final class Md5Util {
    public static String md5Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = digest.digest(input.getBytes(Charsets.UTF_8));
            // Signum 1 reads the digest as unsigned; leading zero bytes drop from the hex, so it
            // can be under 32 chars before a0.LJJJJI(32, hex) runs.
            BigInteger number = new BigInteger(1, digestBytes);
            String hex = number.toString(16);
            return a0.LJJJJI(32, hex);
        } catch (Exception e) {
            // An empty result can mean an error or a null input, so callers cannot tell those
            // apart from the return value.
            return "";
        }
    }
}
