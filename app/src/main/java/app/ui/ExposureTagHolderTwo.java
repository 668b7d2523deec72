/*
 * Declares an empty final class; it holds no fields, methods or state.
 */
package app.ui;

public final class ExposureTagHolderTwo {
}
