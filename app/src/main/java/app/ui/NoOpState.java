/*
 * Field-less AssemState that the ArtistStateView contract uses as its state type.
 */
package app.ui;

public final class NoOpState implements AssemState {}
