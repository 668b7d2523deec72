/*
 * Single-method interface whose implementers act on a no-argument dismiss call.
 */
package app.ui;

public interface ChatDismissable {
    void dismiss();
}
