/*
 * Empty marker type; ByteChunkWriter holds its target through it and casts it to ByteSinkDelegate.
 */
package app.ui;

public interface ByteWriteTarget {
}
