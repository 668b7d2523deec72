/*
 * Declares an interface that has no methods.
 */
package app.ui;

public interface CodecEventSink {
}
