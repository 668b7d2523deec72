/*
 * Mutable holder for a byte array, filled by the perf data sinks with an encoded request.
 */
package app.ui;

public final class EncodedPayload {
    public byte[] data;
}
