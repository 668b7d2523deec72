/*
 * Marker interface with no methods; SimPlayerObserver implements it.
 */
package app.ui;

public interface PoolObserver {
}
