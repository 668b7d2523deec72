/*
 * Wraps a raw byte array as a performance result value.
 */
package app.ui;

public final class BinaryData extends PerfResult {
    public BinaryData(byte[] bytes) {
        super((Object) bytes);
    }
}
