/*
 * Callback for a bubble's action, dismiss, hide and show events.
 */
package app.ui;

public interface BubbleCallback3 {
	void onAction(PopupResult popupResult);
	void onDismiss();
	void onHide();
	void onShow();
}
