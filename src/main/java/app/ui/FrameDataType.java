/*
 * Kinds of storage a video frame's pixel data can live in.
 */
package app.ui;

public enum FrameDataType {
   Unknown,
   Texture,
   ByteBuffer,
   ByteArray;
}
