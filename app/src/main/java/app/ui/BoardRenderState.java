/*
 * Empty abstract base type for board render states such as BoardRenderIdle.
 */
package app.ui;

public abstract class BoardRenderState {
}
