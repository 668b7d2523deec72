/*
 * Marker subtype of LayerOwner adding no members; LayerManager implements it.
 */
package app.ui;

public interface LayerContainer extends LayerOwner {}
