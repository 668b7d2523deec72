/*
 * Holds one static, unmodifiable list containing only "scan", built once when the class
 * initializes.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ScanEventHolder {
    public static final List<String> scanKeys;

    static {
        Object obj = ScanEventHolder.scanKeys;
        List<String> keys = Collections.singletonList("scan");
        scanKeys = keys;
    }
}
