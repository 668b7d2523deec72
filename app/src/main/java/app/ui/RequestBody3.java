/*
 * Immutable pairing of raw body bytes with their MIME type string.
 */
package app.ui;

public final class RequestBody3 {
    public final byte[] data;
    public final String mimeType;

    public RequestBody3(String mimeType, byte[] data) {
        this.data = data;
        this.mimeType = mimeType;
    }
}
