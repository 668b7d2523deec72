/*
 * Process-wide byte cache keyed by string and filled from files on demand. loadParsedBytes returns
 * a cached array when it is non-empty; otherwise it reads the file through
 * LocalFileWriter.readBytes, stores the result under the key and returns it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GeckoMemCache {

    /**
     * Static and unbounded: entries stay until they are removed by key.
     */
    public static final Map<String, byte[]> memCache = new LinkedHashMap<>();

    public static byte[] loadParsedBytes(LocalFile file, String str) {
        Boolean boolValueOf;
        Map<String, byte[]> map = memCache;
        byte[] bArr = map.get(str);
        if (bArr != null) {
            boolean isEmpty = true;
            if (!(bArr.length == 0)) {
                isEmpty = false;
            }
            boolValueOf = Boolean.valueOf(true ^ isEmpty);
        } else {
            boolValueOf = null;
        }
        // cached non-empty bytes are returned without reading the file again
        if (Boolean.TRUE.equals(boolValueOf)) {
            return bArr;
        }
        // An empty cached array triggers a fresh read. On OutOfMemoryError or any Exception the
        // error is reported and null is returned, and the map is left unchanged.
        try {
            byte[] parsedBytes = LocalFileWriter.readBytes(file);
            map.put(str, parsedBytes);
            return parsedBytes;
        } catch (OutOfMemoryError e) {
            ErrorReporter22.reportWithMessage(e, "oom when parse gecko");
            return null;
        } catch (Exception e2) {
            ErrorReporter22.reportWithMessage(e2, "parse gecko failed");
            return null;
        }
    }
}
