/*
 * Declares the final class StreamMessageUnPack, which has no fields or methods.
 */
package app.ui;

public final class StreamMessageUnPack {
}
