package app.ui;

/**
 * Adapter for decoding byte payloads into typed values.
 */
public interface ByteDecoder<T> {
    /**
     * Decodes the given bytes into a value of type T.
     */
    T decode(byte[] bytes);
}
