/*
 * Two independent static byte helpers: GZIP compression of UTF-8 text, and AES-GCM encryption that
 * puts a fresh random IV in front of the ciphertext. A caller that wants compressed, encrypted
 * data passes the gzipCompress result as the plaintext to aesGcmEncrypt.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    public static volatile AtomicInteger counter = new AtomicInteger(0);

    /**
     * Returns null, not an empty array, for null or empty text, so callers must check for null
     * before using the result.
     */
    public static byte[] gzipCompress(String text) throws IOException {
        if (text == null || text.length() == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(text.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            ErrorReporter22.report(e);
            e.getMessage();
        } finally {
            // Closing the stream writes the GZIP trailer, which must happen before toByteArray
            // below. If the write fails, the error is reported and swallowed, and whatever bytes
            // were produced are still returned.
            if (gZIPOutputStream != null) {
                gZIPOutputStream.close();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * The key must be 16, 24 or 32 bytes, or Cipher.init throws InvalidKeyException. The output is
     * the 16-byte IV followed by the ciphertext and its GCM tag, so a reader takes bytes 0 to 15
     * as the IV. A 10-byte plaintext with a 16-byte tag gives 16 + 26 = 42 bytes.
     */
    public static byte[] aesGcmEncrypt(byte[] key, byte[] plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A new random IV on each call keeps two encryptions under one key from sharing an IV.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv, 0, 16);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] ciphertext = cipher.doFinal(plaintext);
        byte[] output = new byte[ciphertext.length + 16];
        System.arraycopy(ivParameterSpec.getIV(), 0, output, 0, 16);
        System.arraycopy(ciphertext, 0, output, 16, ciphertext.length);
        return output;
    }

}
