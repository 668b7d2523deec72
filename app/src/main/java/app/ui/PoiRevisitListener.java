/*
 * Marker interface adding nothing beyond what DiffItem2 requires.
 */
package app.ui;

public interface PoiRevisitListener extends DiffItem2 {
}
