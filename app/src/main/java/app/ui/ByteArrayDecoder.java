/*
 * Turns a byte array into an object whose type each implementation decides.
 */
package app.ui;

public interface ByteArrayDecoder {
    Object decode(byte[] data);
}
