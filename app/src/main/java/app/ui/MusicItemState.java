/*
 * Empty ViewState type; ItemSyncStateAcceptor casts its incoming state to it.
 */
package app.ui;

public final class MusicItemState implements ViewState {
}
