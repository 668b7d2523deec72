/*
 * Singleton render state carrying no data, exposed through INSTANCE.
 */
package app.ui;

public final class BoardRenderIdle extends BoardRenderState {

    public static final BoardRenderIdle INSTANCE = new BoardRenderIdle();
}
