/*
 * Empty interface that only places its implementers under ComponentMarker.
 */
package app.ui;

public interface FilterApiComponent extends ComponentMarker {
}
