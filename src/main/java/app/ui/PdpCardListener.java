/*
 * Interface that adds nothing beyond PdpCardListenerBase.
 */
package app.ui;

public interface PdpCardListener extends PdpCardListenerBase {
}
