/*
 * Marker interface that adds no members to DiffItem2.
 */
package app.ui;

public interface ScrollEventSource2 extends DiffItem2 {
}
