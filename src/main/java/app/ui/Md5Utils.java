/*
 * Computes a hex MD5 string over a file's leading bytes. The file is opened through
 * UriUtils6.openStream and read in 8 KiB chunks. It returns null when the MD5 algorithm is
 * unavailable, the stream cannot be opened, or a read fails.
 */
package app.ui;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static String computeMd5(String path) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        FileInputStream inputStream = UriUtils6.openStream(0, path);
        if (inputStream == null) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try {
            int readSize = 0;
            // Only the first 512 KiB of the file are hashed
            while (true) {
                int num = inputStream.read(buffer);
                // read returns -1 at the end of the stream, and a zero-length read also ends the
                // loop, so whatever has been hashed so far is digested.
                if (num <= 0) {
                    break;
                }
                readSize += num;
                // With readSize counting all bytes read, if a chunk pushes the total 1000 bytes
                // past the limit, only num - 1000 bytes of it are hashed before the loop ends.
                // Files shorter than the limit are hashed whole.
                int overflow = readSize - 524288;
                if (overflow < 0) {
                    messageDigest.update(buffer, 0, num);
                } else {
                    messageDigest.update(buffer, 0, num - overflow);
                    break;
                }
            }
            byte[] digest = messageDigest.digest();
            BigInteger bi = new BigInteger(1, digest);
            // BigInteger drops leading zero digits, so the hex is left-padded to 32 characters
            // with zeros. For example, a digest whose first byte is 0x0a gives 31 hex digits and
            // gains one leading 0.
            String fillZeroMd5 = ViewUtils5.format("%32s", new Object[]{bi.toString(16)}).replace(' ', '0');
            return fillZeroMd5;
        } catch (IOException e) {
            ToolsLog.error(StringBuilderCache.release(StringBuilderCache.obtain().append(Md5LogTag.TAG)
                    .append(" Unable to process file for MD5")), e);
            return null;
        } finally {
            // The stream is closed on every exit after it opens, including the IOException return.
            // A failure to close is only logged and does not change the result.
            try {
                inputStream.close();
            } catch (IOException closeError) {
                ToolsLog.error(StringBuilderCache.release(StringBuilderCache.obtain().append(Md5LogTag.TAG)
                        .append(" Exception on closing MD5 input stream")), closeError);
            }
        }
    }
}
