/*
 * Calls native init with a fixed path on construction and keeps the handle it returns.
 */
package app.ui;

import com.bd.cu.fp.NativeUtils;

public final class NativeBridge2 {
    public final long handle = NativeUtils.nativeInit("path");
}
