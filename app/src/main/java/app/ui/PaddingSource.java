/*
 * Supplies a Padding3 value on demand, implemented both by fixed dp-based providers and by one
 * that always throws.
 */
package app.ui;

public interface PaddingSource {
   Padding3 getPadding();
}
