/*
 * Declares a ReadableValueHolder subtype typed to FaceData values.
 */
package app.ui;

public final class FaceDataKey extends ReadableValueHolder<FaceData> {}
