/*
 * Holds a request body as text, raw bytes or both, and yields bytes on demand.
 */
package app.ui;

import kotlin.text.Charsets;

public final class RequestBody2 {
    public byte[] bytes;
    public String text;

    public RequestBody2() {
        this.text = null;
        this.bytes = null;
    }

    public RequestBody2(String text) {
        this.text = text;
        this.bytes = null;
    }

    public RequestBody2(String text, byte[] bytes) {
        this.text = text;
        this.bytes = bytes;
    }

    public RequestBody2(byte[] bytes) {
        this.text = null;
        this.bytes = bytes;
    }

    public final byte[] toBytes() {
        // Bytes win when both are set. Otherwise text is UTF-8 encoded, and a body with neither
        // gives an empty array.
        byte[] bArr = this.bytes;
        if (bArr == null) {
            String str = this.text;
            if (str != null) {
                // The encoded text is not stored back, so each call encodes again.
                bArr = str.getBytes(Charsets.UTF_8);
            } else {
                bArr = new byte[0];
            }
        }
        return bArr;
    }
}
