/*
 * Empty marker interface for size specs, which ImageSizeCalculator tells apart by concrete type.
 */
package app.ui;

public interface RefSpec {
}
