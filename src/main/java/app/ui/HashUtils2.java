/*
 * Hashing helpers: a host-provided checksum rendered as an unsigned integer string, a
 * SHA-256-based value reduced into the non-negative long range, and an encoded SHA-256 digest that
 * yields an empty string on failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import java.math.BigInteger;
import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class HashUtils2 {
    public static final HashUtils2 INSTANCE = new HashUtils2();

    public static String checksumString(String str) {
        IMHostApi.Companion.getClass();
        IMHostApi imHostApi = ChatHostApiProvider.getImHostApi();
        UnsignedInt unsignedIntOrNull1 = null;
        if (imHostApi != null) {
            unsignedIntOrNull1 = new UnsignedInt(imHostApi.computeChecksum(str.getBytes(Charsets.UTF_8)));
        }
        // Without a host API the value stays null, and String.valueOf then returns the text
        // "null".
        String valueOf = String.valueOf(unsignedIntOrNull1);
        return valueOf;
    }

    public static BigInteger hashToLong(String str) {
        BigInteger digestEncoded = Sha256Helper.digestEncoded(str);
        // Reducing modulo Long.MAX_VALUE leaves a result from 0 to 2^63 - 2, which always fits in
        // a long.
        BigInteger bigInteger = new BigInteger("9223372036854775807");
        return digestEncoded.mod(bigInteger);
    }

    public static String sha256Encoded(String str) {
        Object obj;
        try {
            String encode = ByteArrayEncoder.encode(MessageDigest.getInstance("SHA-256").digest(str.getBytes(Charsets.UTF_8)));
            ResultCompat.constructor_impl(encode);
            obj = encode;
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            ResultCompat.constructor_impl(obj);
        }
        // Any exception from digesting or encoding becomes a failure result, and the method then
        // returns an empty string.
        if (ResultCompat.isFailure_impl(obj)) {
            obj = null;
        }
        String str2 = (String) obj;
        if (str2 == null) {
            return "";
        }
        return str2;
    }
}
