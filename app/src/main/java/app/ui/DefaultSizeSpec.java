/*
 * Stateless RefSpec singleton that ImageSizeCalculator maps to a fixed 90x120 dp size.
 */
package app.ui;

public final class DefaultSizeSpec implements RefSpec {
    public static final DefaultSizeSpec INSTANCE = new DefaultSizeSpec();
}
